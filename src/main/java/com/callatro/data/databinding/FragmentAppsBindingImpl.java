/*
 * Concrete binding for the apps screen. It locates the thirteen views of the layout, hands them to
 * the base constructor, and keeps the previous and next buttons' click listeners tied to the bound
 * AppsFragment. Changes are tracked in the bit mask mDirtyFlags: setHandlers ORs in 0x1 and
 * invalidateAll sets 0x2. A requested rebind reaches executeBindings, which takes and clears the
 * mask and reapplies both listeners when either bit is set. Two small listener classes hold the
 * fragment and forward clicks to onPrevPressed or onNextPressed, and one instance of each is
 * cached and reused across passes.
 */
package com.callatro.data.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.callatro.data.R;

public class FragmentAppsBindingImpl extends FragmentAppsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are the root swipeRefresh,
        // btnPrev and btnNext, and they are absent here because mapBindings finds them by view
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 3);
        sViewsWithIds.put(R.id.cntr_chart, 4);
        sViewsWithIds.put(R.id.tv_chart_title, 5);
        sViewsWithIds.put(R.id.my_chart, 6);
        sViewsWithIds.put(R.id.progress_container, 7);
        sViewsWithIds.put(R.id.cntr_apps_list, 8);
        sViewsWithIds.put(R.id.empty_apps, 9);
        sViewsWithIds.put(R.id.rv_apps, 10);
        sViewsWithIds.put(R.id.apps_list_progress_bar, 11);
        sViewsWithIds.put(R.id.cntr_load, 12);
    }
    /**
     * Created on the first pass that has a non-null handler, then only repointed through setValue
     * on later passes.
     */
    private OnClickListenerImpl mHandlersOnPrevPressedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersOnNextPressedAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    public FragmentAppsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indexes 0 to 12, which must match the highest index in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot assigned above. For example, apps_list_progress_bar maps to 11, so
     * bindings[11] becomes appsListProgressBar.
     */
    private FragmentAppsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (com.callatro.data.widget.FranklinTextView) bindings[9]
            , (com.callatro.data.widget.ChartView) bindings[6]
            , (android.support.v4.widget.NestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (com.callatro.data.widget.RecyclerViewEmptySupport) bindings[10]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (com.callatro.data.widget.FranklinTextView) bindings[5]
            );
        // Resets the tags that mapping used to locate these three views.
        this.btnNext.setTag(null);
        this.btnPrev.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Queues the first pass. Its mask of 0x2 installs listeners for both buttons even if no
        // handler has been set, and they stay null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already makes executeBindings redo
                // every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x2, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts. Any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setHandlers((com.callatro.data.ui.main.apps.AppsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.callatro.data.ui.main.apps.AppsFragment Handlers) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // fragment.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A setHandlers call during the rest of
        // this pass sets its bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callatro.data.ui.main.apps.AppsFragment handlers = mHandlers;
        android.view.View.OnClickListener handlersOnPrevPressedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnNextPressedAndroidViewViewOnClickListener = null;

        // Example: after setHandlers(fragment) the mask is 0x1, and 0x1 & 0x3 = 1, so the cached
        // listeners are repointed at the fragment. With a null handler both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // read handlers::onPrevPressed(android.view.View)
                    handlersOnPrevPressedAndroidViewViewOnClickListener = (((mHandlersOnPrevPressedAndroidViewViewOnClickListener == null) ? (mHandlersOnPrevPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnPrevPressedAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onNextPressed(android.view.View)
                    handlersOnNextPressedAndroidViewViewOnClickListener = (((mHandlersOnNextPressedAndroidViewViewOnClickListener == null) ? (mHandlersOnNextPressedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnNextPressedAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Runs under the same mask test. When the handler is null, null listeners are installed
        // here, replacing any earlier ones.
        if ((dirtyFlags & 0x3L) != 0) {
                this.btnNext.setOnClickListener(handlersOnNextPressedAndroidViewViewOnClickListener);
                this.btnPrev.setOnClickListener(handlersOnPrevPressedAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.callatro.data.ui.main.apps.AppsFragment value;
        /**
         * Returns null for a null fragment so no listener is installed. Otherwise it returns this
         * same instance with its target replaced.
         */
        public OnClickListenerImpl setValue(com.callatro.data.ui.main.apps.AppsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this instance is installed only after setValue
            // received a non-null fragment.
            this.value.onPrevPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.callatro.data.ui.main.apps.AppsFragment value;
        /**
         * Same contract as OnClickListenerImpl.setValue, used for the next button.
         */
        public OnClickListenerImpl1 setValue(com.callatro.data.ui.main.apps.AppsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextPressed(arg0); 
        }
    }
}
