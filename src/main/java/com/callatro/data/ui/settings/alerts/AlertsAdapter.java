package com.callatro.data.ui.settings.alerts;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.databinding.ItemAlertBinding;
import com.callatro.data.ui.base.BaseListAdapter;
import com.callatro.data.util.FormatUtil;

public class AlertsAdapter extends BaseListAdapter<Long, AlertsAdapter.AlertViewHolder> {

  private AlertsPresenter presenter;

  public AlertsAdapter(AlertsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new AlertViewHolder(getLayoutInflater(parent.getContext())
        .inflate(R.layout.item_alert, parent, false));
  }

  @Override
  public void onBindViewHolder(AlertViewHolder vh, final int pos) {
    vh.binding.tvTitle.setText(FormatUtil.getStringFromBytes(getItem(pos)));

    vh.binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onAlertClicked(pos);
      }
    });
  }

  public class AlertViewHolder extends RecyclerView.ViewHolder {

    ItemAlertBinding binding;

    public AlertViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }
  }
}
