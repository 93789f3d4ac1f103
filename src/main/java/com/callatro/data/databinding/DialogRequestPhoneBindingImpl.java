/*
 * Connects the request-phone dialog layout to a RequestPhoneDialog handler, so a click on btnDlGb
 * calls the handler's onOkClicked. setHandlers sets dirty bit 0x1 and invalidateAll sets bit 0x2,
 * and both queue a rebind. executeBindings takes and clears the bits under the object lock, then
 * sets the button's listener, or null when there is no handler. One listener stub is created
 * lazily and reused across rebinds.
 */
package com.callatro.data.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.callatro.data.R;

public class DialogRequestPhoneBindingImpl extends DialogRequestPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content view has an id but no bound expression, so mapBindings places it at slot 2.
        sViewsWithIds.put(R.id.content, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mOkListener;
    /**
     * Reads as fully dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogRequestPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the button, 2 is the content view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogRequestPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.callatro.data.widget.FranklinTextView) bindings[1]
                , (com.callatro.data.widget.FranklinTextView) bindings[2]
        );
        // Clears the layout tags used to find the views during mapping; the root is then tagged
        // with this binding.
        this.btnDlGb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits is harmless because executeBindings treats 0x1 and 0x2 alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1: handlers
        if (1 == variableId) {
            // Only id 1 is handled; a non-RequestPhoneDialog object makes the cast throw
            // ClassCastException, and other ids return false.
            setHandlers((com.callatro.data.ui.main.dialogs.RequestPhoneDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.callatro.data.ui.main.dialogs.RequestPhoneDialog handlers) {
        this.mHandlers = handlers;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the handlers property to observers before queueing executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Locked take-and-clear, so a handler set during this pass causes another pass.
            // Example: flags 0x3 become dirtyFlags 0x3 and leave mDirtyFlags at 0.
            mDirtyFlags = 0;
        }
        com.callatro.data.ui.main.dialogs.RequestPhoneDialog handlers = mHandlers;
        android.view.View.OnClickListener handlersOnOkClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null handler leaves the listener null, which removes the button's click handling
            // below.
            if (handlers != null) {
                // read handlers::onOkClicked
                handlersOnOkClickedAndroidViewViewOnClickListener = (((mOkListener == null) ? (mOkListener = new OnClickListenerImpl()) : mOkListener).setValue(handlers));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either dirty bit was set.
            this.btnDlGb.setOnClickListener(handlersOnOkClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.callatro.data.ui.main.dialogs.RequestPhoneDialog value;

        public OnClickListenerImpl setValue(com.callatro.data.ui.main.dialogs.RequestPhoneDialog value) {
            this.value = value;
            // Null in gives null out, so a missing handler clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The button only gets this stub after setValue with a non-null handler.
            this.value.onOkClicked(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
