/*
 * RecyclerView adapter for the city list. updateData stores the wifi flag and overall total, then
 * passes the items to the base adapter. Each bind pushes the total, the flag and that row's usage
 * into the row's data binding and sets the progress bar scale. The total and flag are shared by
 * all rows.
 */
package com.callatro.data.ui.main.location;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.databinding.ItemCityBinding;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.ui.base.BaseListAdapter;

import java.util.List;

public class CityUsagesAdapter extends BaseListAdapter<CityDataUsage, CityUsagesAdapter.CityViewHolder> {

  private boolean showWifi;
  private long totalUsage;
  /**
   * Refers only to the most recently inflated row; binding uses each holder's own binding instead.
   */
  private ItemCityBinding binding;

  /**
   * Use this rather than the one-argument base version so the total and flag stay in step with the
   * items they were computed for.
   */
  public void updateData(List<CityDataUsage> items, boolean showWifi, long total) {
    this.showWifi = showWifi;
    this.totalUsage = total;
    super.updateData(items);
  }

  @Override
  public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    binding = DataBindingUtil.inflate(getLayoutInflater(parent.getContext()), R.layout.item_city, parent, false);
    return new CityViewHolder(binding.getRoot());
  }

  @Override
  public void onBindViewHolder(CityViewHolder holder, int position) {
    // progress bar works in megabytes
    holder.binding.spBar.setMaxProgress(totalUsage / 1048576L);
    holder.binding.setTotal(totalUsage);
    holder.binding.setIsWifi(showWifi);
    holder.binding.setUsage(getItem(position));
    holder.binding.spBar.setProgressColor(ContextCompat.getColor(holder.binding.spBar.getContext(), R.color.progressDefault));

  }

  public class CityViewHolder extends RecyclerView.ViewHolder {
    ItemCityBinding binding;

    public CityViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }
  }
}
