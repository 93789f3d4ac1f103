/*
 * Binds the permission-required info dialog layout to a PermissionRequiredInfoDialogFragment, so
 * that tapping btnDlGb calls the fragment's onOkClicked. Setting the handler through setHandlers
 * or setVariable sets a dirty bit and requests a rebind. executeBindings later reads the flags,
 * clears them, and attaches or removes the click listener. mDirtyFlags is the state these calls
 * share, and it is read and written under the object's lock, so a change made while a rebind runs
 * schedules another pass instead of being lost.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.callatro.data.R;
import com.callatro.data.ui.main.dialogs.PermissionRequiredInfoDialogFragment;
import com.callatro.data.widget.FranklinTextView;

public class DialogPermissionRequiredInfoBindingImpl extends DialogPermissionRequiredInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id and each is mapped to its slot in the bindings
        // array; slots 0 and 1 are not listed here and are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content_above, 2);
        sViewsWithIds.put(R.id.tv_content_below, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersOnOkClickedAndroidViewViewOnClickListener;
    // dirty flags: bit 0 = handlers, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public DialogPermissionRequiredInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of four views, indexed 0 to 3,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPermissionRequiredInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callatro.data.widget.FranklinTextView) bindings[1]
            , (com.callatro.data.widget.FranklinTextView) bindings[2]
            , (com.callatro.data.widget.FranklinTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag keeps the root
        // associated with this binding so it can be found again from the root view.
        this.btnDlGb.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 1 set, so the first executeBindings pass sets btnDlGb's listener even if
        // setHandlers is never called, in which case the listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 1 alone already makes the 0x3 mask test
                // in executeBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from setHandlers or 0x2 from invalidateAll, means the views have
            // not caught up with the current state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the same id that setHandlers passes to notifyPropertyChanged, is accepted;
        // any other id changes nothing and returns false so the caller knows the variable is not
        // part of this layout.
        if (1 == variableId) {
            setHandlers((PermissionRequiredInfoDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable PermissionRequiredInfoDialogFragment Handlers) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit reads this handler.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 given to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setHandlers call after this
            // point raises a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that both blocks below use the same handler even if mHandlers changes
        // during the pass.
        PermissionRequiredInfoDialogFragment handlers = mHandlers;
        OnClickListenerImpl handlersOnOkClickedAndroidViewViewOnClickListener = null;

        // Example: after setHandlers the flags are 0x1 and 0x1 & 0x3 is 1; after invalidateAll
        // they are 0x2 and the result is 2. Both cases rebuild the listener, and only 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handlers != null) {
                // read handlers::onOkClicked
                handlersOnOkClickedAndroidViewViewOnClickListener = mHandlersOnOkClickedAndroidViewViewOnClickListener;
                // The listener is created once and cached; later passes only retarget it with
                // setValue.
                if (handlersOnOkClickedAndroidViewViewOnClickListener == null) {
                    handlersOnOkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mHandlersOnOkClickedAndroidViewViewOnClickListener = handlersOnOkClickedAndroidViewViewOnClickListener;
                }
                handlersOnOkClickedAndroidViewViewOnClickListener = handlersOnOkClickedAndroidViewViewOnClickListener.setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When handlers is null the local stays null, so the button's listener is removed
            // instead of being left pointing at an earlier fragment.
            this.btnDlGb.setOnClickListener(handlersOnOkClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PermissionRequiredInfoDialogFragment value;
        /**
         * Returns null for a null value, so the caller passes null to setOnClickListener instead
         * of a listener with no target.
         */
        public OnClickListenerImpl setValue(PermissionRequiredInfoDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the fragment unchanged.
            value.onOkClicked(arg0);
        }

    }


}
