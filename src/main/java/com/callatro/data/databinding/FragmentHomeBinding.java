/*
 * Declares the typed view holder for the fragment_home layout. Fourteen final fields hold its
 * buttons, scroll container, progress circle, saving container, and header and body text views.
 * The static inflate overloads inflate the layout, and bind attaches to a view already inflated
 * from it. Each overload falls back to the default DataBindingComponent when none is given and
 * casts the ViewDataBinding result to this type. The bindable HomeFragment in mHandlers is set
 * through the abstract setHandlers and returned unchanged by getHandlers.
 */
package com.callatro.data.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callatro.data.ui.main.home.HomeFragment;
import com.callatro.data.widget.FranklinTextView;
import com.callatro.data.widget.progress.CircleProgress;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LinearLayout emptySavings;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CircleProgress progressToday;

  @NonNull
  public final FrameLayout singleSavingContainer;

  @NonNull
  public final FranklinTextView tvBodyHint;

  @NonNull
  public final FranklinTextView tvBodySubtitle;

  @NonNull
  public final FranklinTextView tvBodyTitle;

  @NonNull
  public final FranklinTextView tvHeaderDataRemain;

  @NonNull
  public final FranklinTextView tvHeaderDataUsed;

  @NonNull
  public final FranklinTextView tvHeaderDaysLeft;

  @NonNull
  public final FranklinTextView tvHeaderRenews;

  @NonNull
  public final FranklinTextView tvHeaderStatus;

  /**
   * Null until setHandlers runs, and read back as is by getHandlers.
   */
  @Bindable
  protected HomeFragment mHandlers;

  /**
   * Stores the views it is given without checks. The first three arguments go to ViewDataBinding,
   * which keeps the component, the root and the number of observed local fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnInfo, ImageView btnMenu, LinearLayout emptySavings,
      NestedScrollView nestedScroll, CircleProgress progressToday,
      FrameLayout singleSavingContainer, FranklinTextView tvBodyHint,
      FranklinTextView tvBodySubtitle, FranklinTextView tvBodyTitle,
      FranklinTextView tvHeaderDataRemain, FranklinTextView tvHeaderDataUsed,
      FranklinTextView tvHeaderDaysLeft, FranklinTextView tvHeaderRenews,
      FranklinTextView tvHeaderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnMenu = btnMenu;
    this.emptySavings = emptySavings;
    this.nestedScroll = nestedScroll;
    this.progressToday = progressToday;
    this.singleSavingContainer = singleSavingContainer;
    this.tvBodyHint = tvBodyHint;
    this.tvBodySubtitle = tvBodySubtitle;
    this.tvBodyTitle = tvBodyTitle;
    this.tvHeaderDataRemain = tvHeaderDataRemain;
    this.tvHeaderDataUsed = tvHeaderDataUsed;
    this.tvHeaderDaysLeft = tvHeaderDaysLeft;
    this.tvHeaderRenews = tvHeaderRenews;
    this.tvHeaderStatus = tvHeaderStatus;
  }

  /**
   * Abstract, so storing the fragment and scheduling a rebind are left to the implementing class.
   */
  public abstract void setHandlers(@Nullable HomeFragment handlers);

  @Nullable
  public HomeFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters for the root. It receives the root as a child only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here, casting the inflateInternal result built for the
   * fragment_home layout.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentHomeBinding)android.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.callatro.data.R.layout.fragment_home, parent, attachToParent, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToParent false.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeBinding)android.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.callatro.data.R.layout.fragment_home, null, false, component);
  }

  /**
   * For a view already inflated from fragment_home; passes the default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for the fragment_home layout.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, com.callatro.data.R.layout.fragment_home);
  }
}
