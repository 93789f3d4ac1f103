/*
 * Connects a ResetUsageDialog to the dialog_reset_usage views: a tap on btnCancel calls
 * onCancelClicked and a tap on btnSave calls onResetClicked. setHandlers and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock, then builds or reuses one listener per button and installs both together. Each listener
 * class forwards to a single handler method, which is why two classes exist.
 */
package com.callatro.data.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.callatro.data.ui.settings.plan.ResetUsageDialog;

public class DialogResetUsageBindingImpl extends DialogResetUsageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so every captured view comes from its layout tag: root at 0,
        // btnCancel at 1, btnSave at 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The two cached listener fields are reused across passes; only the handler each holds is
     * replaced.
     */
    private DialogResetUsageBindingImpl.OnClickListenerImpl mHandlersOnCancelClickedAndroidViewViewOnClickListener;
    private DialogResetUsageBindingImpl.OnClickListenerImpl1 mHandlersOnResetClickedAndroidViewViewOnClickListener;

    public DialogResetUsageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogResetUsageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callatro.data.widget.FranklinTextView) bindings[1]
            , (com.callatro.data.widget.FranklinTextView) bindings[2]
            );
        // Both buttons are bound views, so their tags are cleared after capture, just as the
        // root's is.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and 0x1 marks a handler change. Assigning rather than
                // OR-ing drops the all-ones start value, leaving exactly 0x2 after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is handlers. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setHandlers((com.callatro.data.ui.settings.plan.ResetUsageDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.callatro.data.ui.settings.plan.ResetUsageDialog Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Example: a handler set after construction turns the flags 0x2 into 0x3, and the next
            // pass sees 0x3 & 0x3 != 0 and rewires both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (local field count 0), no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the setters' lock keeps a concurrent setHandlers
            // from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callatro.data.ui.settings.plan.ResetUsageDialog handlers = mHandlers;
        android.view.View.OnClickListener handlersOnCancelClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnResetClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // When handlers is null both listeners stay null, so the calls below clear click
            // handling on both buttons.
            if (handlers != null) {
                handlersOnCancelClickedAndroidViewViewOnClickListener =  ((mHandlersOnCancelClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnCancelClickedAndroidViewViewOnClickListener = new DialogResetUsageBindingImpl.OnClickListenerImpl()) : mHandlersOnCancelClickedAndroidViewViewOnClickListener).setValue(handlers);
                handlersOnResetClickedAndroidViewViewOnClickListener =  ((mHandlersOnResetClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnResetClickedAndroidViewViewOnClickListener = new DialogResetUsageBindingImpl.OnClickListenerImpl1()) : mHandlersOnResetClickedAndroidViewViewOnClickListener).setValue(handlers);
            }
            this.btnCancel.setOnClickListener(handlersOnCancelClickedAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(handlersOnResetClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ResetUsageDialog value;
        public OnClickListenerImpl setValue(ResetUsageDialog value) {
            this.value = value;
            // A null handler yields a null listener, so no listener is left that would call
            // through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ResetUsageDialog value;
        public OnClickListenerImpl1 setValue(ResetUsageDialog value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl, but this class routes the click to
            // onResetClicked for btnSave.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetClicked(arg0); 
        }
    }
}
