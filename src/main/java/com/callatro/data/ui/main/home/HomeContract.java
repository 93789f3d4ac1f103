/*
 * Defines the home screen contract. The presenter reacts to a status tap, and the view receives
 * the header status name and color, header and body content, the status dialog text and the
 * savings list.
 */
package com.callatro.data.ui.main.home;

import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;
import com.callatro.data.ui.main.savings.SavingsItem;

import java.util.List;

public interface HomeContract {
    interface Presenter extends MvpPresenter<HomeContract.View> {
        void onStatusPressed();
    }

    interface View extends MvpView {
        void setupHeaderStatus(String statusName, int statusColor);

        void setupHeader(ContentFactory.HomeHeader header);

        void setupBody(ContentFactory.HomeBody body);

        void showStatusDialog(CharSequence message);

        void showSavings(List<SavingsItem> savingsItems);
    }
}
