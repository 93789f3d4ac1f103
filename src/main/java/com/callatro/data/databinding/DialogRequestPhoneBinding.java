/*
 * Declares the binding for the request-phone dialog layout. It exposes a FranklinTextView button
 * and a FranklinTextView content view, and holds the RequestPhoneDialog handler that a subclass
 * connects to the button. The bind and inflate factories all resolve to
 * R.layout.dialog_request_phone, and the overloads without a component fill in DataBindingUtil's
 * default one.
 */
package com.callatro.data.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;

public abstract class DialogRequestPhoneBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.callatro.data.widget.FranklinTextView btnDlGb;
    /**
     * Mapped from an id only; no expression writes to it in the subclass.
     */
    @NonNull
    public final com.callatro.data.widget.FranklinTextView content;
    // variables
    @Bindable
    protected com.callatro.data.ui.main.dialogs.RequestPhoneDialog mHandlers;

    /**
     * Bind an opaque View to this binding.
     */
    @Deprecated
    public static DialogRequestPhoneBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // Binds an already inflated root against this layout and casts the result to this type.
        return (DialogRequestPhoneBinding)bind(bindingComponent, root, R.layout.dialog_request_phone);
    }
    /**
     * Bind an opaque View to this binding.
     */
    public static DialogRequestPhoneBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate the view and bind it.
     */
    @Deprecated
    @NonNull
    public static DialogRequestPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // Whether the root joins container depends on attachToParent; container may be null.
        return (DialogRequestPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_request_phone, container, attachToParent, bindingComponent);
    }
    /**
     * Inflate the view and bind it.
     */
    @Deprecated
    @NonNull
    public static DialogRequestPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (DialogRequestPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_request_phone, null, false, bindingComponent);
    }

    protected DialogRequestPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.callatro.data.widget.FranklinTextView btnDlGb
        , com.callatro.data.widget.FranklinTextView content
    ) {
        // Views found during mapping are stored once in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDlGb = btnDlGb;
        this.content = content;
    }
    /**
     * The subclass stores the handler, marks it dirty and queues a rebind.
     */
    public abstract void setHandlers(@Nullable com.callatro.data.ui.main.dialogs.RequestPhoneDialog Handlers);
    @Nullable
    public com.callatro.data.ui.main.dialogs.RequestPhoneDialog getHandlers() {
        // Returns whatever setHandlers last stored, possibly null.
        return mHandlers;
    }

    @NonNull
    public static DialogRequestPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRequestPhoneBinding inflate(@NonNull LayoutInflater inflater) {

        // Fills in the default component for a detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
