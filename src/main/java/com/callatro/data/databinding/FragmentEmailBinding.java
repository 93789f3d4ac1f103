/*
 * Declares the typed view holder for the fragment_email layout. It exposes the OK button, card
 * container, text input, loading indicator and three text views as final fields. Instances come
 * from the static inflate overloads, which inflate the layout, or from bind, which attaches to a
 * view already inflated from it. Overloads without a component pass the default
 * DataBindingComponent, and each result is cast from the ViewDataBinding helpers. The only
 * bindable variable is an EmailFragment in mHandlers, written by the abstract setHandlers and read
 * by getHandlers.
 */
package com.callatro.data.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callatro.data.ui.onboarding.email.EmailFragment;
import com.callatro.data.widget.FranklinButton;
import com.callatro.data.widget.FranklinEditText;
import com.callatro.data.widget.FranklinTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentEmailBinding extends ViewDataBinding {
  @NonNull
  public final FranklinButton btnOk;

  @NonNull
  public final LinearLayout cardBg;

  @NonNull
  public final FranklinEditText etInput;

  @NonNull
  public final AVLoadingIndicatorView indProgress;

  @NonNull
  public final FranklinTextView tvError;

  @NonNull
  public final FranklinTextView tvFragmentName;

  @NonNull
  public final FranklinTextView tvTitle;

  /**
   * Null until setHandlers runs. While it is null, the OK button has no click listener after a
   * rebind.
   */
  @Bindable
  protected EmailFragment mHandlers;

  /**
   * Only stores the views it receives. The base class keeps the component, the root and the count
   * of observed local fields.
   */
  protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FranklinButton btnOk, LinearLayout cardBg, FranklinEditText etInput,
      AVLoadingIndicatorView indProgress, FranklinTextView tvError,
      FranklinTextView tvFragmentName, FranklinTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.cardBg = cardBg;
    this.etInput = etInput;
    this.indProgress = indProgress;
    this.tvError = tvError;
    this.tvFragmentName = tvFragmentName;
    this.tvTitle = tvTitle;
  }

  /**
   * FragmentEmailBindingImpl stores the fragment, marks dirty bit 0x1 and requests a rebind, so
   * the OK listener changes on the next pass.
   */
  public abstract void setHandlers(@Nullable EmailFragment handlers);

  @Nullable
  public EmailFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters for the root. It receives the root as a child only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate with a parent ends here, casting the inflateInternal result for the
   * fragment_email layout.
   */
  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentEmailBinding)android.databinding.ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, com.callatro.data.R.layout.fragment_email, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEmailBinding)android.databinding.ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, com.callatro.data.R.layout.fragment_email, null, false, component);
  }

  /**
   * For a view already inflated from fragment_email; the default component is supplied.
   */
  public static FragmentEmailBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmailBinding)bind(component, view, com.callatro.data.R.layout.fragment_email);
  }
}
