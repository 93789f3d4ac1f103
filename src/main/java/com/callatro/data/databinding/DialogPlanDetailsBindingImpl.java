/*
 * Wires the plan-details dialog's buttons to a PlanDetailsDialog through four cached click
 * listeners, which forward to onSaveClicked, onUsedSelected, onCancelClicked and
 * onDataLimitSelected. The constructor maps thirteen views into slots, clears their binding tags
 * and invalidates everything. setHandlers or setVariable then store the handler, set a dirty bit
 * and request a rebind. executeBindings reads and clears mDirtyFlags under the lock, retargets
 * each listener at the current handler and assigns the listeners to eight views, passing null
 * listeners when no handler is set.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.callatro.data.R;
import com.callatro.data.ui.settings.plan.PlanDetailsDialog;
import com.callatro.data.widget.FranklinEditText;
import com.callatro.data.widget.FranklinTextView;

public class DialogPlanDetailsBindingImpl extends DialogPlanDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 12 are filled by resource id; slots 0 to 8 come from the views' binding tags,
        // which is why only those views have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.card_bg, 9);
        sViewsWithIds.put(R.id.spr_frequency, 10);
        sViewsWithIds.put(R.id.et_data_limit, 11);
        sViewsWithIds.put(R.id.et_used, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 6 has no public field in the superclass; it is held here so that executeBindings can
     * give it the data-limit listener.
     */
    @NonNull
    private final FranklinTextView mboundView6;
    // listeners
    private OnClickListenerImpl mHandlersOnSaveClickedAndroidViewViewOnClickListener;
    /**
     * Each handler method has one cached listener, created on first use and reused on every later
     * pass.
     */
    private OnClickListenerImpl1 mHandlersOnUsedSelectedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnCancelClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnDataLimitSelectedAndroidViewViewOnClickListener;
    // dirty flags: bit 0 = handlers, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public DialogPlanDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, 0 to 12, matching the highest index unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogPlanDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: btnCancel comes from slot 7, btnSave from 8,
        // and cardBg, sprFrequency, etDataLimit and etUsed from 9, 10, 11 and 12. A change to
        // sViewsWithIds or to the layout's tags means updating these indexes together.
        super(bindingComponent, root, 0
            , (com.callatro.data.widget.FranklinTextView) bindings[7]
            , (com.callatro.data.widget.FranklinTextView) bindings[1]
            , (com.callatro.data.widget.FranklinTextView) bindings[2]
            , (com.callatro.data.widget.FranklinTextView) bindings[3]
            , (com.callatro.data.widget.FranklinTextView) bindings[8]
            , (com.callatro.data.widget.FranklinEditText) bindings[4]
            , (com.callatro.data.widget.FranklinEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.callatro.data.widget.FranklinEditText) bindings[11]
            , (com.callatro.data.widget.FranklinEditText) bindings[12]
            , (android.support.v7.widget.AppCompatSpinner) bindings[10]
            );
        // Clears the tags that mapBindings consumed; the id-mapped views in slots 9 to 12 keep
        // theirs.
        this.btnCancel.setTag(null);
        this.btnDlGb.setTag(null);
        this.btnDlMb.setTag(null);
        this.btnDlUnlimited.setTag(null);
        this.btnSave.setTag(null);
        this.btnUsedGb.setTag(null);
        this.btnUsedMb.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (FranklinTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Leaves only bit 1 set, so the first pass sets all eight click listeners, to null if no
        // handler has been supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes the 0x3 mask in executeBindings, so an earlier bit 0 does not
                // need to be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, meaning the views lag behind the handler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the id that setHandlers passes to notifyPropertyChanged, belongs to
        // this layout; other ids return false and change nothing.
        if (1 == variableId) {
            setHandlers((PlanDetailsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable PlanDetailsDialog Handlers) {
        // Stored before the dirty bit is set under the lock, so a pass that observes the bit reads
        // this handler.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, which matches the local field count of 0 given to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter that runs during this
            // pass raises a new bit for the next pass instead of being absorbed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all four listeners target the same handler.
        PlanDetailsDialog handlers = mHandlers;
        OnClickListenerImpl handlersOnSaveClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnUsedSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnCancelClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnDataLimitSelectedAndroidViewViewOnClickListener = null;

        // Example: flags of 0x1 after setHandlers or 0x2 after invalidateAll both give a non-zero
        // result with 0x3, so all four listeners are retargeted; only 0 skips this block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handlers != null) {
                // read handlers::onSaveClicked
                handlersOnSaveClickedAndroidViewViewOnClickListener = mHandlersOnSaveClickedAndroidViewViewOnClickListener;
                if (handlersOnSaveClickedAndroidViewViewOnClickListener == null) {
                    handlersOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mHandlersOnSaveClickedAndroidViewViewOnClickListener = handlersOnSaveClickedAndroidViewViewOnClickListener;
                }
                // setValue returns the listener itself here, because handlers is non-null in this
                // branch.
                handlersOnSaveClickedAndroidViewViewOnClickListener = handlersOnSaveClickedAndroidViewViewOnClickListener.setValue(handlers);


                // read handlers::onUsedSelected
                handlersOnUsedSelectedAndroidViewViewOnClickListener = mHandlersOnUsedSelectedAndroidViewViewOnClickListener;
                if (handlersOnUsedSelectedAndroidViewViewOnClickListener == null) {
                    handlersOnUsedSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    mHandlersOnUsedSelectedAndroidViewViewOnClickListener = handlersOnUsedSelectedAndroidViewViewOnClickListener;
                }
                handlersOnUsedSelectedAndroidViewViewOnClickListener = handlersOnUsedSelectedAndroidViewViewOnClickListener.setValue(handlers);


                // read handlers::onCancelClicked
                handlersOnCancelClickedAndroidViewViewOnClickListener = mHandlersOnCancelClickedAndroidViewViewOnClickListener;
                if (handlersOnCancelClickedAndroidViewViewOnClickListener == null) {
                    handlersOnCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    mHandlersOnCancelClickedAndroidViewViewOnClickListener = handlersOnCancelClickedAndroidViewViewOnClickListener;
                }
                handlersOnCancelClickedAndroidViewViewOnClickListener = handlersOnCancelClickedAndroidViewViewOnClickListener.setValue(handlers);


                // read handlers::onDataLimitSelected
                handlersOnDataLimitSelectedAndroidViewViewOnClickListener = mHandlersOnDataLimitSelectedAndroidViewViewOnClickListener;
                if (handlersOnDataLimitSelectedAndroidViewViewOnClickListener == null) {
                    handlersOnDataLimitSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    mHandlersOnDataLimitSelectedAndroidViewViewOnClickListener = handlersOnDataLimitSelectedAndroidViewViewOnClickListener;
                }
                handlersOnDataLimitSelectedAndroidViewViewOnClickListener = handlersOnDataLimitSelectedAndroidViewViewOnClickListener.setValue(handlers);
            }
        }
        // Uses the same mask as above, so listeners are assigned on exactly the passes that
        // computed them; when handlers is null, all eight views get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setOnClickListener(handlersOnCancelClickedAndroidViewViewOnClickListener);
            // One shared data-limit listener instance is attached to btnDlGb, btnDlMb,
            // btnDlUnlimited and mboundView6.
            this.btnDlGb.setOnClickListener(handlersOnDataLimitSelectedAndroidViewViewOnClickListener);
            this.btnDlMb.setOnClickListener(handlersOnDataLimitSelectedAndroidViewViewOnClickListener);
            this.btnDlUnlimited.setOnClickListener(handlersOnDataLimitSelectedAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(handlersOnSaveClickedAndroidViewViewOnClickListener);
            // btnUsedGb and btnUsedMb likewise share the onUsedSelected listener.
            this.btnUsedGb.setOnClickListener(handlersOnUsedSelectedAndroidViewViewOnClickListener);
            this.btnUsedMb.setOnClickListener(handlersOnUsedSelectedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlersOnDataLimitSelectedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PlanDetailsDialog value;
        /**
         * Returning null for a null handler keeps a listener with no target off the views.
         */
        public OnClickListenerImpl setValue(PlanDetailsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the dialog's save handler.
            value.onSaveClicked(arg0);
        }

    }

    /**
     * Same retargetable pattern as OnClickListenerImpl, forwarding to onUsedSelected for the two
     * used-amount views.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PlanDetailsDialog value;
        public OnClickListenerImpl1 setValue(PlanDetailsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onUsedSelected(arg0);
        }

    }

    /**
     * Same pattern, forwarding to onCancelClicked for btnCancel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PlanDetailsDialog value;
        public OnClickListenerImpl2 setValue(PlanDetailsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onCancelClicked(arg0);
        }

    }

    /**
     * Same pattern, forwarding to onDataLimitSelected; one instance serves four views.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PlanDetailsDialog value;
        public OnClickListenerImpl3 setValue(PlanDetailsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed unchanged, since the same instance is attached to four
            // views.
            value.onDataLimitSelected(arg0);
        }

    }

}
