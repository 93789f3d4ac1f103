package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callatro.data.R;

public abstract class FragmentMockBinding extends ViewDataBinding {

    @NonNull
    public final TextView name;

    protected FragmentMockBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    @NonNull
    public static FragmentMockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mock, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mock, null, false, component);
    }

    public static FragmentMockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMockBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMockBinding)bind(component, view, R.layout.fragment_mock);
    }

}
