/*
 * Renders one advice item by loading the advice's image and text into the card. Taps on two text
 * views go to the interactor as a "yes" or "no" response for that advice. Setters record dirty
 * bits (0x1 interactor, 0x2 advice, 0x4 full rebind) and request a rebind. executeBindings
 * refreshes image and text when the advice or full bit is set, and attaches the two click
 * callbacks only on a full rebind. Clicks reach _internalCallbackOnClick with source id 1 or 2 and
 * read the interactor and advice at tap time, so later setter calls take effect without rewiring.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.callatro.data.R;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.generated.callback.OnClickListener;
import com.callatro.data.ui.main.savings.SavingsAdapter;
import com.callatro.data.util.Utils;
import com.callatro.data.widget.FranklinTextView;

public class ItemAdviceBindingImpl extends ItemAdviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_menu is the only id entry and takes slot 5; slots 0 to 4 are the tagged views held
        // below, so the array has 6 slots.
        sViewsWithIds.put(R.id.btn_menu, 5);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final FranklinTextView mboundView2;
    @NonNull
    private final FranklinTextView mboundView3;
    @NonNull
    private final FranklinTextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each callback forwards taps to this binding with its source id: 1 for the view sending
     * "yes", 2 for the one sending "no".
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public ItemAdviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAdviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The menu button is handed to the parent as a public field and gets no listener in this
        // class.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FranklinTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FranklinTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FranklinTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // invalidateAll sets only bit 0x4, which both mask checks accept, so the first pass binds
        // image, text and both click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops pending variable bits, since a full rebind refreshes everything
                // they would.
                mDirtyFlags = 0x4L;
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
        // Id 10 is the interactor and 7 the advice; a value of the wrong type for either id throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setAdapterInteractor((SavingsAdapter.AdapterInteractor) variable);
        }
        else if (7 == variableId) {
            setAdvice((SavingsResponse.Advice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterInteractor(@Nullable SavingsAdapter.AdapterInteractor AdapterInteractor) {
        this.mAdapterInteractor = AdapterInteractor;
        synchronized(this) {
            // Bit 0x1 matches neither the 0x6 nor the 0x4 mask, so a new interactor updates no
            // view; taps still reach it because the callbacks read the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAdvice(@Nullable SavingsResponse.Advice Advice) {
        this.mAdvice = Advice;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 mask, so a new advice reloads the image and text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SavingsAdapter.AdapterInteractor adapterInteractor = mAdapterInteractor;
        SavingsResponse.Advice advice = mAdvice;
        CharSequence adviceText = null;
        int adviceImage = 0;

        // Example: after setAdvice alone the flags are 0x2; 0x2 & 0x6 is 2, so image and text
        // rebind, and 0x2 & 0x4 is 0, so the listeners are left in place.
        if ((dirtyFlags & 0x6L) != 0) {



                // For a null advice the text stays null and the image stays 0, and both values are
                // still passed to the views.
                if (advice != null) {
                    // read advice.text
                    adviceText = advice.getText();
                    // read advice.image
                    adviceImage = advice.getImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            Utils.loadImage(this.mboundView1, adviceImage);
            TextViewBindingAdapter.setText(this.mboundView2, adviceText);
        }
        // Listeners need setting only once per full rebind because they read the current variables
        // at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 sends "yes" and 2 sends "no"; any other id does nothing.
        boolean interactorPresent = false;
        SavingsAdapter.AdapterInteractor interactor = null;
        SavingsResponse.Advice adviceItem = null;

        switch(sourceId) {
            case 1: {
                interactor = mAdapterInteractor;
                adviceItem = mAdvice;
                // A null interactor turns the tap into a no-op, while a null advice is still
                // passed to onResponseClick.
                interactorPresent = (interactor) != (null);
                if (interactorPresent) {
                    interactor.onResponseClick(adviceItem, "yes");
                }
                break;
            }
            case 2: {
                interactor = mAdapterInteractor;
                adviceItem = mAdvice;
                interactorPresent = (interactor) != (null);
                if (interactorPresent) {
                    interactor.onResponseClick(adviceItem, "no");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterInteractor
        flag 1 (0x2L): advice
        flag 2 (0x4L): null
    flag mapping end*/
}
