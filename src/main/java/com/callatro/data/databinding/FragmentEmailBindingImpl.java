/*
 * Concrete binding for the email layout. It maps seven views into the base fields and keeps the OK
 * button's click listener tied to the bound EmailFragment. setHandlers marks bit 0x1 in
 * mDirtyFlags and invalidateAll sets 0x2. A requested rebind runs executeBindings, which takes and
 * clears the mask. When either bit is set, that pass installs a cached listener forwarding clicks
 * to onOkClicked, or clears the listener when no fragment is bound.
 */
package com.callatro.data.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.callatro.data.R;

public class FragmentEmailBindingImpl extends FragmentEmailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (the cardBg root) and 1 (btnOk) are absent here; mapBindings finds them by view
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fragment_name, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_error, 4);
        sViewsWithIds.put(R.id.ind_progress, 5);
        sViewsWithIds.put(R.id.et_input, 6);
    }
    /**
     * Created once, on the first pass with a non-null handler, and then repointed by setValue.
     */
    private OnClickListenerImpl mHandlersOnOkClickedAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1;
    public FragmentEmailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEmailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callatro.data.widget.FranklinButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.callatro.data.widget.FranklinEditText) bindings[6]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (com.callatro.data.widget.FranklinTextView) bindings[4]
            , (com.callatro.data.widget.FranklinTextView) bindings[2]
            , (com.callatro.data.widget.FranklinTextView) bindings[3]
            );
        // Resets the tags used to locate these two views during mapping.
        this.btnOk.setTag(null);
        this.cardBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone already makes the next pass redo the
                // listener.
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
        // Id 1 is the only variable accepted. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setHandlers((com.callatro.data.ui.onboarding.email.EmailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.callatro.data.ui.onboarding.email.EmailFragment Handlers) {
        // The field is written before the bit, so the requested pass sees the new fragment.
        this.mHandlers = Handlers;
        synchronized(this) {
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
        // Copy and clear happen together under the lock, so a concurrent setHandlers keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callatro.data.ui.onboarding.email.EmailFragment handlers = mHandlers;
        android.view.View.OnClickListener handlersOnOkClickedAndroidViewViewOnClickListener = null;

        // Both tests are joined here. For example, after the constructor's invalidateAll with no
        // fragment, the mask is 0x2, this branch is skipped, and the button gets a null listener
        // below.
        if ((dirtyFlags & 0x3L) != 0 && handlers != null) {
            // read handlers::onOkClicked(android.view.View)
            handlersOnOkClickedAndroidViewViewOnClickListener = (((mHandlersOnOkClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnOkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnOkClickedAndroidViewViewOnClickListener).setValue(handlers));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnOk.setOnClickListener(handlersOnOkClickedAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.callatro.data.ui.onboarding.email.EmailFragment value;
        public OnClickListenerImpl setValue(com.callatro.data.ui.onboarding.email.EmailFragment value) {
            this.value = value;
            // Null input yields a null listener. Otherwise the same instance is returned with its
            // target replaced.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is installed, since setValue returns it
            // only for a non-null fragment.
            this.value.onOkClicked(arg0); 
        }
    }
}
