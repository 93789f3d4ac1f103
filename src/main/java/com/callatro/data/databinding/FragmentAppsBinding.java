/*
 * Declares the typed view holder for the fragment_apps layout. Each public final field holds one
 * view from that layout. The static inflate helpers create an instance by inflating the layout,
 * and bind attaches to a view that is already inflated. The overloads that take no component pass
 * the default DataBindingComponent, and every path ends in ViewDataBinding.inflateInternal or
 * bind. The one bindable variable is an AppsFragment kept in mHandlers. It is written through the
 * abstract setHandlers, read back through getHandlers, and turned into the arrow buttons' click
 * listeners by FragmentAppsBindingImpl.
 */
package com.callatro.data.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callatro.data.ui.main.apps.AppsFragment;
import com.callatro.data.widget.ChartView;
import com.callatro.data.widget.FranklinTextView;
import com.callatro.data.widget.RecyclerViewEmptySupport;

public abstract class FragmentAppsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appsListProgressBar;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final CardView cntrAppsList;

  @NonNull
  public final CardView cntrChart;

  @NonNull
  public final LinearLayout cntrLoad;

  @NonNull
  public final FranklinTextView emptyApps;

  @NonNull
  public final ChartView myChart;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RecyclerViewEmptySupport rvApps;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FranklinTextView tvChartTitle;

  /**
   * Stays null until setHandlers runs, and getHandlers returns it unchanged. A null value leaves
   * both arrow buttons without a click listener after the next rebind.
   */
  @Bindable
  protected AppsFragment mHandlers;

  /**
   * The views come in already located and cast by the subclass, and are only stored here. The
   * first three arguments go to ViewDataBinding, where _localFieldCount is the number of
   * observable fields to watch (0 in FragmentAppsBindingImpl).
   */
  protected FragmentAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appsListProgressBar, ImageView btnNext, ImageView btnPrev, CardView cntrAppsList,
      CardView cntrChart, LinearLayout cntrLoad, FranklinTextView emptyApps, ChartView myChart,
      NestedScrollView nestedScroll, FrameLayout progressContainer,
      RecyclerViewEmptySupport rvApps, SwipeRefreshLayout swipeRefresh,
      FranklinTextView tvChartTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsListProgressBar = appsListProgressBar;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.cntrAppsList = cntrAppsList;
    this.cntrChart = cntrChart;
    this.cntrLoad = cntrLoad;
    this.emptyApps = emptyApps;
    this.myChart = myChart;
    this.nestedScroll = nestedScroll;
    this.progressContainer = progressContainer;
    this.rvApps = rvApps;
    this.swipeRefresh = swipeRefresh;
    this.tvChartTitle = tvChartTitle;
  }

  /**
   * FragmentAppsBindingImpl implements this by storing the fragment, setting dirty bit 0x1 and
   * requesting a rebind, so the listeners change on the next pass, not at once.
   */
  public abstract void setHandlers(@Nullable AppsFragment handlers);

  @Nullable
  public AppsFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters for the root. It receives the root as a child only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths that have a parent end here. The cast assumes inflateInternal builds the
   * binding registered for fragment_apps.
   */
  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentAppsBinding)android.databinding.ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, com.callatro.data.R.layout.fragment_apps, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToParent false.
   */
  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAppsBinding)android.databinding.ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, com.callatro.data.R.layout.fragment_apps, null, false, component);
  }

  /**
   * Use for a view already inflated from fragment_apps; the default component is supplied.
   */
  public static FragmentAppsBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppsBinding)bind(component, view, com.callatro.data.R.layout.fragment_apps);
  }
}
