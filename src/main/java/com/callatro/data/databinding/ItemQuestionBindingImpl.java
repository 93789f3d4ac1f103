/*
 * Fills a question card from a SavingsResponse.Question and sends taps on its menu button to the
 * adapter's interactor. Each setter stores its variable, sets that variable's bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the object lock and
 * updates only the views whose mask bits are set. The interactor is never pushed into a view. The
 * click handler reads mAdapterInteractor and mQuestion when the tap happens, so replacing either
 * after binding changes what a later tap reports.
 */
package com.callatro.data.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.callatro.data.R;

public class ItemQuestionBindingImpl extends ItemQuestionBinding implements com.callatro.data.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 4 is the slot in the bindings array that mapBindings fills with the answers
        // container, which the constructor then hands to the base class as a LinearLayout.
        sViewsWithIds.put(R.id.answers_container, 4);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.callatro.data.widget.FranklinTextView mboundView3;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemQuestionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 3 come from views tagged in the layout, and index 4 comes from
        // the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags the layout used to mark bound views are cleared once each view has been
        // captured into its field.
        this.btnMenu.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.callatro.data.widget.FranklinTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.callatro.data.generated.callback.OnClickListener(this, 1);
        // Runs last so the first bind finds every view and the listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set, but both masks in executeBindings include 0x4, so a full
                // invalidate redraws text and image and also reattaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 10 = adapterInteractor, 4 = question
        boolean variableSet = true;
        // Ids other than 10 and 4 return false, which tells the caller this layout has no such
        // variable.
        if (10 == variableId) {
            setAdapterInteractor((com.callatro.data.ui.main.savings.SavingsAdapter.AdapterInteractor) variable);
        }
        else if (4 == variableId) {
            setQuestion((com.callatro.data.data.remote.response.SavingsResponse.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterInteractor(@Nullable com.callatro.data.ui.main.savings.SavingsAdapter.AdapterInteractor AdapterInteractor) {
        this.mAdapterInteractor = AdapterInteractor;
        synchronized(this) {
            // Bit 0x1 is in neither mask used by executeBindings, so a new interactor alone
            // changes no view and only takes effect through the click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setQuestion(@Nullable com.callatro.data.data.remote.response.SavingsResponse.Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Example: after setQuestion alone, dirtyFlags is 0x2. Then 0x2 & 0x6 is non-zero, so
            // text and image are refreshed, while 0x2 & 0x4 is zero, so the listener is not set
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the bind sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence questionText = null;
        com.callatro.data.ui.main.savings.SavingsAdapter.AdapterInteractor adapterInteractor = mAdapterInteractor;
        int imageSrc = 0;
        com.callatro.data.data.remote.response.SavingsResponse.Question question = mQuestion;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null question leaves the text null and the image id 0, and both are still
                // passed on, so the views are rewritten rather than keeping the previous
                // question's values.
                if (question != null) {
                    // read question.getText()
                    questionText = question.getText();
                    // read question.getImage()
                    imageSrc = question.getImage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is only set on a full invalidate because the listener object never
            // changes after construction.
            this.btnMenu.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.callatro.data.util.Utils.loadImage(this.mboundView2, imageSrc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, questionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapterInteractor
        com.callatro.data.ui.main.savings.SavingsAdapter.AdapterInteractor adapterInteractor = mAdapterInteractor;
        // question
        com.callatro.data.data.remote.response.SavingsResponse.Question question = mQuestion;
        // adapterInteractor != null
        boolean adapterInteractorJavaLangObjectNull = false;



        // With no interactor a tap does nothing; the question is passed even when it is null.
        adapterInteractorJavaLangObjectNull = (adapterInteractor) != (null);
        if (adapterInteractorJavaLangObjectNull) {




            adapterInteractor.onQuestionDetailsClick(question);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change can trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterInteractor
        flag 1 (0x2L): question
        flag 2 (0x4L): null
    flag mapping end*/
}
