package com.callatro.data.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.callatro.data.R;
import com.callatro.data.ui.onboarding.plandetails.PlanDetailsFragment;
import com.callatro.data.widget.FranklinEditText;
import com.callatro.data.widget.FranklinTextView;

public abstract class FragmentPlanDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FranklinTextView btnDlGb;
    @NonNull
    public final FranklinTextView btnDlMb;
    @NonNull
    public final FranklinTextView btnDlUnlimited;
    @NonNull
    public final LinearLayout cardBg;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final FranklinEditText etDataLimit;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatSpinner sprFrequency;
    @Bindable
    protected PlanDetailsFragment mHandlers;

    protected FragmentPlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FranklinTextView btnDlGb
        , FranklinTextView btnDlMb
        , FranklinTextView btnDlUnlimited
        , LinearLayout cardBg
        , LinearLayout content
        , FranklinEditText etDataLimit
        , ScrollView scrollView
        , AppCompatSpinner sprFrequency
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDlGb = btnDlGb;
        this.btnDlMb = btnDlMb;
        this.btnDlUnlimited = btnDlUnlimited;
        this.cardBg = cardBg;
        this.content = content;
        this.etDataLimit = etDataLimit;
        this.scrollView = scrollView;
        this.sprFrequency = sprFrequency;
    }
    public abstract void setHandlers(@Nullable PlanDetailsFragment Handlers);
    @Nullable
    public PlanDetailsFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPlanDetailsBinding)ViewDataBinding.<FragmentPlanDetailsBinding>inflateInternal(inflater, R.layout.fragment_plan_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPlanDetailsBinding)ViewDataBinding.<FragmentPlanDetailsBinding>inflateInternal(inflater, R.layout.fragment_plan_details, null, false, bindingComponent);
    }
    public static FragmentPlanDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlanDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPlanDetailsBinding)bind(bindingComponent, view, R.layout.fragment_plan_details);
    }
}
