/*
 * Declares the binding type for the alert item layout and exposes its title text view as a final
 * field. The static inflate and bind helpers pass the item_alert layout id to ViewDataBinding and
 * cast the binding it returns. The overloads without a component parameter use DataBindingUtil's
 * default component.
 */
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

public abstract class ItemAlertBinding extends ViewDataBinding {

    @NonNull
    public final FranklinTextView tvTitle;

    /**
     * The title view is supplied by the subclass constructor after view mapping.
     */
    protected ItemAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, FranklinTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is also added to root, following LayoutInflater
        // rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAlertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alert, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller places the returned root view.
        return (ItemAlertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alert, null, false, component);
    }

    public static ItemAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_alert for the cast to this type to hold.
        return (ItemAlertBinding)bind(component, view, R.layout.item_alert);
    }

}
