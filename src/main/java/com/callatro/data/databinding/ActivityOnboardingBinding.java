package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.widget.FranklinButton;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final FranklinButton btnNext;

    @NonNull
    public final ViewPager viewpager;

    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FranklinButton btnNext, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater,
                R.layout.activity_onboarding, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater,
                R.layout.activity_onboarding, null, false, component);
    }

    public static ActivityOnboardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnboardingBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        return (ActivityOnboardingBinding) bind(component, view, R.layout.activity_onboarding);
    }
}
