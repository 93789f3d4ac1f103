/*
 * Holds the binding for the dialog_request_stats layout: two FranklinTextView children and a
 * RequestStatsDialog handlers variable. Its static inflate and bind factories create the binding
 * from that layout through ViewDataBinding. Subclasses implement setHandlers, which stores the
 * handler and schedules the click wiring. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated overloads.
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

import com.callatro.data.R;
import com.callatro.data.ui.main.dialogs.RequestStatsDialog;
import com.callatro.data.widget.FranklinTextView;

public abstract class DialogRequestStatsBinding extends ViewDataBinding {
  @NonNull
  public final FranklinTextView btnDlGb;

  @NonNull
  public final FranklinTextView content;

  /**
   * Written by setHandlers in the subclass and read on each binding pass to build the click
   * listener for btnDlGb.
   */
  @Bindable
  protected RequestStatsDialog mHandlers;

  protected DialogRequestStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FranklinTextView btnDlGb, FranklinTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDlGb = btnDlGb;
    this.content = content;
  }

  public abstract void setHandlers(@Nullable RequestStatsDialog handlers);

  @Nullable
  public RequestStatsDialog getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static DialogRequestStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRequestStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<DialogRequestStatsBinding>inflateInternal(inflater, R.layout.dialog_request_stats, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRequestStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRequestStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself, for example as a dialog's content.
    return ViewDataBinding.<DialogRequestStatsBinding>inflateInternal(inflater, R.layout.dialog_request_stats, null, false, component);
  }

  public static DialogRequestStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRequestStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRequestStatsBinding)bind(component, view, R.layout.dialog_request_stats);
  }
}
