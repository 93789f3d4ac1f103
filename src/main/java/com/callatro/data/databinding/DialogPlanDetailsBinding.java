/*
 * Declares the views of the plan-details dialog layout and the PlanDetailsDialog handler they bind
 * to. It also provides static factories that inflate R.layout.dialog_plan_details or attach to a
 * view already inflated from it. DialogPlanDetailsBindingImpl supplies each view through the
 * constructor and implements setHandlers. Callers reach the views through the public final fields
 * and the handler through getHandlers.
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
import android.widget.LinearLayout;

import com.callatro.data.R;
import com.callatro.data.ui.settings.plan.PlanDetailsDialog;
import com.callatro.data.widget.FranklinEditText;
import com.callatro.data.widget.FranklinTextView;

public abstract class DialogPlanDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FranklinTextView btnCancel;
    @NonNull
    public final FranklinTextView btnDlGb;
    @NonNull
    public final FranklinTextView btnDlMb;
    @NonNull
    public final FranklinTextView btnDlUnlimited;
    @NonNull
    public final FranklinTextView btnSave;
    @NonNull
    public final FranklinEditText btnUsedGb;
    @NonNull
    public final FranklinEditText btnUsedMb;
    @NonNull
    public final LinearLayout cardBg;
    @NonNull
    public final FranklinEditText etDataLimit;
    @NonNull
    public final FranklinEditText etUsed;
    @NonNull
    public final AppCompatSpinner sprFrequency;
    @Bindable
    protected PlanDetailsDialog mHandlers;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views must
     * arrive in this exact order, since each is stored in the field of the same name.
     */
    protected DialogPlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FranklinTextView btnCancel
        , FranklinTextView btnDlGb
        , FranklinTextView btnDlMb
        , FranklinTextView btnDlUnlimited
        , FranklinTextView btnSave
        , FranklinEditText btnUsedGb
        , FranklinEditText btnUsedMb
        , LinearLayout cardBg
        , FranklinEditText etDataLimit
        , FranklinEditText etUsed
        , AppCompatSpinner sprFrequency
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDlGb = btnDlGb;
        this.btnDlMb = btnDlMb;
        this.btnDlUnlimited = btnDlUnlimited;
        this.btnSave = btnSave;
        this.btnUsedGb = btnUsedGb;
        this.btnUsedMb = btnUsedMb;
        this.cardBg = cardBg;
        this.etDataLimit = etDataLimit;
        this.etUsed = etUsed;
        this.sprFrequency = sprFrequency;
    }
    /**
     * DialogPlanDetailsBindingImpl stores the handler, marks the bindings dirty and requests a
     * rebind; a null handler is allowed.
     */
    public abstract void setHandlers(@Nullable PlanDetailsDialog Handlers);
    @Nullable
    public PlanDetailsDialog getHandlers() {
        // Returns null until a handler has been stored.
        return mHandlers;
    }

    @NonNull
    public static DialogPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; root supplies layout parameters and, when
        // attachToRoot is true, becomes the parent of the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding tied to the inflated layout, and the cast narrows it
        // to this type.
        return (DialogPlanDetailsBinding)ViewDataBinding.<DialogPlanDetailsBinding>inflateInternal(inflater, R.layout.dialog_plan_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogPlanDetailsBinding)ViewDataBinding.<DialogPlanDetailsBinding>inflateInternal(inflater, R.layout.dialog_plan_details, null, false, bindingComponent);
    }
    public static DialogPlanDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPlanDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated dialog_plan_details layout; the layout id tells
        // the lookup which binding to create.
        return (DialogPlanDetailsBinding)bind(bindingComponent, view, R.layout.dialog_plan_details);
    }
}
