/*
 * Home screen view that renders what HomePresenter pushes through HomeContract.View and forwards
 * user taps back to it. Header and body come from ContentFactory holders. The savings area shows a
 * single card built by SavingsHelper, and answers on that card flow through adapterInteractor to
 * the presenter. lastAnswered keeps the name of the last answered item, so a refreshed list that
 * still leads with it shows the next item instead. An argument flag can open the status dialog
 * once on resume.
 */
package com.callatro.data.ui.main.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.databinding.FragmentHomeBinding;
import com.callatro.data.ui.base.BaseFragment;
import com.callatro.data.ui.main.StatusDialog;
import com.callatro.data.ui.main.savings.SavingsAdapter;
import com.callatro.data.ui.main.savings.SavingsHelper;
import com.callatro.data.ui.main.savings.SavingsItem;
import com.callatro.data.worker.SavingsUploadingWorker;

import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    public static final String TAG = "HomeFragment";
    private FragmentHomeBinding binding;
    private String lastAnswered;

    public HomeFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.setHandlers(this);
        // The presenter field is filled here by the component, through
        // HomeFragment_MembersInjector, after the binding exists.
        getComponent().inject(this);
        return binding.getRoot();
    }

    public void onResume() {
        super.onResume();
        // This flag comes from the fragment arguments and defaults to false when absent.
        boolean isStatus = getArguments() != null && getArguments().getBoolean("show_status_dialog", false);
        if (isStatus) {
            // The flag is removed before the dialog opens, so later resumes of the same fragment
            // do not open it again.
            getArguments().remove("show_status_dialog");
            // A null view is passed because onStatusClicked does not use its argument.
            onStatusClicked(null);
        }
    }

    @Override
    public void setupHeaderStatus(String statusName, int statusColor) {
        binding.tvHeaderStatus.setText(statusName);
        binding.tvHeaderStatus.setTextColor(statusColor);
    }

    @Override
    public void setupHeader(ContentFactory.HomeHeader header) {
        binding.tvHeaderDataUsed.setText(header.getDataUsed());
        // dataRemain may carry markup from ContentFactory, so it is parsed with Html.fromHtml; an
        // empty string gives empty text.
        binding.tvHeaderDataRemain.setText(Html.fromHtml(header.getDataRemain()));
        binding.tvHeaderDaysLeft.setText(header.getDaysLeft());
        binding.tvHeaderRenews.setText(header.getRenews());
    }

    @Override
    public void setupBody(ContentFactory.HomeBody body) {
        binding.tvBodyTitle.setText(body.getTitle());
        binding.tvBodyHint.setText(body.getHint());
        binding.tvBodySubtitle.setText(body.getSubTitle());
        // The subtitle is hidden when it is null or empty, which is the case for Wi-Fi or
        // unlimited plans.
        binding.tvBodySubtitle.setVisibility(body.hideSubTitle() ? View.GONE : View.VISIBLE);
        binding.progressToday.setMaxProgress(body.getProgressMax());
        binding.progressToday.setProgress(body.getProgressCur());
    }

    @Override
    public void showStatusDialog(CharSequence message) {
        Log.d(TAG, "showStatusDialog");
        FragmentManager fragmentManager = getChildFragmentManager();
        // The dialog is shown in the child fragment manager with an empty tag.
        StatusDialog.newInstance(message, getString(R.string.title_status_dialog_what_is_this)).show(fragmentManager, new String());
    }

    @Override
    public void showSavings(List<SavingsItem> savings) {
        // The previous card is cleared first, so at most one card is ever shown.
        binding.singleSavingContainer.removeAllViews();
        if (savings == null || savings.isEmpty()) {
            binding.emptySavings.setVisibility(View.VISIBLE);
            binding.singleSavingContainer.setVisibility(View.GONE);
        } else {
            binding.emptySavings.setVisibility(View.GONE);
            binding.singleSavingContainer.setVisibility(View.VISIBLE);
            SavingsItem item = savings.get(0);
            // check if first item is same then we had answered and remove it
            if(item.getName().equals(lastAnswered)) {
                if(savings.size() < 2) {
                    binding.emptySavings.setVisibility(View.VISIBLE);
                    binding.singleSavingContainer.setVisibility(View.GONE);
                    return;
                }
                item = savings.get(1);
            }

            // Only the chosen item is rendered, and its background and elevation are replaced to
            // fit the home card.
            View root = SavingsHelper.getItemView(item, binding.singleSavingContainer, adapterInteractor);
            root.setBackgroundResource(R.drawable.bg_home_card);
            ((CardView)root).setCardElevation(0);
            binding.singleSavingContainer.addView(root);

            // Every time a recommendation card is shown, including on each refresh, an answer of
            // "no" with the current time is queued for upload.
            if(item instanceof SavingsResponse.Recommendation) {
                long time = System.currentTimeMillis();
                String name = item.getName();
                SavingsUploadingWorker.addUpdateSettings(
                        new SavingsAnswerRequest(time, name, "no"));
            }
        }
    }

    public void onStatusClicked(android.view.View view) {
        Log.d(TAG, "onStatusClicked");
        // presenter may still be null before injection, and in that case the tap is ignored.
        if (presenter != null) {
            presenter.onStatusPressed();
        }
    }

    public HomePresenter getPresenter() {
        return presenter;
    }

    private final SavingsAdapter.AdapterInteractor adapterInteractor = new SavingsAdapter.AdapterInteractor() {

        @Override
        public void onResponseClick(SavingsItem item, String answer) {
            //remove all views we dont need them anymore here
            binding.singleSavingContainer.removeAllViews();
            // The presenter queues the answer and starts a full refresh. That refreshed list is
            // delivered through the main-thread scheduler, after lastAnswered has been set below.
            presenter.onAnswerSelected(item, answer);
            lastAnswered = item.getName();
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
}
