/*
 * Wires the dialog_alert views to an AlertDialog handlers object. Construction maps the layout's
 * views into a seven-slot array, hands them to the base class, clears their lookup tags and marks
 * everything dirty. setHandlers or setVariable sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the flags under the object's lock and installs one click
 * listener per button. Each listener is a small stub that forwards the click to one handler
 * method, and the same stub instances are kept across rebinds.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.ui.settings.alerts.AlertDialog;

public class DialogAlertBindingImpl extends DialogAlertBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id with no binding tag to its slot in the bindings array; et_used lands in slot
     * 6, the last of the seven slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_used, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private DialogAlertBindingImpl.OnClickListenerImpl mHandlersOnSaveClickedAndroidViewViewOnClickListener;
    /**
     * Each cached stub is created on first use in executeBindings and then reused; only its target
     * handlers object is replaced.
     */
    private DialogAlertBindingImpl.OnClickListenerImpl1 mHandlersOnDeleteClickedAndroidViewViewOnClickListener;
    private DialogAlertBindingImpl.OnClickListenerImpl2 mHandlersOnGBClickedAndroidViewViewOnClickListener;
    private DialogAlertBindingImpl.OnClickListenerImpl3 mHandlersOnMBClickedAndroidViewViewOnClickListener;
    private DialogAlertBindingImpl.OnClickListenerImpl4 mHandlersOnCancelClickedAndroidViewViewOnClickListener;
    // dirty flags: bit 0 = handlers, bit 1 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root LinearLayout, 1 to 5 are the tagged GB, MB, delete,
        // cancel and save views, and 6 is et_used, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.callatro.data.widget.FranklinTextView) bindings[4]
            , (com.callatro.data.widget.FranklinTextView) bindings[3]
            , (com.callatro.data.widget.FranklinTextView) bindings[5]
            , (com.callatro.data.widget.FranklinEditText) bindings[1]
            , (com.callatro.data.widget.FranklinEditText) bindings[2]
            , (com.callatro.data.widget.FranklinEditText) bindings[6]
            );
        // Clears the binding tags on the views found by tag, now that they are held in fields.
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.btnSave.setTag(null);
        this.btnUsedGb.setTag(null);
        this.btnUsedMb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first executeBindings, so the listeners are applied even before any
        // handlers are given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 1 alone already passes the 0x3 test
                // in executeBindings, so a pending bit 0 need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setHandlers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setHandlers passes to notifyPropertyChanged; any other id is
        // left unhandled and reported as false.
        if (1 == variableId) {
            setHandlers((com.callatro.data.ui.settings.alerts.AlertDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable AlertDialog Handlers) {
        // The field is written before the flag is set and the rebind is requested, so the later
        // executeBindings reads the new value.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the handlers property, then requests the rebind that applies the
        // new value.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. A setHandlers that arrives during the rebind
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that all five listeners target the same handlers object in
        // this pass.
        com.callatro.data.ui.settings.alerts.AlertDialog handlers = mHandlers;
        DialogAlertBindingImpl.OnClickListenerImpl handlersOnSaveClickedAndroidViewViewOnClickListener = null;
        DialogAlertBindingImpl.OnClickListenerImpl1 handlersOnDeleteClickedAndroidViewViewOnClickListener = null;
        DialogAlertBindingImpl.OnClickListenerImpl2 handlersOnGBClickedAndroidViewViewOnClickListener = null;
        DialogAlertBindingImpl.OnClickListenerImpl3 handlersOnMBClickedAndroidViewViewOnClickListener = null;
        DialogAlertBindingImpl.OnClickListenerImpl4 handlersOnCancelClickedAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and setHandlers adds 0x1. Either
        // way the 0x3 mask gives a nonzero result and every button is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null handlers, each listener local stays null, so the set calls below
                // remove the buttons' click listeners.
                if (handlers != null) {
                    // read Handlers::onSaveClicked
                    handlersOnSaveClickedAndroidViewViewOnClickListener = (((mHandlersOnSaveClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnSaveClickedAndroidViewViewOnClickListener = new DialogAlertBindingImpl.OnClickListenerImpl()) : mHandlersOnSaveClickedAndroidViewViewOnClickListener).setValue(handlers));
                    // read Handlers::onDeleteClicked
                    handlersOnDeleteClickedAndroidViewViewOnClickListener = (((mHandlersOnDeleteClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnDeleteClickedAndroidViewViewOnClickListener = new DialogAlertBindingImpl.OnClickListenerImpl1()) : mHandlersOnDeleteClickedAndroidViewViewOnClickListener).setValue(handlers));
                    // read Handlers::onGBClicked
                    handlersOnGBClickedAndroidViewViewOnClickListener = (((mHandlersOnGBClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnGBClickedAndroidViewViewOnClickListener = new DialogAlertBindingImpl.OnClickListenerImpl2()) : mHandlersOnGBClickedAndroidViewViewOnClickListener).setValue(handlers));
                    // read Handlers::onMBClicked
                    handlersOnMBClickedAndroidViewViewOnClickListener = (((mHandlersOnMBClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnMBClickedAndroidViewViewOnClickListener = new DialogAlertBindingImpl.OnClickListenerImpl3()) : mHandlersOnMBClickedAndroidViewViewOnClickListener).setValue(handlers));
                    // read Handlers::onCancelClicked
                    handlersOnCancelClickedAndroidViewViewOnClickListener = (((mHandlersOnCancelClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnCancelClickedAndroidViewViewOnClickListener = new DialogAlertBindingImpl.OnClickListenerImpl4()) : mHandlersOnCancelClickedAndroidViewViewOnClickListener).setValue(handlers));
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // etUsed gets no listener; only the two unit fields and the three action
                    // buttons are wired to the handlers.
                    this.btnCancel.setOnClickListener(handlersOnCancelClickedAndroidViewViewOnClickListener);
                    this.btnDelete.setOnClickListener(handlersOnDeleteClickedAndroidViewViewOnClickListener);
                    this.btnSave.setOnClickListener(handlersOnSaveClickedAndroidViewViewOnClickListener);
                    this.btnUsedGb.setOnClickListener(handlersOnGBClickedAndroidViewViewOnClickListener);
                    this.btnUsedMb.setOnClickListener(handlersOnMBClickedAndroidViewViewOnClickListener);
                }
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private AlertDialog value;
            /**
             * Points the stub at the handlers and returns the stub itself, or returns null for
             * null handlers so the caller installs no listener.
             */
            public OnClickListenerImpl setValue(AlertDialog value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
 // Passes the clicked view to the save handler; the stub is installed only after setValue received
 // non-null handlers.
 value.onSaveClicked(arg0); 
            }
        }
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private AlertDialog value;
            public OnClickListenerImpl1 setValue(AlertDialog value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
 // Same pattern as the save stub, routing the click to the delete handler.
 value.onDeleteClicked(arg0); 
            }
        }
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            private AlertDialog value;
            public OnClickListenerImpl2 setValue(AlertDialog value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
 // Routes the click to the GB handler; the listener is attached to the btnUsedGb edit field.
 value.onGBClicked(arg0); 
            }
        }
        public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
            private AlertDialog value;
            public OnClickListenerImpl3 setValue(AlertDialog value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
 // Routes the click to the MB handler; the listener is attached to the btnUsedMb edit field.
 value.onMBClicked(arg0); 
            }
        }
        public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
            private AlertDialog value;
            public OnClickListenerImpl4 setValue(AlertDialog value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
 // Routes the click to the cancel handler.
 value.onCancelClicked(arg0); 
            }
        }
}
