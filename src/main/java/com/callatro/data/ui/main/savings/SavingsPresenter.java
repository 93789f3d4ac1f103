/*
 * Loads savings items and reacts to the user's answers. Each load fetches from DataSource on the
 * io scheduler, maps the response into a list of SavingsItem, and delivers it to the view on the
 * main thread. Answers and link taps are queued for upload via SavingsUploadingWorker and logged
 * to Amplitude as "savings_responses". Loads start on view attach, on pull-to-refresh and whenever
 * the bus reports the savings pager page as current.
 */
package com.callatro.data.ui.main.savings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.callatro.data.ApplicationContext;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.remote.MapResponseUtil;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.ui.main.MainPresenter;
import com.callatro.data.worker.SavingsUploadingWorker;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SavingsPresenter extends BasePresenter<SavingsContract.View> implements SavingsContract.Presenter {

    private final DataSource source;
    private final Context context;
    private final AmplitudeClient amplitude;

    @Inject
    public SavingsPresenter(Bus bus,
                            DataSource source,
                            @ApplicationContext Context context,
                            AmplitudeClient amplitude) {
        super(bus);
        this.source = source;
        this.context = context;
        this.amplitude = amplitude;
    }


    @Override
    protected void onViewAttached(SavingsContract.View view) {
        super.onViewAttached(view);
        updateSavings(false);
    }


    @Override
    public void updateSavings(boolean reset) {
        // The reset flag is passed straight to source.savings. Only onNext is overridden here, so
        // errors are left to BaseSubscriber.
        source.savings(reset)
                .map(MapResponseUtil.mapSavings(source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<SavingsItem>>() {
                    @Override
                    public void onNext(List<SavingsItem> prioritySavings) {
                        view.showSavings(prioritySavings);
                    }
                });
    }

    @Override
    public void onAnswerSelected(SavingsItem item, String answer) {

        // Removal doubles as a guard. An item that is not in the visible list, such as one removed
        // by an earlier tap, is neither uploaded nor logged.
        if (!view.removeSaving(item)) {
            return;
        }

        SavingsUploadingWorker.addUpdateSettings(new SavingsAnswerRequest(
                System.currentTimeMillis(),
                item.getName(),
                answer));

        // Send event to Amplitude
        JSONObject eventProperties = new JSONObject();
        // If a put fails, that property is left out, but the event is still logged.
        try {
            eventProperties.put("saving_name", item.getName());
            eventProperties.put("saving_response", answer);
        } catch (JSONException e) {
            // ignore
        }
        amplitude.logEvent("savings_responses", eventProperties);
    }

    void onUrlSelected(SavingsItem item, String url) {

        // Only recommendations act on a link tap; for any other item type the call does nothing.
        if (item instanceof SavingsResponse.Recommendation) {

            // The url argument is what gets uploaded as the answer. The browser opens the
            // recommendation's own getUrl value.
            SavingsUploadingWorker.addUpdateSettings(new SavingsAnswerRequest(
                    System.currentTimeMillis(),
                    item.getName(),
                    url));

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((SavingsResponse.Recommendation) item).getUrl()));
            // Started from the injected application context.
            context.startActivity(intent);

            // Send event to Amplitude
            JSONObject eventProperties = new JSONObject();
            try {
                eventProperties.put("saving_name", item.getName());
                eventProperties.put("saving_response", url);
            } catch (JSONException e) {
                // ignore
            }
            amplitude.logEvent("savings_responses", eventProperties);
        }
    }

    void onQuestionDetailsClick(SavingsResponse.Question question) {
        // Shows the question's info text in the status dialog.
        view.showStatusDialog(question.getInfoText());
    }

    // Refresh when the savings page becomes the current pager page
    @Subscribe(tags = {@Tag("pager page")})
    public void updateDataOnCurrentPage(Integer currentPage) {
        // Loads without reset, and only for the savings page; other pages are ignored.
        if (currentPage == MainPresenter.PAGE_SAVINGS) {
            updateSavings(false);
        }
    }
}
