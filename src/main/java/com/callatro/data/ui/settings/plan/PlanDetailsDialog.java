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
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.callatro.data.R;
import com.callatro.data.databinding.DialogPlanDetailsBinding;

public class PlanDetailsDialog extends DialogFragment {

    private final static String KEY_DATA_LIMIT = "data limit";
    private final static String KEY_FREQUENCY = "frequency";
    private final static String KEY_USED = "used";

    private final static long UNLIMITED = 0;
    private final static long MB = 1024 * 1024;
    private final static long GB = 1024 * MB;

    private DialogPlanDetailsBinding binding;

    private long dataLimitUnit;
    private long usedUnit;

    public PlanDetailsDialog() {
    }

    public static PlanDetailsDialog newInstance(long dataLimit, int frequency, long used) {
        Bundle args = new Bundle();
        args.putLong(KEY_DATA_LIMIT, dataLimit);
        args.putInt(KEY_FREQUENCY, frequency);
        args.putLong(KEY_USED, used);

        PlanDetailsDialog fragment = new PlanDetailsDialog();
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

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_plan_details, container, false);
        binding.setHandlers(this);

        ArrayAdapter frequencyAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner_stroke,
                getResources().getStringArray(R.array.array_plan_frequency));
        frequencyAdapter.setDropDownViewResource(R.layout.item_spinner_stroke_dropdown);
        binding.sprFrequency.setAdapter(frequencyAdapter);
        binding.sprFrequency.setSelection(Math.max(getArguments().getInt(KEY_FREQUENCY), 0));

        long dataLimit = getArguments().getLong(KEY_DATA_LIMIT);
        setDataLimitUnit(dataLimit == 0 ? UNLIMITED : unitOf(dataLimit));
        if (dataLimit != 0) {
            binding.etDataLimit.setText(dataLimit % dataLimitUnit == 0 ? String.valueOf(dataLimit / dataLimitUnit)
                    : String.valueOf((double) dataLimit / dataLimitUnit));
        }

        long used = getArguments().getLong(KEY_USED);
        setUsedUnit(unitOf(used));
        binding.etUsed.setText(used % usedUnit == 0 ? String.valueOf(used / usedUnit) : String.valueOf((double) used / usedUnit));

        return binding.getRoot();
    }

    // whole gigabytes are shown in GB, everything else in MB
    private static long unitOf(long bytes) {
        return bytes != 0 && bytes % GB == 0 ? GB : MB;
    }

    private static long toBytes(EditText input, long unit) {
        String amount = input.getText().toString();
        try {
            return amount.isEmpty() ? 0 : (long) (Double.parseDouble(amount) * unit);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setDataLimitUnit(long unit) {
        dataLimitUnit = unit;
        binding.btnDlGb.setSelected(unit == GB);
        binding.btnDlMb.setSelected(unit == MB);
        binding.btnDlUnlimited.setSelected(unit == UNLIMITED);
        binding.etDataLimit.setEnabled(unit != UNLIMITED);
    }

    private void setUsedUnit(long unit) {
        usedUnit = unit;
        binding.btnUsedGb.setSelected(unit == GB);
        binding.btnUsedMb.setSelected(unit == MB);
    }

    public void onDataLimitSelected(View v) {
        setDataLimitUnit(v == binding.btnDlGb ? GB : v == binding.btnDlMb ? MB : UNLIMITED);
    }

    public void onUsedSelected(View v) {
        setUsedUnit(v == binding.btnUsedGb ? GB : MB);
    }

    public void onSaveClicked(View v) {
        ((PlanActivity) getActivity()).getPresenter().onPlanDetailsSelected(
                toBytes(binding.etDataLimit, dataLimitUnit),
                binding.sprFrequency.getSelectedItemPosition(),
                toBytes(binding.etUsed, usedUnit));
        dismiss();
    }

    public void onCancelClicked(View v) {
        dismiss();
    }
}
