/*
 * Wires the plan-details layout to a PlanDetailsFragment so that three data-limit buttons call the
 * fragment's onDataLimitSelected with the tapped view. The constructor maps the inflated view tree
 * into an eight-slot array, passes the typed views to the parent and calls invalidateAll. Setting
 * the handler sets dirty bit 0x1 and requests a rebind, while bit 0x2 marks a full rebind.
 * executeBindings reads and clears the bits under the object's lock, then attaches one shared
 * listener to all three buttons.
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
import android.widget.ScrollView;

import com.callatro.data.R;
import com.callatro.data.ui.onboarding.plandetails.PlanDetailsFragment;
import com.callatro.data.widget.FranklinEditText;
import com.callatro.data.widget.FranklinTextView;

public class FragmentPlanDetailsBindingImpl extends FragmentPlanDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slots in the bindings array. The constructor's casts show slot
        // 0 is the root LinearLayout and slots 1 to 3 are the three buttons, so the four ids
        // listed here take slots 4 to 7 and the array needs 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.spr_frequency, 6);
        sViewsWithIds.put(R.id.et_data_limit, 7);
    }
    // listeners
    private OnClickListenerImpl mDataLimitClickListener;

    public FragmentPlanDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the eight-slot array from view tags and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlanDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FranklinTextView) bindings[1]
            , (FranklinTextView) bindings[2]
            , (FranklinTextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (FranklinEditText) bindings[7]
            , (ScrollView) bindings[4]
            , (AppCompatSpinner) bindings[6]
            );
        // These views were located by their tags during mapping, so the tags are cleared once the
        // views are held in fields.
        this.btnDlGb.setTag(null);
        this.btnDlMb.setTag(null);
        this.btnDlUnlimited.setTag(null);
        this.cardBg.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings assigns the button listeners even
        // if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, and 0x2 alone still passes the 0x3 mask
                // checked in executeBindings.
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
        // Variable id 1 is the handlers variable; any other id returns false and stores nothing.
        if (1 == variableId) {
            setHandlers((PlanDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable PlanDetailsFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x1 is set under the lock so a concurrent executeBindings either sees it or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter that runs after this point
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanDetailsFragment handlers = mHandlers;
        OnClickListenerImpl handlersOnDataLimitSelectedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null and the three buttons get a null
                // click listener. Otherwise the single OnClickListenerImpl is created once and
                // then only repointed at the current handler.
                if (handlers != null) {
                    // read handlers::onDataLimitSelected
                    handlersOnDataLimitSelectedAndroidViewViewOnClickListener = (((mDataLimitClickListener == null) ? (mDataLimitClickListener = new OnClickListenerImpl()) : mDataLimitClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setHandlers(f) the flags are 0x1, 0x1 & 0x3 is 1, and the same
            // listener instance goes on all three buttons.
            this.btnDlGb.setOnClickListener(handlersOnDataLimitSelectedAndroidViewViewOnClickListener);
            this.btnDlMb.setOnClickListener(handlersOnDataLimitSelectedAndroidViewViewOnClickListener);
            this.btnDlUnlimited.setOnClickListener(handlersOnDataLimitSelectedAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PlanDetailsFragment value;
        public OnClickListenerImpl setValue(PlanDetailsFragment value) {
            this.value = value;
            // Returning null for a null fragment means executeBindings installs no listener, so
            // onClick only runs with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDataLimitSelected(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
