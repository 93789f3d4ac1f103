package com.callatro.data.ui.settings.settings;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import com.callatro.data.R;
import com.callatro.data.databinding.ActivitySettingsBinding;
import com.callatro.data.ui.base.BaseActivity;

public class SettingsActivity extends BaseActivity<SettingsPresenter> implements SettingsContract.View,
    CompoundButton.OnCheckedChangeListener {

  private ActivitySettingsBinding binding;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

    getComponent().inject(this);
  }

  public void onBackClick(View v) {
    finish();
  }

  public void onHomeClick(View v) {
    presenter.onHomeClicked();
  }

  public void onWorkClick(View v) {
    presenter.onWorkClicked();
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (buttonView == binding.swPrevent) {
      presenter.onPreventChanged(isChecked);
    } else {
      presenter.onStatusBarChanged(isChecked);
    }
  }

  @Override
  public void showSettings(boolean prevent, boolean statusBar, String home, String work) {
    binding.swPrevent.setOnCheckedChangeListener(null);
    binding.swStatusBar.setOnCheckedChangeListener(null);
    binding.swPrevent.setChecked(prevent);
    binding.swStatusBar.setChecked(statusBar);
    binding.swPrevent.setOnCheckedChangeListener(this);
    binding.swStatusBar.setOnCheckedChangeListener(this);

    binding.tvHome.setText(home == null ? getString(R.string.title_add_home) : home);
    binding.tvWork.setText(work == null ? getString(R.string.title_add_work) : work);
  }

  @Override
  public void openScreen(Intent intent) {
    startActivity(intent);
  }
}
