package com.callatro.data.ui.settings.plan;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.callatro.data.R;
import com.callatro.data.databinding.DialogPlanTypeBinding;
import com.callatro.data.util.ApiUtils;

public class PlanTypeDialog extends DialogFragment {

    private final static String KEY_PLAN_TYPE = "plan type";

    private DialogPlanTypeBinding binding;

    private int planType;

    public PlanTypeDialog() {
    }

    public static PlanTypeDialog newInstance(int planType) {
        Bundle args = new Bundle();
        args.putInt(KEY_PLAN_TYPE, planType);

        PlanTypeDialog fragment = new PlanTypeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(new ContextThemeWrapper(getActivity(), R.style.DialogStyle), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_plan_type, container, false);
        binding.setHandlers(this);

        setPlanType(getArguments().getInt(KEY_PLAN_TYPE));

        return binding.getRoot();
    }

    private void setPlanType(int planType) {
        this.planType = planType;
        binding.checkRecurring.setVisibility(planType == ApiUtils.PLAN_TYPE_RECURRING ? View.VISIBLE : View.INVISIBLE);
        binding.checkPrepaid.setVisibility(planType == ApiUtils.PLAN_TYPE_PREPAID ? View.VISIBLE : View.INVISIBLE);
    }

    public void onRecurringPlanClicked(View v) {
        setPlanType(ApiUtils.PLAN_TYPE_RECURRING);
    }

    public void onPrepaidPlanClicked(View v) {
        setPlanType(ApiUtils.PLAN_TYPE_PREPAID);
    }

    public void onSaveClicked(View v) {
        ((PlanActivity) getActivity()).getPresenter().onPlanTypeSelected(planType);
        dismiss();
    }

    public void onCancelClicked(View v) {
        dismiss();
    }
}
