/*
 * Shows a screen where the user types an address for home or work and picks one of the suggested
 * places. onCreate binds the layout, injects the presenter, wires the list to a PlaceAdapter and
 * hands the requested state to the presenter. While the activity is resumed, typing forwards the
 * text to the presenter. The presenter calls back through the View methods to set the title and
 * icon, fill the input and the suggestion list, show errors or close the screen.
 */
package com.callatro.data.ui.settings.place;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.databinding.ActivityPlaceBinding;
import com.callatro.data.listeners.OnTextChangeListener;
import com.callatro.data.model.PlaceAddress;
import com.callatro.data.ui.base.BaseActivity;

import java.util.List;

public class PlaceActivity extends BaseActivity<PlacePresenter> implements PlaceContract.View {

  public static final String KEY_PLACE_SCREEN_STATE = "place screen state";

  private ActivityPlaceBinding binding;

  private PlaceAdapter adapter;

  /**
   * Ignores the callback arguments and reads the whole field text, so each edit sends the full
   * current query to the presenter.
   */
  private OnTextChangeListener textChangeListener = new OnTextChangeListener() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      presenter.onAddressChanged(binding.etInput.getText().toString());
    }
  };

  public static Intent getIntent(Context context, int placeScreenState) {
    Intent intent = new Intent(context, PlaceActivity.class);
    intent.putExtra(KEY_PLACE_SCREEN_STATE, placeScreenState);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_place);

    getComponent().inject(this);

    adapter = new PlaceAdapter(presenter);

    binding.rcPlaces.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    binding.rcPlaces.setAdapter(adapter);

    // Falls back to the home state when the Intent carries no extra, for example when the activity
    // was not started through getIntent(context, state).
    int placeScreenState = getIntent().getIntExtra(KEY_PLACE_SCREEN_STATE, PlacePresenter.STATE_HOME);

    presenter.setScreenState(placeScreenState);
  }

  public void onBackClick(View v) {
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The listener is attached only while resumed and removed in onPause. Text changes made while
    // the activity is not resumed, including ones from setAddressSearchQuery, are therefore not
    // sent to the presenter.
    binding.etInput.addTextChangedListener(textChangeListener);
  }

  @Override
  protected void onPause() {
    super.onPause();
    binding.etInput.removeTextChangedListener(textChangeListener);
  }

  @Override
  public void setupScreen(final String title, final int icon) {
    binding.tvTitle.setText(title);
    binding.imgPlace.setImageResource(icon);
  }

  @Override
  public void setAddressSearchQuery(String address) {
    binding.etInput.setText(address);
  }

  @Override
  public void setAddressHintsList(List<PlaceAddress> addresses) {
    adapter.updateData(addresses);
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  public void showErrorMessage(String message) {
    showLongToast(message);
  }
}
