/*
 * Drives the home screen. On attach it loads cycle and day usage from DataSource, derives a status
 * with StatusFactory, and pushes the status, header and body built by ContentFactory to the view.
 * Bus events then update parts separately: a filter change rebuilds all three for the new data
 * type, new cycle usage rebuilds header and status, and new day usage rebuilds the body. A pager
 * event for the home page reloads savings. Savings answers and link taps are queued through
 * SavingsUploadingWorker and logged to Amplitude.
 */
package com.callatro.data.ui.main.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.remote.MapResponseUtil;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.model.UsageByCycle;
import com.callatro.data.model.UsageByDay;
import com.callatro.data.model.busevents.FilterChange;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.ui.main.MainPresenter;
import com.callatro.data.ui.main.savings.SavingsItem;
import com.callatro.data.worker.SavingsUploadingWorker;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private Context context;
    private final AmplitudeClient amplitude;
    private final DataSource source;
    private ContentFactory contentFactory;
    private UsageByCycle usageByCycle;
    private UsageByDay usageByDay;
    private StatusFactory.Status status;
    /**
     * 0 selects mobile figures and any other value selects Wi-Fi, matching ContentFactory; the
     * screen starts on mobile.
     */
    private int dataType = 0;

    @Inject
    public HomePresenter(Bus bus, @MvpViewContext Context context, AmplitudeClient amplitude,
                         DataSource source) {
        super(bus);
        this.context = context;
        contentFactory = new ContentFactory(context);
        this.amplitude = amplitude;
        this.source = source;
    }

    @Override
    protected void onViewAttached(HomeContract.View view) {
        super.onViewAttached(view);
        // Attaching loads the savings list with isAll false.
        updateSavings(false);
    }

    @Override
    public void attachView(HomeContract.View view) {
        super.attachView(view);
        // The bus handlers and onStatusPressed read usageByCycle, usageByDay, status and view,
        // which are all set here, so this must run before them.
        usageByCycle = source.provideUsageByCycle();
        usageByDay = source.provideUsageByDay();
        status = StatusFactory.getStatus(usageByCycle, dataType, context);
        this.view.setupHeaderStatus(status.getStatusName(), status.getStatusColor());
        this.view.setupHeader(contentFactory.produceHeader(dataType, usageByCycle));
        this.view.setupBody(contentFactory.produceBody(dataType, usageByDay));
    }

    @Subscribe
    public void getFilter(FilterChange filterChange) {
        // The event is ignored when the data type is unchanged, which avoids rebuilding all three
        // parts for nothing.
        if (filterChange.isDataTypeChange(dataType)) {
            dataType = filterChange.getDataType();
            status = StatusFactory.getStatus(usageByCycle, dataType, context);
            view.setupHeaderStatus(status.getStatusName(), status.getStatusColor());
            view.setupHeader(contentFactory.produceHeader(dataType, usageByCycle));
            view.setupBody(contentFactory.produceBody(dataType, usageByDay));
        }
    }

    @Subscribe
    public void getUsageByCycle(UsageByCycle usageByCycle) {
        this.usageByCycle = usageByCycle;
        // The status depends on cycle usage, so it is recomputed whenever new cycle data arrives;
        // the body is left untouched.
        status = StatusFactory.getStatus(usageByCycle, dataType, context);
        view.setupHeader(contentFactory.produceHeader(dataType, usageByCycle));
        view.setupHeaderStatus(status.getStatusName(), status.getStatusColor());
    }

    @Subscribe
    public void getUsageByDay(UsageByDay usageByDay) {
        this.usageByDay = usageByDay;
        view.setupBody(contentFactory.produceBody(dataType, usageByDay));
    }

    @Override
    public void onStatusPressed() {
        // The message is built from the current cycle usage at the moment of the tap.
        view.showStatusDialog(status.getStatusMessage(usageByCycle));
    }

    public void onAnswerSelected(SavingsItem item, String answer) {
        long time = System.currentTimeMillis();
        String name = item.getName();
        // The answer is queued with the current time before the event is logged.
        SavingsUploadingWorker.addUpdateSettings(new SavingsAnswerRequest(time, name, answer));
        JSONObject prop = new JSONObject();
        try {
            prop.put("saving_name", item.getName());
            prop.put("saving_response", answer);
        } catch (JSONException e) {
            //Not interested about this error. Just ignore an event
        }
        // If a put fails, the event is still logged with whatever properties were already set.
        amplitude.logEvent("savings_responses", prop);
        // The refresh asks for all savings; HomeFragment skips the answered item if it still comes
        // first.
        updateSavings(true);
    }

    void onUrlSelected(SavingsItem item, String answer) {
        // Items that are not recommendations are ignored entirely: nothing is uploaded, no browser
        // opens and no event is logged.
        if(item instanceof SavingsResponse.Recommendation) {
            long time = System.currentTimeMillis();
            String name = item.getName();
            SavingsUploadingWorker.addUpdateSettings(new SavingsAnswerRequest(time, name, answer));
            String url = ((SavingsResponse.Recommendation) item).getUrl();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The browser is started from the injected view context, with the recommendation's URL
            // as the data.
            context.startActivity(browserIntent);
            JSONObject prop = new JSONObject();
            try {
                prop.put("saving_name", item.getName());
                prop.put("saving_response", answer);
            } catch (JSONException e) {
                //Not interested about this error. Just ignore an event
            }
            amplitude.logEvent("savings_responses", prop);
        }
    }

    void onQuestionDetailsClick(SavingsResponse.Question question) {
        view.showStatusDialog(question.getInfoText());
    }

    @Subscribe(tags = { @Tag("pager page") })
    public void updateDataOnCurrentPage(Integer position) {
        // Only the home page triggers a refresh, and it loads savings with isAll false.
        if(position == MainPresenter.PAGE_HOME) {
            updateSavings(false);
        }
    }

    private void updateSavings(boolean isAll) {
        // Savings are fetched and mapped on the io scheduler and then delivered on the main
        // thread. Errors go to BaseSubscriber, and onNext hands the list, which may be empty, to
        // the view.
        source.savings(isAll)
                .map(MapResponseUtil.mapSavings(source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<SavingsItem>>() {
                    @Override
                    public void onNext(List<SavingsItem> savingsItems) {
                        view.showSavings(savingsItems);
                    }
                });
    }
}
