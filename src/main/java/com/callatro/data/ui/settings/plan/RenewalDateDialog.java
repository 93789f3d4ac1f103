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
import com.callatro.data.databinding.DialogRenewalDateBinding;

public class RenewalDateDialog extends DialogFragment {

    private final static String KEY_RENEWAL_DATE = "renewal date";

    private DialogRenewalDateBinding binding;

    public RenewalDateDialog() {
    }

    public static RenewalDateDialog newInstance(long renewalDate) {
        Bundle args = new Bundle();
        args.putLong(KEY_RENEWAL_DATE, renewalDate);

        RenewalDateDialog fragment = new RenewalDateDialog();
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

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_renewal_date, container, false);
        binding.setHandlers(this);

        long renewalDate = getArguments().getLong(KEY_RENEWAL_DATE);
        if (renewalDate != 0) {
            binding.calendar.setSelectedDate(renewalDate);
        }

        return binding.getRoot();
    }

    public void onSaveClicked(View v) {
        ((PlanActivity) getActivity()).getPresenter().onRenewalDateSelected(binding.calendar.getSelectedDate());
        dismiss();
    }

    public void onCancelClicked(View v) {
        dismiss();
    }
}
