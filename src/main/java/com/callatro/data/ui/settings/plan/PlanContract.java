package com.callatro.data.ui.settings.plan;

import com.callatro.data.model.PlanDetails;
import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

public interface PlanContract {

  interface Presenter extends MvpPresenter<View> {
    void onPlanTypeSelected(int planType);

    void onPlanDetailsSelected(long dataLimit, int frequency, long used);

    void onRenewalDateSelected(long renewalDate);

    void onResetUsage();
  }

  interface View extends MvpView {
    void showPlanDetails(PlanDetails planDetails);
  }
}
