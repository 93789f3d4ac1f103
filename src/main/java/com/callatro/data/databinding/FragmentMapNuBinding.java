package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;

public abstract class FragmentMapNuBinding extends ViewDataBinding {

    protected FragmentMapNuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentMapNuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapNuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMapNuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_nu, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMapNuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapNuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMapNuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_nu, null, false, component);
    }

    public static FragmentMapNuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMapNuBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMapNuBinding)bind(component, view, R.layout.fragment_map_nu);
    }

}
