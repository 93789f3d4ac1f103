package com.callatro.data.data.remote;

import com.callatro.data.data.DataSource;
import com.callatro.data.data.remote.exception.ApiException;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.response.BaseFranklinResponse;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.ui.main.savings.SavingsItem;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;
import rx.Observable;
import rx.functions.Func1;

public final class MapResponseUtil {

    private MapResponseUtil() {
    }

    /** A 2xx response gives its body; any other becomes an ApiException with the server's "message". */
    public static <T> Observable.Transformer<Response<T>, T> convertResponse() {
        return new Observable.Transformer<Response<T>, T>() {
            @Override
            public Observable<T> call(Observable<Response<T>> responses) {
                return responses.flatMap(new Func1<Response<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(Response<T> response) {
                        if (response.isSuccessful()) {
                            return Observable.just(response.body());
                        }
                        return Observable.error(
                                new ApiException(response.code(), response.message(), getApiMessage(response)));
                    }
                });
            }
        };
    }

    private static String getApiMessage(Response<?> response) {
        try {
            BaseFranklinResponse error = new Gson().fromJson(response.errorBody().string(), BaseFranklinResponse.class);
            return error == null || error.message == null ? "" : error.message;
        } catch (IOException | JsonParseException e) {
            return "";
        }
    }

    /**
     * The savings as one list for the Home and Savings tabs: questions, advice and recommendations,
     * without the questions already answered, highest priority first.
     */
    public static Func1<SavingsResponse, List<SavingsItem>> mapSavings(final DataSource source) {
        return new Func1<SavingsResponse, List<SavingsItem>>() {
            @Override
            public List<SavingsItem> call(SavingsResponse response) {
                List<SavingsItem> items = new ArrayList<>();
                if (response == null) {
                    return items;
                }
                Set<String> answered = new HashSet<>();
                for (SavingsAnswerRequest answer : source.getAnsweredQuestions()) {
                    answered.add(answer.name);
                }
                for (SavingsResponse.Question question : response.question) {
                    if (!answered.contains(question.getName())) {
                        items.add(question);
                    }
                }
                items.addAll(response.advice);
                items.addAll(response.recommendation);
                Collections.sort(items, new Comparator<SavingsItem>() {
                    @Override
                    public int compare(SavingsItem first, SavingsItem second) {
                        return second.getPriority() - first.getPriority();
                    }
                });
                return items;
            }
        };
    }
}
