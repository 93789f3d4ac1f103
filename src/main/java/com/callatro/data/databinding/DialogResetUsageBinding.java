/*
 * Holds the binding for the dialog_reset_usage layout: btnCancel, btnSave and a ResetUsageDialog
 * handlers variable. Its static inflate and bind factories build the binding from that layout id
 * through ViewDataBinding. Subclasses implement setHandlers to store the handler and wire both
 * buttons to it. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.callatro.data.ui.settings.plan.ResetUsageDialog;
import com.callatro.data.widget.FranklinTextView;

public abstract class DialogResetUsageBinding extends ViewDataBinding {
  @NonNull
  public final FranklinTextView btnCancel;

  @NonNull
  public final FranklinTextView btnSave;

  /**
   * Set by the subclass's setHandlers and read on every binding pass that rebuilds the two button
   * listeners.
   */
  @Bindable
  protected ResetUsageDialog mHandlers;

  protected DialogResetUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FranklinTextView btnCancel, FranklinTextView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  public abstract void setHandlers(@Nullable ResetUsageDialog handlers);

  @Nullable
  public ResetUsageDialog getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static DialogResetUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogResetUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; with false, root, which may be null, only
    // provides layout parameters.
    return ViewDataBinding.<DialogResetUsageBinding>inflateInternal(inflater, R.layout.dialog_reset_usage, root, attachToRoot, component);
  }

  @NonNull
  public static DialogResetUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogResetUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<DialogResetUsageBinding>inflateInternal(inflater, R.layout.dialog_reset_usage, null, false, component);
  }

  public static DialogResetUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResetUsageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogResetUsageBinding)bind(component, view, R.layout.dialog_reset_usage);
  }
}
