package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.callatro.data.R;
import com.callatro.data.widget.FranklinTextView;

public abstract class ActivityPlanBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final LinearLayout cntPlanDetails;

    @NonNull
    public final LinearLayout cntPlanType;

    @NonNull
    public final LinearLayout cntRenewalDate;

    @NonNull
    public final LinearLayout cntResetUsage;

    @NonNull
    public final FranklinTextView tvDataUsed;

    @NonNull
    public final FranklinTextView tvPlanDetails;

    @NonNull
    public final FranklinTextView tvPlanType;

    @NonNull
    public final FranklinTextView tvRenewalDate;

    @NonNull
    public final FranklinTextView tvTitle;

    protected ActivityPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnBack, LinearLayout cntPlanDetails, LinearLayout cntPlanType, LinearLayout cntRenewalDate, LinearLayout cntResetUsage, FranklinTextView tvDataUsed, FranklinTextView tvPlanDetails, FranklinTextView tvPlanType, FranklinTextView tvRenewalDate, FranklinTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.cntPlanDetails = cntPlanDetails;
        this.cntPlanType = cntPlanType;
        this.cntRenewalDate = cntRenewalDate;
        this.cntResetUsage = cntResetUsage;
        this.tvDataUsed = tvDataUsed;
        this.tvPlanDetails = tvPlanDetails;
        this.tvPlanType = tvPlanType;
        this.tvRenewalDate = tvRenewalDate;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<ActivityPlanBinding>inflateInternal(inflater,
                R.layout.activity_plan, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.<ActivityPlanBinding>inflateInternal(inflater,
                R.layout.activity_plan, null, false, component);
    }

    public static ActivityPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlanBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        return (ActivityPlanBinding) bind(component, view, R.layout.activity_plan);
    }
}
