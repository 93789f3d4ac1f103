/*
 * Lists per-app data usage rows in a RecyclerView. Callers pass the list, the grand total and a
 * Wi-Fi flag to updateData, which stores the total and the flag before handing the list to the
 * base adapter. onBindViewHolder then applies that same total and flag to every row, along with
 * each app's icon and usage object.
 */
package com.callatro.data.ui.main.apps;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.databinding.ItemAppBinding;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.ui.base.BaseListAdapter;

import java.util.List;

import javax.inject.Inject;

public class AppsAdapter extends BaseListAdapter<AppDataUsage, AppsAdapter.AppViewHolder> {

    private boolean showWifi;
    private long totalUsage;
    private Context context;
    private ItemAppBinding binding;

    @Inject
    public AppsAdapter(@MvpViewContext Context context) {
        this.context = context;
    }

    public void updateData(List<AppDataUsage> listData, long usage, boolean showWifi) {
        // These are stored before the list is handed over, so any rebinding the base adapter
        // triggers already uses the new values.
        this.showWifi = showWifi;
        this.totalUsage = usage;

        super.updateData(listData);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(getLayoutInflater(parent.getContext()), R.layout.item_app, parent, false);
        return new AppViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppDataUsage app = data.get(position);
        holder.binding.imgLogo.setImageDrawable(app.getIcon(context));
        // The bar maximum is the total divided by 1048576 using integer division, so a total of
        // 5242880 gives 5 and any total under 1048576 gives 0.
        holder.binding.spBar.setMaxProgress(totalUsage / (1024 * 1024));
        holder.binding.setTotal(totalUsage);
        holder.binding.setIsWifi(showWifi);
        holder.binding.setUsage(app);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        ItemAppBinding binding;

        public AppViewHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }
    }

}
