/*
 * Drives the item_city row: the city name, a usage description and a progress value follow the
 * wifi flag, total and CityDataUsage record. Setters store the value, mark one bit of mDirtyFlags
 * under the object lock, announce the change and request a rebind; executeBindings snapshots and
 * clears those bits and refreshes only the affected views. Bit 0x8 stands for a full refresh, set
 * by invalidateAll, which the constructor calls last.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.callatro.data.model.CityDataUsage;
import com.callatro.data.widget.FranklinTextView;
import com.callatro.data.widget.progress.HorizontalProgress;

public class ItemCityBindingImpl extends ItemCityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null, so mapBindings does no id lookups for this row.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the root RelativeLayout, 1 the name, 2 the description, 3 the progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HorizontalProgress) bindings[3]
        , (FranklinTextView) bindings[2]
        , (FranklinTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.spBar.setTag(null);
    this.tvDescription.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // mDirtyFlags has just been set to all ones by its initializer; this narrows it to 0x8, which
    // still reaches every view on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, dropping pending bits, which is fine because 0x8 passes 0xa,
        // 0xb and 0xf.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false and leave state unchanged; null for id 5 or 2 fails on unboxing.
    if (5 == variableId) {
      setIsWifi((Boolean) variable);
    }
    else if (8 == variableId) {
      setUsage((CityDataUsage) variable);
    }
    else if (2 == variableId) {
      setTotal((Long) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsWifi(boolean IsWifi) {
    this.mIsWifi = IsWifi;
    synchronized(this) {
      // 0x1 & 0xb is nonzero, so the progress and description change with the wifi flag while the
      // city name does not.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setTotal(long Total) {
    this.mTotal = Total;
    synchronized(this) {
      // 0x4 passes only 0xf, so a new total touches just the description.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setUsage(@Nullable CityDataUsage Usage) {
    this.mUsage = Usage;
    synchronized(this) {
      // 0x2 passes all three masks, as every view reads the usage record.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing in one locked step keeps a concurrent setter's bit for the next pass.
      mDirtyFlags = 0;
    }
    int spBarProgressUsageMB = 0;
    long total = mTotal;
    boolean isWifi = mIsWifi;
    String tvDescriptionUsageFormattedText = null;
    String tvNameUsageCity = null;
    CityDataUsage usage = mUsage;

    if ((dirtyFlags & 0xfL) != 0) {



        // Example: after only setTotal, dirtyFlags is 0x4, 0x4 & 0xa is 0, and the city name is
        // neither read nor re-set.
        if (((dirtyFlags & 0xaL) != 0)) {
            if (usage != null) {
                // read usage.city
                tvNameUsageCity = usage.getCity();
            }
        }

        if (((dirtyFlags & 0xbL) != 0)) {
            if (usage != null) {
                // read usage.getUsageMB(isWifi)
                spBarProgressUsageMB = usage.getUsageMB(isWifi);
            }
        }
        if (usage != null) {
            // read usage.getUsageFormattedText(total, isWifi)
            tvDescriptionUsageFormattedText = usage.getUsageFormattedText(total, isWifi);
        }
    }
    // If usage is null here the bar is set to 0 and both texts below to null.
    if ((dirtyFlags & 0xbL) != 0) {

        this.spBar.setProgress(spBarProgressUsageMB);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        TextViewBindingAdapter.setText(this.tvDescription, tvDescriptionUsageFormattedText);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        TextViewBindingAdapter.setText(this.tvName, tvNameUsageCity);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isWifi
      flag 1 (0x2L): usage
      flag 2 (0x4L): total
      flag 3 (0x8L): null
    flag mapping end*/
}
