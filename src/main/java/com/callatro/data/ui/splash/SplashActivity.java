package com.callatro.data.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.callatro.data.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent().inject(this);
  }

  @Override
  public void openScreen(Intent intent) {
    startActivity(intent);
    finish();
  }
}
