/*
 * Declares the binding for the renewal-date dialog layout. It exposes two FranklinTextView
 * buttons, a CalendarView and a card LinearLayout as final fields, and holds the RenewalDateDialog
 * handler that a subclass wires to the buttons. Every static bind and inflate method resolves to
 * R.layout.dialog_renewal_date. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take it explicitly.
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

public abstract class DialogRenewalDateBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.callatro.data.widget.FranklinTextView btnCancel;
    /**
     * Views are set once by the constructor from the array that mapBindings builds.
     */
    @NonNull
    public final com.callatro.data.widget.FranklinTextView btnSave;
    @NonNull
    public final com.samsistemas.calendarview.widget.CalendarView calendar;
    @NonNull
    public final android.widget.LinearLayout cardBg;
    // variables
    @Bindable
    protected com.callatro.data.ui.settings.plan.RenewalDateDialog mHandlers;

    /**
     * Bind an opaque View to this binding.
     */
    @Deprecated
    public static DialogRenewalDateBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // Binds an already inflated root against this layout id and casts the result to this type.
        return (DialogRenewalDateBinding)bind(bindingComponent, root, R.layout.dialog_renewal_date);
    }
    /**
     * Bind an opaque View to this binding.
     */
    public static DialogRenewalDateBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate the view and bind it.
     */
    @Deprecated
    @NonNull
    public static DialogRenewalDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the inflated root is added to container, which may be
        // null.
        return (DialogRenewalDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_renewal_date, container, attachToParent, bindingComponent);
    }
    /**
     * Inflate the view and bind it.
     */
    @Deprecated
    @NonNull
    public static DialogRenewalDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root itself.
        return (DialogRenewalDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_renewal_date, null, false, bindingComponent);
    }

    protected DialogRenewalDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.callatro.data.widget.FranklinTextView btnCancel
        , com.callatro.data.widget.FranklinTextView btnSave
        , com.samsistemas.calendarview.widget.CalendarView calendar
        , android.widget.LinearLayout cardBg
    ) {
        // The subclass passes in the views it found during mapping; the fields are final, so they
        // stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.calendar = calendar;
        this.cardBg = cardBg;
    }
    /**
     * The subclass stores the handler, marks it dirty and schedules a rebind that attaches or
     * clears the click listeners.
     */
    public abstract void setHandlers(@Nullable com.callatro.data.ui.settings.plan.RenewalDateDialog Handlers);
    @Nullable
    public com.callatro.data.ui.settings.plan.RenewalDateDialog getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static DialogRenewalDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRenewalDateBinding inflate(@NonNull LayoutInflater inflater) {

        // Fills in the default component for a detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
