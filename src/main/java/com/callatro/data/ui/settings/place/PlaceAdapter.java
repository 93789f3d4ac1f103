/*
 * Fills the place suggestion list. Each row is bound to one PlaceAddress through data binding, and
 * a tap sends that address as text to the PlacePresenter given at construction.
 */
package com.callatro.data.ui.settings.place;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.databinding.ItemPlaceAddressBinding;
import com.callatro.data.model.PlaceAddress;
import com.callatro.data.ui.base.BaseListAdapter;

public class PlaceAdapter extends BaseListAdapter<PlaceAddress, PlaceAdapter.PlaceViewHolder> {

  private PlacePresenter presenter;

  public PlaceAdapter(PlacePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public PlaceViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
    return new PlaceViewHolder(getLayoutInflater(parent.getContext())
        .inflate(R.layout.item_place_address, parent, false));
  }

  @Override
  public void onBindViewHolder(PlaceViewHolder vh, final int pos) {
    vh.binding.setAddress(getItem(pos));

    vh.binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Builds the selected text as street, one space, then city, so "Main St" and "Springfield"
        // give "Main St Springfield". The item is looked up again at click time by the position
        // captured at bind time.
        presenter.onAddressSelected(getItem(pos).getStreet().concat(" ").concat(getItem(pos).getCity()));
      }
    });
  }

  public class PlaceViewHolder extends RecyclerView.ViewHolder {

    ItemPlaceAddressBinding binding;

    public PlaceViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }
  }
}
