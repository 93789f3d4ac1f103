/*
 * Declares the binding for the dialog_permission_required_info layout. It holds final references
 * to one text button and two content text views, plus a bindable
 * PermissionRequiredInfoDialogFragment handlers object, whose setter is left to a concrete
 * subclass. inflate builds the views from that layout, and bind attaches to a view already
 * inflated from it. The overloads without a component pass the library's default one and delegate
 * to the variants that take it.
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
import com.callatro.data.ui.main.dialogs.PermissionRequiredInfoDialogFragment;
import com.callatro.data.widget.FranklinTextView;

public abstract class DialogPermissionRequiredInfoBinding extends ViewDataBinding {
    @NonNull
    public final FranklinTextView btnDlGb;
    @NonNull
    public final FranklinTextView tvContentAbove;
    @NonNull
    public final FranklinTextView tvContentBelow;
    @Bindable
    protected PermissionRequiredInfoDialogFragment mHandlers;

    /**
     * Takes the views the concrete binding has already found and keeps them in final fields.
     */
    protected DialogPermissionRequiredInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FranklinTextView btnDlGb, FranklinTextView tvContentAbove, FranklinTextView tvContentBelow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDlGb = btnDlGb;
        this.tvContentAbove = tvContentAbove;
        this.tvContentBelow = tvContentBelow;
    }

    /**
     * A concrete binding decides how the handlers reach the views; getHandlers returns whatever
     * was last stored in mHandlers.
     */
    public abstract void setHandlers(@Nullable PermissionRequiredInfoDialogFragment handlers);

    @Nullable
    public PermissionRequiredInfoDialogFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static DialogPermissionRequiredInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPermissionRequiredInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies the layout params and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionRequiredInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPermissionRequiredInfoBinding>inflateInternal(inflater, R.layout.dialog_permission_required_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogPermissionRequiredInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the caller gets a detached root to place itself.
        return ViewDataBinding.<DialogPermissionRequiredInfoBinding>inflateInternal(inflater, R.layout.dialog_permission_required_info, null, false, component);
    }

    public static DialogPermissionRequiredInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionRequiredInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for the view; the cast assumes the view was inflated from
        // dialog_permission_required_info.
        return (DialogPermissionRequiredInfoBinding)bind(component, view, R.layout.dialog_permission_required_info);
    }
}
