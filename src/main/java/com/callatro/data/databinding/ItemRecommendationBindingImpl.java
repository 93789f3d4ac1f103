/*
 * Shows a recommendation's text on a card and turns a tap on the whole card into an onUrlSelected
 * call on the adapter's interactor. Setters store the value, set its bit in mDirtyFlags and
 * request a rebind. executeBindings clears the flags under the lock and rewrites the text only
 * when the recommendation bit or the full-invalidate bit is set. The click handler reads the
 * current recommendation and interactor when the tap happens. Here the recommendation is bit 0x1
 * and the interactor 0x2, the reverse of the question cards.
 */
package com.callatro.data.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.callatro.data.R;

public class ItemRecommendationBindingImpl extends ItemRecommendationBinding implements com.callatro.data.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The menu button is found by its id and fills slot 2, which the constructor passes to the
        // base class as btnMenu.
        sViewsWithIds.put(R.id.btn_menu, 2);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final com.callatro.data.widget.FranklinTextView mboundView1;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemRecommendationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the card, 1 the text view and 2 the menu button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecommendationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.callatro.data.widget.FranklinTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.callatro.data.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs after the listener exists, so the first bind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x4 and 0x5, so a full invalidate sets both the listener
                // and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the field starts at all ones, a new binding stays pending until its first
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 9 = recommendation, 10 = adapterInteractor
        boolean variableSet = true;
        // Ids other than 9 and 10 return false, so the caller knows the variable is not part of
        // this layout.
        if (9 == variableId) {
            setRecommendation((com.callatro.data.data.remote.response.SavingsResponse.Recommendation) variable);
        }
        else if (10 == variableId) {
            setAdapterInteractor((com.callatro.data.ui.main.savings.SavingsAdapter.AdapterInteractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendation(@Nullable com.callatro.data.data.remote.response.SavingsResponse.Recommendation Recommendation) {
        this.mRecommendation = Recommendation;
        synchronized(this) {
            // Example: setRecommendation leaves dirtyFlags at 0x1. Then 0x1 & 0x5 is 1, so the
            // text is rewritten, while 0x1 & 0x4 is 0, so the listener is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAdapterInteractor(@Nullable com.callatro.data.ui.main.savings.SavingsAdapter.AdapterInteractor AdapterInteractor) {
        this.mAdapterInteractor = AdapterInteractor;
        synchronized(this) {
            // 0x2 matches neither mask, so a new interactor updates no view and only affects later
            // taps.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter that fires during the bind mark a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.callatro.data.data.remote.response.SavingsResponse.Recommendation recommendation = mRecommendation;
        com.callatro.data.ui.main.savings.SavingsAdapter.AdapterInteractor adapterInteractor = mAdapterInteractor;
        java.lang.CharSequence recommendationText = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null recommendation leaves the text null, and that null is still applied, so
                // old text does not remain.
                if (recommendation != null) {
                    // read recommendation.getText()
                    recommendationText = recommendation.getText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on the card view itself, not on the menu button, so it is a tap on
            // the card that reaches the handler.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recommendationText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // recommendation
        com.callatro.data.data.remote.response.SavingsResponse.Recommendation recommendation = mRecommendation;
        // adapterInteractor
        com.callatro.data.ui.main.savings.SavingsAdapter.AdapterInteractor adapterInteractor = mAdapterInteractor;
        // adapterInteractor != null
        boolean adapterInteractorJavaLangObjectNull = false;



        // Without an interactor the tap is dropped; the recommendation passed may be null, and the
        // second argument is always "yes".
        adapterInteractorJavaLangObjectNull = (adapterInteractor) != (null);
        if (adapterInteractorJavaLangObjectNull) {




            adapterInteractor.onUrlSelected(recommendation, "yes");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendation
        flag 1 (0x2L): adapterInteractor
        flag 2 (0x4L): null
    flag mapping end*/
}
