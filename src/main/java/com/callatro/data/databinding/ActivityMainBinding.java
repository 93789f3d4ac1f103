/*
 * Abstract binding for the main screen layout, exposing the filter and menu images, the tab strip
 * and the view pager as non-null final fields that the subclass constructor sets once. The inflate
 * overloads inflate R.layout.activity_main through ViewDataBinding.inflateInternal, and bind
 * attaches to a view that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callatro.data.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnFilter;

    @NonNull
    public final ImageView btnMenu;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager viewpager;

    /**
     * The subclass passes 0 observed fields. The views must arrive in parameter order, because
     * each is assigned to its field by position.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView btnFilter, ImageView btnMenu, TabLayout tabs,
                                  ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilter = btnFilter;
        this.btnMenu = btnMenu;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    /**
     * With attachToRoot true the layout is added to root; otherwise root, which may be null, only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater,
                R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result has no container layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Passes a null root and false, leaving the view detached.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater,
                R.layout.activity_main, null, false, component);
    }

    /**
     * view must be a root inflated from activity_main, since the binding is resolved by that
     * layout id.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view,
                                           @Nullable Object component) {
        // Delegates to the protected ViewDataBinding.bind with the layout id and casts to this
        // type.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
