/*
 * Connects a RequestStatsDialog to the dialog_request_stats views so that a tap on btnDlGb calls
 * its onSettingsClicked. setHandlers and invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, and if either bit is
 * set it builds or reuses the listener and installs it on the button.
 */
package com.callatro.data.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.ui.main.dialogs.RequestStatsDialog;

public class DialogRequestStatsBindingImpl extends DialogRequestStatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only content is looked up by id, into slot 2; the root and btnDlGb have no entry here
        // and fill slots 0 and 1.
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept between passes so each rebind reuses one listener object and only swaps the handler it
     * forwards to.
     */
    private DialogRequestStatsBindingImpl.OnClickListenerImpl mHandlersOnSettingsClickedAndroidViewViewOnClickListener;

    public DialogRequestStatsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root LinearLayout, btnDlGb and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogRequestStatsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callatro.data.widget.FranklinTextView) bindings[1]
            , (com.callatro.data.widget.FranklinTextView) bindings[2]
            );
        this.btnDlGb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means the handler changed. Plain
                // assignment also replaces the all-ones initial value, so right after construction
                // the flags are exactly 0x2.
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
        // Id 1 is the handlers variable, the same id passed to notifyPropertyChanged. Any other id
        // is rejected with false.
        if (1 == variableId) {
            setHandlers((com.callatro.data.ui.main.dialogs.RequestStatsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.callatro.data.ui.main.dialogs.RequestStatsDialog Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Example: setting a handler after construction takes the flags from 0x2 to 0x3. The
            // next executeBindings sees 0x3 & 0x3 != 0 and rewires the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists whose change could require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock that setHandlers uses means a concurrent setHandlers
        // re-marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callatro.data.ui.main.dialogs.RequestStatsDialog handlers = mHandlers;
        android.view.View.OnClickListener handlersOnSettingsClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null handler leaves the listener null, so setOnClickListener removes any earlier
            // click listener from btnDlGb.
            if (handlers != null) {
                handlersOnSettingsClickedAndroidViewViewOnClickListener =  ((mHandlersOnSettingsClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnSettingsClickedAndroidViewViewOnClickListener = new DialogRequestStatsBindingImpl.OnClickListenerImpl()) : mHandlersOnSettingsClickedAndroidViewViewOnClickListener).setValue(handlers);
            }
            this.btnDlGb.setOnClickListener(handlersOnSettingsClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RequestStatsDialog value;
        public OnClickListenerImpl setValue(RequestStatsDialog value) {
            this.value = value;
            // Returns null for a null handler so the caller installs no listener rather than one
            // that would call a method on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingsClicked(arg0); 
        }
    }
}
