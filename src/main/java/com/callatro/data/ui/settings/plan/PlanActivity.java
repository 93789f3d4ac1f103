package com.callatro.data.ui.settings.plan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.databinding.ActivityPlanBinding;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.ui.base.BaseActivity;
import com.callatro.data.util.ApiUtils;
import com.callatro.data.util.FormatUtil;

import java.text.DateFormat;
import java.util.Date;

public class PlanActivity extends BaseActivity<PlanPresenter> implements PlanContract.View {

  private ActivityPlanBinding binding;

  private PlanDetails planDetails;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_plan);

    getComponent().inject(this);
  }

  public void onBackClick(View v) {
    finish();
  }

  public void onPlanTypeClick(View v) {
    showDialog(PlanTypeDialog.newInstance(planDetails.getPlanType()));
  }

  public void onPlanDetailsClick(View v) {
    PlanDetails.Renewal renewal = planDetails.getRenewal();
    showDialog(PlanDetailsDialog.newInstance(renewal.isUnlimited() ? 0 : renewal.getDataLimit(),
        renewal.getFrequency(), renewal.getUsed()));
  }

  public void onRenewalDateClick(View v) {
    showDialog(RenewalDateDialog.newInstance(planDetails.getRenewalDate()));
  }

  public void onResetUsageClick(View v) {
    showDialog(new ResetUsageDialog());
  }

  private void showDialog(DialogFragment dialog) {
    dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
  }

  @Override
  public void showPlanDetails(PlanDetails planDetails) {
    this.planDetails = planDetails;
    PlanDetails.Renewal renewal = planDetails.getRenewal();

    binding.tvPlanType.setText(planDetails.getPlanType() == ApiUtils.PLAN_TYPE_PREPAID ?
        R.string.title_prepaid : R.string.title_recurring);
    binding.tvPlanDetails.setText(renewal.getFrequency() == PlanDetails.Renewal.NO_FREQUENCY ?
        renewal.getDataLimitString(this) : getString(R.string.text_plan_limit_frequency,
        renewal.getDataLimitString(this),
        getResources().getStringArray(R.array.array_plan_frequency)[renewal.getFrequency()]));
    binding.tvDataUsed.setText(getString(R.string.text_plan_used, FormatUtil.getStringFromBytes(renewal.getUsed())));
    binding.tvRenewalDate.setText(planDetails.getRenewalDate() == 0 ? "" :
        DateFormat.getDateInstance().format(new Date(planDetails.getRenewalDate())));
  }
}
