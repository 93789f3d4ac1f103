/*
 * Abstract binding for the alerts screen layout, exposing each view that has an id as a non-null
 * final field, set once by the subclass constructor. The static inflate overloads inflate
 * R.layout.activity_alerts through ViewDataBinding.inflateInternal, and bind attaches to a view
 * that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The subclass
 * binds no variables, so this type only gives typed access to views.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callatro.data.R;
import com.callatro.data.widget.FranklinTextView;

public abstract class ActivityAlertsBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final LinearLayout cntAddAlert;

    @NonNull
    public final LinearLayout cntAlertDiscr;

    @NonNull
    public final ImageView imgAlertsDscrp;

    @NonNull
    public final RecyclerView rvAlerts;

    @NonNull
    public final SwitchCompat swCustomAlerts;

    @NonNull
    public final SwitchCompat swRecAlerts;

    @NonNull
    public final FranklinTextView tvCaDescription;

    @NonNull
    public final FranklinTextView tvTitle;

    /**
     * _localFieldCount sizes the set of observable fields the binding watches; the subclass passes
     * 0. The view parameters must arrive in this exact order, because each one is assigned to its
     * field by position.
     */
    protected ActivityAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageButton btnBack, LinearLayout cntAddAlert,
                                    LinearLayout cntAlertDiscr, ImageView imgAlertsDscrp,
                                    RecyclerView rvAlerts, SwitchCompat swCustomAlerts,
                                    SwitchCompat swRecAlerts, FranklinTextView tvCaDescription,
                                    FranklinTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.cntAddAlert = cntAddAlert;
        this.cntAlertDiscr = cntAlertDiscr;
        this.imgAlertsDscrp = imgAlertsDscrp;
        this.rvAlerts = rvAlerts;
        this.swCustomAlerts = swCustomAlerts;
        this.swRecAlerts = swRecAlerts;
        this.tvCaDescription = tvCaDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout parameters, and it may be null.
     */
    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // The layout id decides which binding class inflateInternal builds, and the result is
        // typed as this class.
        return ViewDataBinding.<ActivityAlertsBinding>inflateInternal(inflater,
                R.layout.activity_alerts, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout parameters are applied.
     */
    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Passes a null root and false, so the new view stays detached until the caller adds it.
        return ViewDataBinding.<ActivityAlertsBinding>inflateInternal(inflater,
                R.layout.activity_alerts, null, false, component);
    }

    /**
     * The binding is looked up by the activity_alerts layout id, so view must be a root inflated
     * from that layout.
     */
    public static ActivityAlertsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlertsBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        // Delegates to the protected ViewDataBinding.bind with this layout id and casts the result
        // to this type.
        return (ActivityAlertsBinding) bind(component, view, R.layout.activity_alerts);
    }
}
