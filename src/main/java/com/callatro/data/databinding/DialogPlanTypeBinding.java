/*
 * Declares the views of the plan-type dialog layout, including two RelativeLayout options with
 * their check ImageViews, and the PlanTypeDialog handler they bind to. A concrete subclass passes
 * every view in through the constructor and implements setHandlers. Static factories inflate
 * R.layout.dialog_plan_type or attach to a view already inflated from it, and getHandlers returns
 * the handler last stored in mHandlers.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.callatro.data.R;
import com.callatro.data.ui.settings.plan.PlanTypeDialog;
import com.callatro.data.widget.FranklinTextView;

public abstract class DialogPlanTypeBinding extends ViewDataBinding {
    @NonNull
    public final FranklinTextView btnCancel;
    @NonNull
    public final RelativeLayout btnPrepaid;
    @NonNull
    public final RelativeLayout btnRecurring;
    @NonNull
    public final FranklinTextView btnSave;
    @NonNull
    public final LinearLayout cardBg;
    @NonNull
    public final ImageView checkPrepaid;
    @NonNull
    public final ImageView checkRecurring;
    @NonNull
    public final FranklinTextView textView1;
    @NonNull
    public final FranklinTextView textView2;
    @NonNull
    public final FranklinTextView textView3;
    @NonNull
    public final FranklinTextView textView4;
    @Bindable
    protected PlanTypeDialog mHandlers;

    /**
     * Each view argument is stored in the field of the same name, so the subclass must pass the
     * views in this order.
     */
    protected DialogPlanTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FranklinTextView btnCancel
        , RelativeLayout btnPrepaid
        , RelativeLayout btnRecurring
        , FranklinTextView btnSave
        , LinearLayout cardBg
        , ImageView checkPrepaid
        , ImageView checkRecurring
        , FranklinTextView textView1
        , FranklinTextView textView2
        , FranklinTextView textView3
        , FranklinTextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnPrepaid = btnPrepaid;
        this.btnRecurring = btnRecurring;
        this.btnSave = btnSave;
        this.cardBg = cardBg;
        this.checkPrepaid = checkPrepaid;
        this.checkRecurring = checkRecurring;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
    public abstract void setHandlers(@Nullable PlanTypeDialog Handlers);
    @Nullable
    public PlanTypeDialog getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static DialogPlanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPlanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated layout.
        return (DialogPlanTypeBinding)ViewDataBinding.<DialogPlanTypeBinding>inflateInternal(inflater, R.layout.dialog_plan_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPlanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogPlanTypeBinding)ViewDataBinding.<DialogPlanTypeBinding>inflateInternal(inflater, R.layout.dialog_plan_type, null, false, bindingComponent);
    }
    public static DialogPlanTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPlanTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated dialog_plan_type layout; the layout id selects
        // the binding to create.
        return (DialogPlanTypeBinding)bind(bindingComponent, view, R.layout.dialog_plan_type);
    }
}
