/*
 * Savings reply holding three item lists (questions, advice and recommendations) plus a timestamp.
 * Each item type implements SavingsItem with a name and a priority, and turns its HTML text into
 * styled text through Html.fromHtml. Question and Advice also map specific names to drawable
 * resources and return View visibility constants, so layouts can bind these values directly to
 * views.
 */
package com.callatro.data.data.remote.response;

import android.support.annotation.DrawableRes;
import android.text.Html;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.callatro.data.R;
import com.callatro.data.ui.main.savings.SavingsItem;

import java.util.List;

public class SavingsResponse extends BaseFranklinResponse {

    public List<Question> question;
    public List<Advice> advice;
    public List<Recommendation> recommendation;
    /**
     * timestamp is read from JSON as a long; its unit is not fixed here.
     */
    public long timestamp;

    public static class Question implements SavingsItem {

        public String name;
        int priority;
        private String text;
        @SerializedName("info_text")
        private String infoText;
        @SerializedName("response_type")
        public String responseType;
        @SerializedName("response_list")
        public List<String> responseList;

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public String getName() {
            return name;
        }

        public CharSequence getText() {
            return Html.fromHtml(text);
        }

        public CharSequence getInfoText() {
            return Html.fromHtml(infoText);
        }

        public String getResponseType() {
            return responseType;
        }

        public List<String> getResponseList() {
            return responseList;
        }

        /**
         * Returns View.GONE for a null or empty info text and View.VISIBLE otherwise, so the value
         * can drive an info view's visibility.
         */
        public int hasInfoText() {
            return (infoText == null || infoText.isEmpty()) ? View.GONE : View.VISIBLE;
        }

        @DrawableRes
        public int getImage() {
            // Only the name "question-home-wifi" gets a graphic; any other name returns 0, meaning
            // no drawable. name must be non-null, since equals is called on it.
            return name.equals("question-home-wifi") ? R.drawable.ic_wifi_graphic_smaller : 0;
        }
    }

    public static class Advice implements SavingsItem {

        public String name;
        int priority;
        private String text;

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public String getName() {
            return name;
        }

        public CharSequence getText() {
            return Html.fromHtml(text);
        }

        @DrawableRes
        public int getImage() {
            // Only "advice-chrome-saver" maps to a drawable; every other name returns 0. name must
            // be non-null here as well.
            return name.equals("advice-chrome-saver") ? R.drawable.ic_chrome_smaller : 0;
        }

        /**
         * Always returns View.GONE, so a skip control bound to this value stays hidden for advice
         * items.
         */
        public int hasSkip() {
            return View.GONE;
        }
    }

    public static class Recommendation implements SavingsItem {

        public String name;
        public String text;
        /**
         * url and priority are package-private but are filled by Gson from the keys url and
         * priority.
         */
        String url;
        int priority;

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public CharSequence getText() {
            return Html.fromHtml(text);
        }
    }
}
