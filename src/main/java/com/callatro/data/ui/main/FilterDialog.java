/*
 * Dialog where the user picks a data type (mobile or Wi‑Fi) and a period, then posts the choice as
 * a filter-change event on the bus. It reads its starting values from the arguments set by
 * newInstance and gets the bus through the host activity's component. The spinner and radio-group
 * listeners keep the picks in fields until save. When withCycle is false, the spinner list starts
 * one step later, so each spinner position is one lower than the period value it stands for.
 */
package com.callatro.data.ui.main;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import com.hwangjr.rxbus.Bus;
import com.callatro.data.R;
import com.callatro.data.databinding.DialogFilterBinding;
import com.callatro.data.model.busevents.FilterChange;
import com.callatro.data.ui.base.BaseActivity;

import javax.inject.Inject;

public class FilterDialog extends DialogFragment implements AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Argument keys. The state lives in arguments so the framework can re-create the fragment
     * through the empty constructor.
     */
    private final static String KEY_TYPE = "type";
    private final static String KEY_PERIOD = "period";
    private final static String KEY_CYCLE = "cycle";

    @Inject public Bus bus;

    private DialogFilterBinding binding;

    private int dataType;
    private boolean withCycle;
    private int period;

    /**
     * Empty constructor needed for re-creation by the framework; callers should use newInstance so
     * the arguments are set.
     */
    public FilterDialog() {
    }

    public static FilterDialog newInstance(int dataType, int period, boolean withCycle) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, dataType);
        args.putInt(KEY_PERIOD, period);
        args.putBoolean(KEY_CYCLE, withCycle);

        FilterDialog fragment = new FilterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(new ContextThemeWrapper(getActivity(), R.style.DialogStyle), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ((BaseActivity)getActivity()).getComponent().inject(this);

        // The binding routes the layout's cancel and save clicks to onCancelClicked and
        // onSaveClicked on this object.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_filter, container, false);
        binding.setHandlers(this);

        period = getArguments().getInt(KEY_PERIOD);
        dataType = getArguments().getInt(KEY_TYPE);
        withCycle = getArguments().getBoolean(KEY_CYCLE);
        // Turns the period into a spinner position. With a cycle they are equal; without one,
        // period 2 becomes position 1.
        period = withCycle ? period : period - 1;

        String[] periods = withCycle ? getResources().getStringArray(R.array.array_period) :
                getResources().getStringArray(R.array.array_period_without_cycle);

        ArrayAdapter periodAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner_stroke, periods);
        periodAdapter.setDropDownViewResource(R.layout.item_spinner_stroke_dropdown);
        binding.sprPeriod.setAdapter(periodAdapter);
        binding.sprPeriod.setOnItemSelectedListener(this);
        binding.sprPeriod.setSelection(period);

        // data type 1 is wifi, 0 is mobile
        binding.rgType.check(dataType == 1 ? R.id.rb_wifi : R.id.rb_mobile);
        binding.rgType.setOnCheckedChangeListener(this);

        return binding.getRoot();
    }

    public void onCancelClicked(View v) {
        dismiss();
    }

    public void onSaveClicked(View v) {
        // Posts the values as they stand at save time; MainPresenter's FilterChange subscriber
        // copies them into its own fields.
        bus.post(new FilterChange(dataType, period));
        dismiss();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reverse of the shift in onCreateView: with no cycle, position 0 becomes period 1.
        period = withCycle ? position : position + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked button other than Wi‑Fi maps to 0, the mobile code.
        dataType = checkedId == R.id.rb_wifi ? 1 : 0;
    }

}
