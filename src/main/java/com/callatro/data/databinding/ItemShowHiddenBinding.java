/*
 * Holds the two views of the show-hidden row, the menu button and the tvHidden text view, and
 * offers static inflate and bind helpers for the item_show_hidden layout. It declares no bindable
 * variables, so the two public view fields are the only handles it gives.
 */
package com.callatro.data.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.callatro.data.R;

public abstract class ItemShowHiddenBinding extends ViewDataBinding {

    /**
     * Both views arrive already located and are stored as final public fields.
     */
    protected ItemShowHiddenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnMenu, com.callatro.data.widget.FranklinTextView tvHidden
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.tvHidden = tvHidden;
    }

    // views
    @NonNull
    public final android.widget.ImageView btnMenu;
    @NonNull
    public final com.callatro.data.widget.FranklinTextView tvHidden;
    @NonNull
    public static ItemShowHiddenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, as do the other overloads without one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShowHiddenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the row is added to root; otherwise root only supplies layout
        // parameters.
        return (ItemShowHiddenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_show_hidden, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShowHiddenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShowHiddenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so no layout parameters from a container are applied.
        return (ItemShowHiddenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_show_hidden, null, false, bindingComponent);
    }
    public static ItemShowHiddenBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShowHiddenBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_show_hidden.
        return (ItemShowHiddenBinding)bind(bindingComponent, view, R.layout.item_show_hidden);
    }
}
