/*
 * Wires the dialog_filter views to a FilterDialog handlers object, using the same dirty-flag
 * scheme as the alert dialog binding but with two listeners. The constructor maps the layout into
 * eight slots, passes them to the base class, clears the button tags and marks everything dirty.
 * setHandlers sets bit 0 and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and points the save and cancel buttons at reusable stubs that forward clicks to
 * the handlers.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.ui.main.FilterDialog;

public class DialogFilterBindingImpl extends DialogFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The spinner, drop-down image, radio group and both radio buttons are found by id into slots
     * 3 to 7; slots 0 to 2 hold the tagged root and the two buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spr_period, 3);
        sViewsWithIds.put(R.id.img_drop_down, 4);
        sViewsWithIds.put(R.id.rg_type, 5);
        sViewsWithIds.put(R.id.rb_mobile, 6);
        sViewsWithIds.put(R.id.rb_wifi, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private DialogFilterBindingImpl.OnClickListenerImpl mHandlersOnSaveClickedAndroidViewViewOnClickListener;
    /**
     * Each stub is created once on the first rebind with handlers and is afterwards only
     * retargeted.
     */
    private DialogFilterBindingImpl.OnClickListenerImpl1 mHandlersOnCancelClickedAndroidViewViewOnClickListener;
    // dirty flags: bit 0 = handlers, bit 1 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root LinearLayout, 1 cancel, 2 save, 3 spinner, 4 drop-down image,
        // 5 radio group, 6 mobile and 7 Wi-Fi.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callatro.data.widget.FranklinTextView) bindings[1]
            , (com.callatro.data.widget.FranklinTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.callatro.data.widget.FranklinRadioButton) bindings[6]
            , (com.callatro.data.widget.FranklinRadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.support.v7.widget.AppCompatSpinner) bindings[3]
            );
        // Clears the binding tags of the views found by tag; the five views found by id are left
        // alone.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers the first pass, so both buttons are bound even before any handlers are given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone satisfies the 0x3 mask, so overwriting a pending bit 0 loses
                // nothing.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id that setHandlers notifies; any other id returns false.
        if (1 == variableId) {
            setHandlers((com.callatro.data.ui.main.FilterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable FilterDialog Handlers) {
        // Written before the flag is set, so the rebind sees the new value.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock; a setHandlers during the
        // pass sets a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callatro.data.ui.main.FilterDialog handlers = mHandlers;
        DialogFilterBindingImpl.OnClickListenerImpl handlersOnSaveClickedAndroidViewViewOnClickListener = null;
        DialogFilterBindingImpl.OnClickListenerImpl1 handlersOnCancelClickedAndroidViewViewOnClickListener = null;

        // Example: construction leaves 0x2, and setHandlers adds 0x1. Both 0x2 & 0x3 and 0x1 & 0x3
        // are nonzero, so either one rebinds the two buttons.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null handlers leave both locals null, which removes the buttons' listeners.
                if (handlers != null) {
                    // read Handlers::onSaveClicked
                    handlersOnSaveClickedAndroidViewViewOnClickListener = (((mHandlersOnSaveClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnSaveClickedAndroidViewViewOnClickListener = new DialogFilterBindingImpl.OnClickListenerImpl()) : mHandlersOnSaveClickedAndroidViewViewOnClickListener).setValue(handlers));
                    // read Handlers::onCancelClicked
                    handlersOnCancelClickedAndroidViewViewOnClickListener = (((mHandlersOnCancelClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnCancelClickedAndroidViewViewOnClickListener = new DialogFilterBindingImpl.OnClickListenerImpl1()) : mHandlersOnCancelClickedAndroidViewViewOnClickListener).setValue(handlers));
                }
                if((dirtyFlags & 0x3L) != 0) {
                    this.btnCancel.setOnClickListener(handlersOnCancelClickedAndroidViewViewOnClickListener);
                    this.btnSave.setOnClickListener(handlersOnSaveClickedAndroidViewViewOnClickListener);
                }
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private FilterDialog value;
            /**
             * Returns null for null handlers so no stub is installed; otherwise returns itself,
             * retargeted.
             */
            public OnClickListenerImpl setValue(FilterDialog value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
 // Passes the clicked view to the save handler.
 value.onSaveClicked(arg0); 
            }
        }
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private FilterDialog value;
            public OnClickListenerImpl1 setValue(FilterDialog value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
 // Passes the clicked view to the cancel handler.
 value.onCancelClicked(arg0); 
            }
        }
}
