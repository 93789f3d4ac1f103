/*
 * Contract between the main screen and its presenter. View lists what the presenter may ask the
 * screen to do, and Presenter lists the user and system events the screen reports. Plain integers
 * carry menu orders, filter indices and page numbers, the last matching MainPresenter's PAGE_
 * constants.
 */
package com.callatro.data.ui.main;

import android.content.Intent;

import com.callatro.data.model.busevents.PermissionRequest;
import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

public interface MainContract {

    interface View extends MvpView {

        void showFilterPopup(int currentFilter);
        void showFilterDialog(int dataType, int period, boolean withCycle);
        void openScreen(Intent intent);
        void requestPermission(PermissionRequest request);
        void requestUsageStatsPermission();
        void setHasNewSavings(boolean hasNewSavings);
        void requestReadPhoneStatePermission();
    }

    interface Presenter extends MvpPresenter<View> {

        void onMenuItemSelected(int item);

        void onPermissionResult(int requestCode, int[] grantResults);

        void onFilterPressed();

        void onPageChanged(int page);

        void onFilterItemSelected(int order);

        void onUsageAccessResult();
    }

}
