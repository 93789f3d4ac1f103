package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callatro.data.R;
import com.callatro.data.widget.FranklinEditText;
import com.callatro.data.widget.FranklinTextView;

public abstract class ActivityPlaceBinding extends ViewDataBinding {

    @NonNull
    public final FranklinEditText etInput;

    @NonNull
    public final ImageView imgPlace;

    @NonNull
    public final RecyclerView rcPlaces;

    @NonNull
    public final FranklinTextView tvTitle;

    protected ActivityPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FranklinEditText etInput, ImageView imgPlace, RecyclerView rcPlaces, FranklinTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.imgPlace = imgPlace;
        this.rcPlaces = rcPlaces;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<ActivityPlaceBinding>inflateInternal(inflater,
                R.layout.activity_place, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.<ActivityPlaceBinding>inflateInternal(inflater,
                R.layout.activity_place, null, false, component);
    }

    public static ActivityPlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlaceBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        return (ActivityPlaceBinding) bind(component, view, R.layout.activity_place);
    }
}
