/*
 * Declares the binding for the dialog_alert layout. It holds final references to three text
 * buttons and three edit fields, plus a bindable AlertDialog handlers object. A concrete subclass
 * implements setHandlers to turn that object into click listeners. The static inflate overloads
 * build the views from the layout, and the bind overloads attach to a view that is already
 * inflated. Each shorter overload fills in the library's default binding component and delegates
 * to a longer one.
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
import com.callatro.data.ui.settings.alerts.AlertDialog;
import com.callatro.data.widget.FranklinEditText;
import com.callatro.data.widget.FranklinTextView;

public abstract class DialogAlertBinding extends ViewDataBinding {
    @NonNull
    public final FranklinTextView btnCancel;
    @NonNull
    public final FranklinTextView btnDelete;
    @NonNull
    public final FranklinTextView btnSave;
    @NonNull
    public final FranklinEditText btnUsedGb;
    @NonNull
    public final FranklinEditText btnUsedMb;
    @NonNull
    public final FranklinEditText etUsed;
    @Bindable
    protected AlertDialog mHandlers;

    /**
     * Called by the concrete binding with views already looked up from the layout. The field count
     * goes straight to the superclass, and each view is stored once in a final field, so the set
     * of views is fixed for the life of the binding.
     */
    protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, FranklinTextView btnCancel, FranklinTextView btnDelete, FranklinTextView btnSave, FranklinEditText btnUsedGb, FranklinEditText btnUsedMb, FranklinEditText etUsed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.btnUsedGb = btnUsedGb;
        this.btnUsedMb = btnUsedMb;
        this.etUsed = etUsed;
    }

    /**
     * The implementation shown stores the value in mHandlers and schedules a rebind, so the
     * buttons' click listeners follow the new handlers; passing null removes them.
     */
    public abstract void setHandlers(@Nullable AlertDialog handlers);

    @Nullable
    public AlertDialog getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library helper does both the inflation and the creation of the binding object, keyed
        // by the dialog_alert layout id.
        return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
    }

    public static DialogAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from dialog_alert; the cast
        // assumes the view came from that layout.
        return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
    }
}
