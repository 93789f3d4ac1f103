/*
 * Declares the binding for the dialog_filter layout. It holds final references to cancel and save
 * text buttons, a drop-down image, a period spinner, and a radio group with its mobile and Wi-Fi
 * buttons, plus a bindable FilterDialog handlers object. A concrete subclass implements
 * setHandlers to attach click listeners. The inflate overloads build the views from dialog_filter,
 * and the bind overloads attach to an existing view. Each short overload supplies the library's
 * default component and delegates to a longer one.
 */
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
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.callatro.data.R;
import com.callatro.data.ui.main.FilterDialog;
import com.callatro.data.widget.FranklinRadioButton;
import com.callatro.data.widget.FranklinTextView;

public abstract class DialogFilterBinding extends ViewDataBinding {
    @NonNull
    public final FranklinTextView btnCancel;
    @NonNull
    public final FranklinTextView btnSave;
    @NonNull
    public final ImageView imgDropDown;
    @NonNull
    public final FranklinRadioButton rbMobile;
    @NonNull
    public final FranklinRadioButton rbWifi;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final AppCompatSpinner sprPeriod;
    @Bindable
    protected FilterDialog mHandlers;

    /**
     * Stores the views the concrete binding has already looked up; because the fields are final,
     * the set of views is fixed for each binding instance.
     */
    protected DialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, FranklinTextView btnCancel, FranklinTextView btnSave, ImageView imgDropDown, FranklinRadioButton rbMobile, FranklinRadioButton rbWifi, RadioGroup rgType, AppCompatSpinner sprPeriod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.imgDropDown = imgDropDown;
        this.rbMobile = rbMobile;
        this.rbWifi = rbWifi;
        this.rgType = rgType;
        this.sprPeriod = sprPeriod;
    }

    /**
     * In the implementation shown, only the save and cancel buttons react to this value; the
     * spinner and radio views get no binding from it.
     */
    public abstract void setHandlers(@Nullable FilterDialog handlers);

    @Nullable
    public FilterDialog getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies the layout params and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library helper inflates dialog_filter and creates the matching binding in one step.
        return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, null, false, component);
    }

    public static DialogFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the binding already tagged on the view or creates one; the cast holds only for
        // views inflated from dialog_filter.
        return (DialogFilterBinding)bind(component, view, R.layout.dialog_filter);
    }
}
