package com.callatro.data.ui.settings.alerts;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.callatro.data.R;
import com.callatro.data.databinding.ActivityAlertsBinding;
import com.callatro.data.ui.base.BaseActivity;

import java.util.List;

public class AlertsActivity extends BaseActivity<AlertsPresenter> implements AlertsContract.View,
    CompoundButton.OnCheckedChangeListener {

  private ActivityAlertsBinding binding;

  private AlertsAdapter adapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_alerts);

    getComponent().inject(this);

    adapter = new AlertsAdapter(presenter);

    binding.rvAlerts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    binding.rvAlerts.setAdapter(adapter);

    binding.btnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.cntAddAlert.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onAddAlertClicked();
      }
    });
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (buttonView == binding.swRecAlerts) {
      presenter.onRecAlertsChanged(isChecked);
    } else {
      presenter.onCustomAlertsChanged(isChecked);
    }
  }

  @Override
  public void showAlertsState(boolean recAlerts, boolean customAlerts) {
    binding.swRecAlerts.setOnCheckedChangeListener(null);
    binding.swCustomAlerts.setOnCheckedChangeListener(null);
    binding.swRecAlerts.setChecked(recAlerts);
    binding.swCustomAlerts.setChecked(customAlerts);
    binding.swRecAlerts.setOnCheckedChangeListener(this);
    binding.swCustomAlerts.setOnCheckedChangeListener(this);

    binding.rvAlerts.setVisibility(customAlerts ? View.VISIBLE : View.GONE);
    binding.cntAddAlert.setVisibility(customAlerts ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setAlertsList(List<Long> alerts) {
    adapter.updateData(alerts);
  }

  @Override
  public void showAlertDialog(int position, long alert) {
    AlertDialog.newInstance(position, alert).show(getSupportFragmentManager(), AlertDialog.class.getSimpleName());
  }
}
