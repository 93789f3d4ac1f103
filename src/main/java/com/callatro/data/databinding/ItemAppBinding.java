/*
 * Holds the typed view handles and bindable state for the item_app row: a logo image, a horizontal
 * progress bar, a name text and a description text, plus a wifi flag, a total and an AppDataUsage
 * record. The setters are abstract, so a subclass decides how a new value reaches the views, while
 * the getters here just return the protected fields that subclass writes. Every static inflate and
 * bind factory ends in ViewDataBinding with R.layout.item_app, and the default component is passed
 * when the caller gives none.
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
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.widget.FranklinTextView;
import com.callatro.data.widget.progress.HorizontalProgress;

@SuppressWarnings("unchecked")
public abstract class ItemAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final HorizontalProgress spBar;

  @NonNull
  public final FranklinTextView tvDescription;

  @NonNull
  public final FranklinTextView tvName;

  @Bindable
  protected boolean mIsWifi;

  @Bindable
  protected long mTotal;

  /**
   * Nullable; getUsage hands it back as is, so callers must handle a row that has no usage record
   * yet.
   */
  @Bindable
  protected AppDataUsage mUsage;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the four views arrive already resolved by
   * the subclass, so they are final and set once here.
   */
  protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, HorizontalProgress spBar, FranklinTextView tvDescription,
      FranklinTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.spBar = spBar;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  public abstract void setIsWifi(boolean IsWifi);

  public boolean getIsWifi() {
    return mIsWifi;
  }

  public abstract void setUsage(@Nullable AppDataUsage Usage);

  @Nullable
  public AppDataUsage getUsage() {
    return mUsage;
  }

  public abstract void setTotal(long Total);

  public long getTotal() {
    return mTotal;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so a caller needs no
    // component of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached row, and the caller must add its
    // root view to a container.
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, null, false, component);
  }

  public static ItemAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_app; the cast assumes the binding returned for it is of this
    // type.
    return (ItemAppBinding)bind(component, view, R.layout.item_app);
  }
}
