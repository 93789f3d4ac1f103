package com.callatro.data.ui.settings.alerts;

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
import com.callatro.data.databinding.DialogAlertBinding;

public class AlertDialog extends DialogFragment {

    private final static String KEY_POSITION = "position";
    private final static String KEY_ALERT = "alert";

    private final static long MB = 1024 * 1024;
    private final static long GB = 1024 * MB;

    private DialogAlertBinding binding;

    private int position;
    private long unit;

    public AlertDialog() {
    }

    public static AlertDialog newInstance(int position, long alert) {
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putLong(KEY_ALERT, alert);

        AlertDialog fragment = new AlertDialog();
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

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_alert, container, false);
        binding.setHandlers(this);

        position = getArguments().getInt(KEY_POSITION);
        long alert = getArguments().getLong(KEY_ALERT);

        // whole gigabytes are shown in GB, everything else in MB
        setUnit(alert != 0 && alert % GB == 0 ? GB : MB);
        if (position != AlertsPresenter.NEW_ALERT) {
            binding.etUsed.setText(alert % unit == 0 ? String.valueOf(alert / unit) : String.valueOf((double) alert / unit));
        }
        binding.btnDelete.setVisibility(position == AlertsPresenter.NEW_ALERT ? View.GONE : View.VISIBLE);

        return binding.getRoot();
    }

    private void setUnit(long unit) {
        this.unit = unit;
        binding.btnUsedGb.setSelected(unit == GB);
        binding.btnUsedMb.setSelected(unit == MB);
    }

    private AlertsPresenter getPresenter() {
        return ((AlertsActivity) getActivity()).getPresenter();
    }

    public void onGBClicked(View v) {
        setUnit(GB);
    }

    public void onMBClicked(View v) {
        setUnit(MB);
    }

    public void onSaveClicked(View v) {
        String amount = binding.etUsed.getText().toString();
        if (amount.isEmpty()) return;

        try {
            getPresenter().onAlertSaved(position, (long) (Double.parseDouble(amount) * unit));
        } catch (NumberFormatException e) {
            return;
        }
        dismiss();
    }

    public void onDeleteClicked(View v) {
        getPresenter().onAlertDeleted(position);
        dismiss();
    }

    public void onCancelClicked(View v) {
        dismiss();
    }
}
