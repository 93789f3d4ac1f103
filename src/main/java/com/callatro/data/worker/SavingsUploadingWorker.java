/*
 * Uploads the user's answers to savings questions as background work, then refreshes the savings
 * data. Callers enqueue a run either through addUpdateSettings, which serialises one answer to
 * JSON in the work input, or through start, which only retries answers already pending. doWork
 * injects the data source and loads the pending answer set. It then adds and stores the new
 * answer, and sendAnswers posts every pending answer, requests the savings data once and reloads
 * the pending set from the data source.
 */
package com.callatro.data.worker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.callatro.data.FranklinApplication;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.response.BaseFranklinResponse;
import com.callatro.data.data.remote.response.SavingsAnswerResponse;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.ui.base.BaseSubscriber;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class SavingsUploadingWorker extends Worker {

    /**
     * Shared by addUpdateSettings, which writes the JSON answer under this key, and by doWork,
     * which reads it back.
     */
    private static final String KEY_SAVING_ANSWER = "key saving answer";

    @Inject
    public DataSource source;

    /**
     * Pending answers; after each change the whole set is written back through
     * source.setAnsweredQuestions.
     */
    private Set<SavingsAnswerRequest> answersToSend;


    public SavingsUploadingWorker(@NonNull Context context,
                                      @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("ART_TAG", "SavingsUploadingWorker start");
        if (source == null) {
            FranklinApplication.get(getApplicationContext()).getComponent().inject(this);
            answersToSend = source.getAnsweredQuestions();
        }
        String value = getInputData().getString(KEY_SAVING_ANSWER);
        // A missing value means the run came from start, so only answers that were already pending
        // are sent.
        if (value != null) {
            SavingsAnswerRequest request = new Gson().fromJson(value, SavingsAnswerRequest.class);
            addAnswer(request);
        }

        sendAnswers();


        Log.d("ART_TAG", "SavingsUploadingWorker end doWork");
        // Success is returned whatever the upload outcome; failures are only logged by the
        // subscriber.
        return Result.success();
    }

    private void sendAnswers() {
        // With nothing pending no request is made at all, not even the savings refresh.
        if (answersToSend.isEmpty()) return;

        // defer reads answersToSend when the chain is subscribed, not when it is built.
        Observable.defer(new Func0<Observable<SavingsAnswerRequest>>() {
            @Override
            public Observable<SavingsAnswerRequest> call() {
                return Observable.from(answersToSend);
            }
        })
                .flatMap(new Func1<SavingsAnswerRequest, Observable<? extends BaseFranklinResponse>>() {
                    @Override
                    public Observable<? extends BaseFranklinResponse> call(SavingsAnswerRequest answerRequest) {
                        return source.savingsAnswer(answerRequest.name, answerRequest.response, answerRequest.time)
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SavingsAnswerResponse>>() {
                                    @Override
                                    public Observable<SavingsAnswerResponse> call(Throwable throwable) {
                                        return Observable.just(new SavingsAnswerResponse());
                                    }
                                });
                    }
                })
                .toList()
                .switchMap(new Func1<List<BaseFranklinResponse>, Observable<SavingsResponse>>() {
                    @Override
                    public Observable<SavingsResponse> call(List<BaseFranklinResponse> responses) {
                        Log.d("ART_TAG", "SavingsUploadingWorker Observable");
                        return source.savings(true);
                    }
                })
                .subscribe(new BaseSubscriber<SavingsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("api savings", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(SavingsResponse savingsResponse) {
                        // reload the pending answers from storage
                        answersToSend = source.getAnsweredQuestions();
                    }
                });
    }

    /**
     * Adds the answer and then writes the whole set back, so the stored copy matches the one in
     * memory; a request equal to one already pending is kept only once.
     */
    private synchronized void addAnswer(SavingsAnswerRequest request) {
        answersToSend.add(request);
        source.setAnsweredQuestions(answersToSend);
    }


    /**
     * Serialises the answer with Gson and enqueues a one-time run tagged with the class's simple
     * name.
     */
    public static void addUpdateSettings(SavingsAnswerRequest request) {
        Data inputData = new Data.Builder()
                .putString(KEY_SAVING_ANSWER, new Gson().toJson(request))
                .build();

        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SavingsUploadingWorker.class)
                        .setInputData(inputData)
                        .addTag(SavingsUploadingWorker.class.getSimpleName())
                        .build();
        WorkManager.getInstance().enqueue(workRequest);
    }

    /**
     * Enqueues a run with no input data, so doWork finds no answer under the key and only retries
     * the pending ones.
     */
    public static void start() {
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SavingsUploadingWorker.class)
                        .addTag(SavingsUploadingWorker.class.getSimpleName())
                        .build();
        WorkManager.getInstance().enqueue(workRequest);
    }
}
