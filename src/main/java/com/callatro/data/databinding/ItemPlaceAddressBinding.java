/*
 * Holds the handles and the one bindable field for the item_place_address row: an image and title
 * and subtitle texts, driven by a PlaceAddress. setAddress is abstract so a subclass pushes the
 * address into the views, and getAddress just returns the stored field. Each static factory
 * reaches ViewDataBinding with R.layout.item_place_address, using the default component when none
 * is passed.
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
import com.callatro.data.model.PlaceAddress;
import com.callatro.data.widget.FranklinTextView;

@SuppressWarnings("unchecked")
public abstract class ItemPlaceAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FranklinTextView tvSubtitle;

  @NonNull
  public final FranklinTextView tvTitle;

  /**
   * Nullable; a null address leaves getAddress returning null.
   */
  @Bindable
  protected PlaceAddress mAddress;

  /**
   * The three views come in already resolved and are final, so they stay fixed for the binding's
   * life.
   */
  protected ItemPlaceAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FranklinTextView tvSubtitle, FranklinTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setAddress(@Nullable PlaceAddress Address);

  @Nullable
  public PlaceAddress getAddress() {
    return mAddress;
  }

  @NonNull
  public static ItemPlaceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPlaceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_place_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemPlaceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller places the root view.
    return ViewDataBinding.<ItemPlaceAddressBinding>inflateInternal(inflater, R.layout.item_place_address, null, false, component);
  }

  public static ItemPlaceAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemPlaceAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_place_address, or the cast to this binding type does not hold.
    return (ItemPlaceAddressBinding)bind(component, view, R.layout.item_place_address);
  }
}
