/*
 * Holds the typed handles and bindable state for the item_city row: a progress bar and name and
 * description texts, plus a wifi flag, a total and a CityDataUsage record. The setters are
 * abstract and a subclass pushes values into the views, while the getters here just return the
 * protected fields. The static inflate and bind factories all reach ViewDataBinding with
 * R.layout.item_city, supplying the default component when none is given.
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
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.widget.FranklinTextView;
import com.callatro.data.widget.progress.HorizontalProgress;

@SuppressWarnings("unchecked")
public abstract class ItemCityBinding extends ViewDataBinding {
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
   * Nullable; getUsage returns it unchecked, so a row without a city record yields null here.
   */
  @Bindable
  protected CityDataUsage mUsage;

  /**
   * Unlike the app row there is no image handle, so only three views come in, each resolved by the
   * subclass and fixed for the binding's life.
   */
  protected ItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalProgress spBar, FranklinTextView tvDescription, FranklinTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spBar = spBar;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  public abstract void setIsWifi(boolean IsWifi);

  public boolean getIsWifi() {
    return mIsWifi;
  }

  public abstract void setTotal(long Total);

  public long getTotal() {
    return mTotal;
  }

  public abstract void setUsage(@Nullable CityDataUsage Usage);

  @Nullable
  public CityDataUsage getUsage() {
    return mUsage;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied and the caller
    // attaches the view.
    return ViewDataBinding.<ItemCityBinding>inflateInternal(inflater, R.layout.item_city, null, false, component);
  }

  public static ItemCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes the view was inflated from item_city and its binding has this type.
    return (ItemCityBinding)bind(component, view, R.layout.item_city);
  }
}
