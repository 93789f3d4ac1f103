/*
 * Connects the plan-type dialog layout to a PlanTypeDialog handler by turning four of its click
 * methods into click listeners on four views. setHandlers stores the handler and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2; both ask for a rebind. executeBindings later takes and
 * clears the bits under the object lock, then installs the listeners, or clears them when there is
 * no handler. The four nested listener classes are created at most once each and reused across
 * rebinds, and each forwards a click to one handler method.
 */
package com.callatro.data.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.callatro.data.R;

public class DialogPlanTypeBindingImpl extends DialogPlanTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bound expressions; mapBindings places them at slots 5 to 11
        // of the bindings array so the constructor can pass them to the superclass.
        sViewsWithIds.put(R.id.card_bg, 5);
        sViewsWithIds.put(R.id.textView1, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.check_recurring, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.check_prepaid, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl3 mCancelListener;
    private OnClickListenerImpl2 mPrepaidListener;
    private OnClickListenerImpl mRecurringListener;
    private OnClickListenerImpl1 mSaveListener;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogPlanTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 covers slots 0 to 4 for the root and the four clickable views, plus slots 5 to
        // 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogPlanTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callatro.data.widget.FranklinTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.callatro.data.widget.FranklinTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.callatro.data.widget.FranklinTextView) bindings[6]
            , (com.callatro.data.widget.FranklinTextView) bindings[7]
            , (com.callatro.data.widget.FranklinTextView) bindings[9]
            , (com.callatro.data.widget.FranklinTextView) bindings[10]
            );
        // Clears the tags the layout used to find these views during mapping; the root is cleared
        // the same way, then setRootTag tags it with this binding.
        this.btnCancel.setTag(null);
        this.btnPrepaid.setTag(null);
        this.btnRecurring.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings so the listeners are set even if setHandlers is never
        // called; with no handler they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing may drop the handlers bit, but executeBindings
                // tests both bits with the same 0x3 mask, so a full rebind follows either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: handlers
        if (1 == variableId) {
            // Id 1 is the only variable handled here; the cast throws ClassCastException for a
            // non-PlanTypeDialog object, and any other id returns false and changes nothing.
            setHandlers((com.callatro.data.ui.settings.plan.PlanTypeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.callatro.data.ui.settings.plan.PlanTypeDialog handlers) {
        this.mHandlers = handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the handlers property (id 1) to property observers, then queues executeBindings
        // to rewire the clicks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is tracked and
        // nothing here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setHandlers that arrives
            // during this pass sets a fresh bit and causes another pass. Example: after
            // construction and setHandlers the flags are 0x3, so dirtyFlags becomes 0x3 and
            // mDirtyFlags becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callatro.data.ui.settings.plan.PlanTypeDialog handlers = mHandlers;
        android.view.View.OnClickListener handlersOnRecurringPlanClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnSaveClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnPrepaidPlanClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnCancelClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler all four listeners stay null, so the block below removes
                // click handling from the views; otherwise each stub is created once and pointed
                // at the current handler.
                if (handlers != null) {
                    // read handlers::onRecurringPlanClicked
                    handlersOnRecurringPlanClickedAndroidViewViewOnClickListener = (((mRecurringListener == null) ? (mRecurringListener = new OnClickListenerImpl()) : mRecurringListener).setValue(handlers));
                    // read handlers::onSaveClicked
                    handlersOnSaveClickedAndroidViewViewOnClickListener = (((mSaveListener == null) ? (mSaveListener = new OnClickListenerImpl1()) : mSaveListener).setValue(handlers));
                    // read handlers::onPrepaidPlanClicked
                    handlersOnPrepaidPlanClickedAndroidViewViewOnClickListener = (((mPrepaidListener == null) ? (mPrepaidListener = new OnClickListenerImpl2()) : mPrepaidListener).setValue(handlers));
                    // read handlers::onCancelClicked
                    handlersOnCancelClickedAndroidViewViewOnClickListener = (((mCancelListener == null) ? (mCancelListener = new OnClickListenerImpl3()) : mCancelListener).setValue(handlers));
                }
        }
        // Applied only after all four listeners are resolved; a pass with only bit 0x1 or only bit
        // 0x2 still refreshes all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCancel.setOnClickListener(handlersOnCancelClickedAndroidViewViewOnClickListener);
            this.btnPrepaid.setOnClickListener(handlersOnPrepaidPlanClickedAndroidViewViewOnClickListener);
            this.btnRecurring.setOnClickListener(handlersOnRecurringPlanClickedAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(handlersOnSaveClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.callatro.data.ui.settings.plan.PlanTypeDialog value;
        public OnClickListenerImpl setValue(com.callatro.data.ui.settings.plan.PlanTypeDialog value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and clear the view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the handler from the last setValue; a view only receives this stub after a
            // setValue with a non-null handler.
            this.value.onRecurringPlanClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onSaveClicked and held in mSaveListener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.callatro.data.ui.settings.plan.PlanTypeDialog value;
        public OnClickListenerImpl1 setValue(com.callatro.data.ui.settings.plan.PlanTypeDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onPrepaidPlanClicked and held in mPrepaidListener.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.callatro.data.ui.settings.plan.PlanTypeDialog value;
        public OnClickListenerImpl2 setValue(com.callatro.data.ui.settings.plan.PlanTypeDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrepaidPlanClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onCancelClicked and held in mCancelListener.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.callatro.data.ui.settings.plan.PlanTypeDialog value;
        public OnClickListenerImpl3 setValue(com.callatro.data.ui.settings.plan.PlanTypeDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClicked(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
