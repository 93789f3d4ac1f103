package com.callatro.data.ui.onboarding.plandetails;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Tag;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.mvp.BasePresenter;

import javax.inject.Inject;

public class PlanDetailsPresenter extends BasePresenter<PlanDetailsContract.View>
        implements PlanDetailsContract.Presenter {

    public static final int UNIT_GB = 0;
    public static final int UNIT_MB = 1;
    public static final int UNIT_UNLIMITED = 2;

    private static final long MB = 1024 * 1024;
    private static final long GB = 1024 * MB;

    private UserProfile profile;
    private int unit = UNIT_GB;
    private String dataLimit = "";

    @Inject
    public PlanDetailsPresenter(Bus bus) {
        super(bus);
        profile = new UserProfile();
        profile.setPlanDetails(new PlanDetails());
    }

    @Override
    protected void onViewAttached(PlanDetailsContract.View view) {
        super.onViewAttached(view);
        view.setDataLimitUnit(unit);
    }

    @Override
    public void onDataLimitChanged(String value) {
        dataLimit = value;
        updateDataLimit();
    }

    @Override
    public void onDataLimitUnitSelected(int unit) {
        this.unit = unit;
        view.setDataLimitUnit(unit);
        updateDataLimit();
    }

    @Override
    public void onFrequencySelected(int frequency) {
        profile.getPlanDetails().getRenewal().setFrequency(frequency);
    }

    // a data limit of 0 makes the plan unlimited
    private void updateDataLimit() {
        double amount;
        try {
            amount = unit == UNIT_UNLIMITED ? 0 : Double.parseDouble(dataLimit);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        profile.getPlanDetails().getRenewal().setDataLimit((long) (amount * (unit == UNIT_MB ? MB : GB)));
    }

    /**
     * The profile built by this step, for the email step that registers it
     */
    @Produce(tags = {@Tag("user profile")})
    public UserProfile provideUserProfile() {
        return profile;
    }
}
