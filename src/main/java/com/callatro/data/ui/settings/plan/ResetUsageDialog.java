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
import com.callatro.data.databinding.DialogResetUsageBinding;

public class ResetUsageDialog extends DialogFragment {

    public ResetUsageDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(new ContextThemeWrapper(getActivity(), R.style.DialogStyle), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        DialogResetUsageBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reset_usage, container, false);
        binding.setHandlers(this);

        return binding.getRoot();
    }

    public void onResetClicked(View v) {
        ((PlanActivity) getActivity()).getPresenter().onResetUsage();
        dismiss();
    }

    public void onCancelClicked(View v) {
        dismiss();
    }
}
