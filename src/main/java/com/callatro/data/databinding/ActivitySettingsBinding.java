package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.callatro.data.R;
import com.callatro.data.widget.FranklinTextView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final LinearLayout cntHome;

    @NonNull
    public final LinearLayout cntWork;

    @NonNull
    public final SwitchCompat swPrevent;

    @NonNull
    public final SwitchCompat swStatusBar;

    @NonNull
    public final FranklinTextView tvHome;

    @NonNull
    public final FranklinTextView tvTitle;

    @NonNull
    public final FranklinTextView tvWork;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnBack, LinearLayout cntHome, LinearLayout cntWork, SwitchCompat swPrevent, SwitchCompat swStatusBar, FranklinTextView tvHome, FranklinTextView tvTitle, FranklinTextView tvWork) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.cntHome = cntHome;
        this.cntWork = cntWork;
        this.swPrevent = swPrevent;
        this.swStatusBar = swStatusBar;
        this.tvHome = tvHome;
        this.tvTitle = tvTitle;
        this.tvWork = tvWork;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater,
                R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater,
                R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        return (ActivitySettingsBinding) bind(component, view, R.layout.activity_settings);
    }
}
