package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.widget.FranklinTextView;
import com.callatro.data.widget.RecyclerViewEmptySupport;
import com.google.android.gms.maps.MapView;

public abstract class FragmentMapBinding extends ViewDataBinding {

    @NonNull
    public final MapView map;

    @NonNull
    public final FranklinTextView emptyCities;

    @NonNull
    public final RecyclerViewEmptySupport rvCities;

    protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView map, FranklinTextView emptyCities, RecyclerViewEmptySupport rvCities) {
        super(_bindingComponent, _root, _localFieldCount);
        this.map = map;
        this.emptyCities = emptyCities;
        this.rvCities = rvCities;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map, null, false, component);
    }

    public static FragmentMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
    }

}
