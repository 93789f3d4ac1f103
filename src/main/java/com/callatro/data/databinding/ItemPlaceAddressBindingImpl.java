/*
 * Fills the item_place_address row's title with the address street and its subtitle with the city.
 * setAddress stores the record, sets bit 0x1 under the object lock, announces the change and
 * requests a rebind; executeBindings takes and clears the flags and rewrites both texts whenever
 * bit 0x1 or the refresh bit 0x2 is set. The constructor ends with invalidateAll so the first pass
 * writes the texts even before any address is given.
 */
package com.callatro.data.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callatro.data.R;
import com.callatro.data.model.PlaceAddress;
import com.callatro.data.widget.FranklinTextView;

public class ItemPlaceAddressBindingImpl extends ItemPlaceAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 3 is found by R.id.imageView, the slot the constructor casts to ImageView.
    sViewsWithIds.put(R.id.imageView, 3);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ItemPlaceAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the root FrameLayout, 1 the title, 2 the subtitle, 3 the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPlaceAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (FranklinTextView) bindings[2]
        , (FranklinTextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The image, taken through the id table, keeps its tag; only the root and the two texts are
    // cleared.
    this.mboundView0.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to 0x2 so the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 & 0x3 is nonzero, so both texts are rewritten on the next pass.
        mDirtyFlags = 0x2L;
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
    // Any id but 3 returns false and changes nothing.
    if (3 == variableId) {
      setAddress((PlaceAddress) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAddress(@Nullable PlaceAddress Address) {
    this.mAddress = Address;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear in one locked step, so a later setAddress marks a new pass instead of
      // being lost.
      mDirtyFlags = 0;
    }
    String tvSubtitleAddressCity = null;
    String tvTitleAddressStreet = null;
    PlaceAddress address = mAddress;

    // Both fields are read together because one bit covers the whole address.
    if ((dirtyFlags & 0x3L) != 0) {



        if (address != null) {
            // read address.city
            tvSubtitleAddressCity = address.getCity();
            // read address.street
            tvTitleAddressStreet = address.getStreet();
        }
    }
    // With a null address both texts are set to null, clearing the row.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvSubtitle, tvSubtitleAddressCity);
        TextViewBindingAdapter.setText(this.tvTitle, tvTitleAddressStreet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): address
      flag 1 (0x2L): null
    flag mapping end*/
}
