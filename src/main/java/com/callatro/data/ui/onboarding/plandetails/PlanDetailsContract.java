package com.callatro.data.ui.onboarding.plandetails;

import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.ui.onboarding.OnboardingMvpView;

public interface PlanDetailsContract {

    interface View extends OnboardingMvpView {

        void setDataLimitUnit(int unit);
    }

    interface Presenter extends MvpPresenter<View> {

        void onDataLimitChanged(String value);

        void onDataLimitUnitSelected(int unit);

        void onFrequencySelected(int frequency);
    }
}
