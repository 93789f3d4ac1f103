/*
 * Holds the binding for the dialog_status layout: btnDlGb, the btnMenu image, content, title and a
 * StatusDialog handlers variable. Static inflate and bind factories create the binding from that
 * layout id through ViewDataBinding. Subclasses implement setHandlers, which stores the handler
 * and schedules wiring of the click listener. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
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
import com.callatro.data.ui.main.StatusDialog;
import com.callatro.data.widget.FranklinTextView;

public abstract class DialogStatusBinding extends ViewDataBinding {
  @NonNull
  public final FranklinTextView btnDlGb;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final FranklinTextView content;

  @NonNull
  public final FranklinTextView title;

  /**
   * Set by the subclass's setHandlers and read on each binding pass that builds the click listener
   * for btnDlGb.
   */
  @Bindable
  protected StatusDialog mHandlers;

  /**
   * Views arrive in field order, btnDlGb, btnMenu, content, title, which the subclass must match
   * when it unpacks its slot array.
   */
  protected DialogStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FranklinTextView btnDlGb, ImageView btnMenu, FranklinTextView content,
      FranklinTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDlGb = btnDlGb;
    this.btnMenu = btnMenu;
    this.content = content;
    this.title = title;
  }

  public abstract void setHandlers(@Nullable StatusDialog handlers);

  @Nullable
  public StatusDialog getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, root, which may be null, only
    // supplies layout parameters.
    return ViewDataBinding.<DialogStatusBinding>inflateInternal(inflater, R.layout.dialog_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<DialogStatusBinding>inflateInternal(inflater, R.layout.dialog_status, null, false, component);
  }

  public static DialogStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStatusBinding)bind(component, view, R.layout.dialog_status);
  }
}
