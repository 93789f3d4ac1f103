package com.callatro.data.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.callatro.data.R;
import com.callatro.data.widget.FranklinTextView;

public class ActivityPlanBindingImpl extends ActivityPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.cntPlanType, 3);
        sViewsWithIds.put(R.id.tvPlanType, 4);
        sViewsWithIds.put(R.id.cntPlanDetails, 5);
        sViewsWithIds.put(R.id.tvPlanDetails, 6);
        sViewsWithIds.put(R.id.tvDataUsed, 7);
        sViewsWithIds.put(R.id.cntRenewalDate, 8);
        sViewsWithIds.put(R.id.tvRenewalDate, 9);
        sViewsWithIds.put(R.id.cntResetUsage, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object... bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (FranklinTextView) bindings[7]
                , (FranklinTextView) bindings[6]
                , (FranklinTextView) bindings[4]
                , (FranklinTextView) bindings[9]
                , (FranklinTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
