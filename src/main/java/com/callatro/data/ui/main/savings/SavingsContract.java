/*
 * Contract between the savings screen and its presenter. The presenter pushes item lists and
 * dialogs to the view, and the view sends answers and refresh requests back.
 */
package com.callatro.data.ui.main.savings;

import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

import java.util.List;

public interface SavingsContract {

    interface View extends MvpView {


        void showSavings(List<SavingsItem> prioritySavings);

        /**
         * Returns true only when the item was in the list and has been removed.
         */
        boolean removeSaving(SavingsItem item);

        void showStatusDialog(CharSequence advice);
    }

    interface Presenter extends MvpPresenter<SavingsContract.View> {

        void updateSavings(boolean reset);

        void onAnswerSelected(SavingsItem question, String answer);

    }

}
