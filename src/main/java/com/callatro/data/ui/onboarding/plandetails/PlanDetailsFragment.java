package com.callatro.data.ui.onboarding.plandetails;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.callatro.data.R;
import com.callatro.data.databinding.FragmentPlanDetailsBinding;
import com.callatro.data.listeners.OnTextChangeListener;
import com.callatro.data.ui.onboarding.OnboardingFragment;

public class PlanDetailsFragment extends OnboardingFragment<PlanDetailsPresenter>
        implements PlanDetailsContract.View, AdapterView.OnItemSelectedListener {

    private FragmentPlanDetailsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_details, container, false);
        binding.setHandlers(this);

        // spinner positions are the Renewal frequencies: monthly, daily, weekly
        ArrayAdapter frequencyAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.array_plan_frequency, R.layout.item_spinner_stroke);
        frequencyAdapter.setDropDownViewResource(R.layout.item_spinner_stroke_dropdown);
        binding.sprFrequency.setAdapter(frequencyAdapter);
        binding.sprFrequency.setOnItemSelectedListener(this);

        binding.etDataLimit.addTextChangedListener(listener);

        getComponent().inject(this);

        return binding.getRoot();
    }

    OnTextChangeListener listener = new OnTextChangeListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            presenter.onDataLimitChanged(s.toString());
        }
    };

    public void onDataLimitSelected(View v) {
        presenter.onDataLimitUnitSelected(v == binding.btnDlMb ? PlanDetailsPresenter.UNIT_MB :
                v == binding.btnDlUnlimited ? PlanDetailsPresenter.UNIT_UNLIMITED : PlanDetailsPresenter.UNIT_GB);
    }

    @Override
    public void setDataLimitUnit(int unit) {
        binding.btnDlGb.setSelected(unit == PlanDetailsPresenter.UNIT_GB);
        binding.btnDlMb.setSelected(unit == PlanDetailsPresenter.UNIT_MB);
        binding.btnDlUnlimited.setSelected(unit == PlanDetailsPresenter.UNIT_UNLIMITED);
        binding.etDataLimit.setEnabled(unit != PlanDetailsPresenter.UNIT_UNLIMITED);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onFrequencySelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
