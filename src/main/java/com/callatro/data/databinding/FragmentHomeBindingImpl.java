package com.callatro.data.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.ui.main.home.HomeFragment;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_menu, 2);
        sViewsWithIds.put(R.id.tv_header_status, 3);
        sViewsWithIds.put(R.id.tv_header_data_used, 4);
        sViewsWithIds.put(R.id.tv_header_data_remain, 5);
        sViewsWithIds.put(R.id.tv_header_days_left, 6);
        sViewsWithIds.put(R.id.tv_header_renews, 7);
        sViewsWithIds.put(R.id.nested_scroll, 8);
        sViewsWithIds.put(R.id.progress_today, 9);
        sViewsWithIds.put(R.id.tv_body_title, 10);
        sViewsWithIds.put(R.id.tv_body_hint, 11);
        sViewsWithIds.put(R.id.tv_body_subtitle, 12);
        sViewsWithIds.put(R.id.single_saving_container, 13);
        sViewsWithIds.put(R.id.empty_savings, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private FragmentHomeBindingImpl.OnClickListenerImpl mHandlersOnStatusClickedAndroidViewViewOnClickListener;

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.support.v4.widget.NestedScrollView) bindings[8]
            , (com.callatro.data.widget.progress.CircleProgress) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (com.callatro.data.widget.FranklinTextView) bindings[11]
            , (com.callatro.data.widget.FranklinTextView) bindings[12]
            , (com.callatro.data.widget.FranklinTextView) bindings[10]
            , (com.callatro.data.widget.FranklinTextView) bindings[5]
            , (com.callatro.data.widget.FranklinTextView) bindings[4]
            , (com.callatro.data.widget.FranklinTextView) bindings[6]
            , (com.callatro.data.widget.FranklinTextView) bindings[7]
            , (com.callatro.data.widget.FranklinTextView) bindings[3]
            );
        this.btnInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setHandlers((com.callatro.data.ui.main.home.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.callatro.data.ui.main.home.HomeFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
        com.callatro.data.ui.main.home.HomeFragment handlers = mHandlers;
        android.view.View.OnClickListener handlersOnStatusClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (handlers != null) {
                handlersOnStatusClickedAndroidViewViewOnClickListener =  ((mHandlersOnStatusClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnStatusClickedAndroidViewViewOnClickListener = new FragmentHomeBindingImpl.OnClickListenerImpl()) : mHandlersOnStatusClickedAndroidViewViewOnClickListener).setValue(handlers);
            }
            this.btnInfo.setOnClickListener(handlersOnStatusClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStatusClicked(arg0); 
        }
    }
}
