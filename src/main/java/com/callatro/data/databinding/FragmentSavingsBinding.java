/*
 * Declares the binding type for the fragment_savings layout, exposing its empty-state container,
 * the savings list and the swipe-refresh root as final fields. A subclass constructor supplies the
 * concrete views. The static inflate and bind helpers all pass the fragment_savings layout id to
 * ViewDataBinding and cast the returned binding. The overloads without a component parameter use
 * DataBindingUtil's default component.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callatro.data.R;
import com.callatro.data.widget.RecyclerViewEmptySupport;

public abstract class FragmentSavingsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptySavings;
    @NonNull
    public final RecyclerViewEmptySupport rvSavings;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The protected constructor only stores the views it is given; _localFieldCount is forwarded
     * to ViewDataBinding unchanged.
     */
    protected FragmentSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptySavings, RecyclerViewEmptySupport rvSavings, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptySavings = emptySavings;
        this.rvSavings = rvSavings;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater rules: root supplies layout parameters, and
        // true also adds the inflated view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal creates the binding registered for
        // fragment_savings.
        return (FragmentSavingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_savings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentSavingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_savings, null, false, component);
    }

    public static FragmentSavingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSavingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from fragment_savings for this cast to match the
        // binding created for it.
        return (FragmentSavingsBinding)bind(component, view, R.layout.fragment_savings);
    }

}
