/*
 * Hosts the savings list. It builds the RecyclerView with a SavingsAdapter and swipe-to-refresh,
 * forwards every item callback to the injected presenter, and carries out the presenter's display
 * requests. Injection runs inside onCreateView, before the adapter can bind any item that would
 * call the presenter.
 */
package com.callatro.data.ui.main.savings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.databinding.FragmentSavingsBinding;
import com.callatro.data.ui.base.BaseFragment;
import com.callatro.data.ui.main.StatusDialog;

import java.util.List;

public class SavingsFragment extends BaseFragment<SavingsPresenter> implements SavingsContract.View {

    private SavingsAdapter adapter;
    private FragmentSavingsBinding binding;


    /**
     * Each callback only forwards to the presenter. onUrlSelected and onQuestionDetailsClick reach
     * package-private presenter methods that are not part of the contract.
     */
    private final SavingsAdapter.AdapterInteractor adapterInteractor = new SavingsAdapter.AdapterInteractor() {
        @Override
        public void onResponseClick(SavingsItem question, String answer) {
            presenter.onAnswerSelected(question, answer);
        }

        @Override
        public void onUrlSelected(SavingsItem item, String url) {
            presenter.onUrlSelected(item, url);
        }

        @Override
        public void onQuestionDetailsClick(SavingsResponse.Question question) {
            presenter.onQuestionDetailsClick(question);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_savings, container, false);
        // Fills the presenter field inherited from BaseFragment; the interactor above needs it
        // once items are bound.
        getComponent().inject(this);

        adapter = new SavingsAdapter(adapterInteractor, getContext());
        binding.rvSavings.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvSavings.setEmptyView(binding.emptySavings);
        binding.rvSavings.setAdapter(adapter);

        binding.swipeRefresh.setColorSchemeResources(R.color.tab_active);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always passes reset true. The presenter's own loads on attach and on a
                // page change pass false.
                presenter.updateSavings(true);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void showSavings(List<SavingsItem> prioritySavings) {
        // Stops the refresh spinner whichever load delivered the list, then lets the adapter split
        // the items into visible and hidden.
        binding.swipeRefresh.setRefreshing(false);
        adapter.updateData(prioritySavings);
    }

    @Override
    public boolean removeSaving(SavingsItem item) {
        return adapter.removeItem(item);
    }



    @Override
    public void showStatusDialog(CharSequence advice) {
        FragmentManager manager = getChildFragmentManager();
        // Pairs the advice text with a fixed title string. The dialog is shown on the child
        // fragment manager with an empty tag.
        StatusDialog dialog = StatusDialog.newInstance(advice, getString(R.string.title_status_dialog_description));
        dialog.show(manager, "");
    }
}
