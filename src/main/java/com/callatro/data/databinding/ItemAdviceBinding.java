/*
 * Declares the binding type for one advice list item. It holds the menu button view and two
 * bindable variables: the advice shown and the interactor that receives the item's responses.
 * Subclasses implement the two setters so that changing either variable schedules a rebind, while
 * the getters only return the stored references. The static inflate and bind helpers go through
 * ViewDataBinding with the item_advice layout, using DataBindingUtil's default component when none
 * is given.
 */
package com.callatro.data.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callatro.data.R;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.ui.main.savings.SavingsAdapter;

public abstract class ItemAdviceBinding extends ViewDataBinding {
    /**
     * Both fields are written only by the subclass setters, which also call notifyPropertyChanged
     * for their property ids.
     */
    @Bindable
    protected SavingsAdapter.AdapterInteractor mAdapterInteractor;
    @Bindable
    protected SavingsResponse.Advice mAdvice;

    @NonNull
    public final ImageView btnMenu;

    protected ItemAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
    }

    /**
     * Left abstract so the implementation can set its dirty bit and request a rebind along with
     * storing the value.
     */
    public abstract void setAdapterInteractor(@Nullable SavingsAdapter.AdapterInteractor adapterInteractor);

    @Nullable
    public SavingsAdapter.AdapterInteractor getAdapterInteractor() {
        return mAdapterInteractor;
    }

    public abstract void setAdvice(@Nullable SavingsResponse.Advice advice);

    @Nullable
    public SavingsResponse.Advice getAdvice() {
        return mAdvice;
    }

    @NonNull
    public static ItemAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAdviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_advice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the item with no parent, so it gets no parent-derived layout parameters.
        return (ItemAdviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_advice, null, false, component);
    }

    public static ItemAdviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view inflated from item_advice, since the result is cast to this type.
        return (ItemAdviceBinding)bind(component, view, R.layout.item_advice);
    }

}
