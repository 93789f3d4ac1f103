/*
 * Base type for the recommendation card. It holds the bound SavingsResponse.Recommendation and
 * interactor, exposes the menu button, and provides static inflate and bind helpers tied to the
 * item_recommendation layout. The subclass supplies the setters and the actual view updates. The
 * getters here return whatever was last stored, null included.
 */
package com.callatro.data.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.ui.main.savings.SavingsAdapter;

public abstract class ItemRecommendationBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SavingsResponse.Recommendation mRecommendation;
    @Bindable
    protected SavingsAdapter.AdapterInteractor mAdapterInteractor;

    /**
     * The subclass finds btnMenu through an id lookup and passes 0 as the count of observable
     * fields.
     */
    protected ItemRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnMenu
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
    }

    public abstract void setRecommendation(@Nullable SavingsResponse.Recommendation recommendation);

    public abstract void setAdapterInteractor(@Nullable SavingsAdapter.AdapterInteractor adapterInteractor);

    @Nullable
    public SavingsResponse.Recommendation getRecommendation() {
        return mRecommendation;
    }

    @Nullable
    public SavingsAdapter.AdapterInteractor getAdapterInteractor() {
        return mAdapterInteractor;
    }

    // views
    @NonNull
    public final android.widget.ImageView btnMenu;
    @NonNull
    public static ItemRecommendationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload, like the others without a component argument, uses DataBindingUtil's
        // default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecommendationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the card is added to root; otherwise root, if given, only
        // supplies layout parameters.
        return (ItemRecommendationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommendation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecommendationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecommendationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root view has no layout parameters from a container.
        return (ItemRecommendationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommendation, null, false, bindingComponent);
    }
    public static ItemRecommendationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecommendationBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_recommendation.
        return (ItemRecommendationBinding)bind(bindingComponent, view, R.layout.item_recommendation);
    }
}
