/*
 * Maps savings items to RecyclerView view types, inflates the matching layout and holder, and
 * binds item data into it. The adapter calls these three steps separately from its own callbacks.
 * getItemView runs all three at once to produce a standalone view for an item. A null item stands
 * for the show-hidden row throughout.
 */
package com.callatro.data.ui.main.savings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callatro.data.R;
import com.callatro.data.data.remote.response.SavingsResponse;

public class SavingsHelper {

    /**
     * getViewHolder switches on these ids. SHOW_HIDDEN_VIEW_TYPE has no case of its own and
     * reaches the layout through the default branch.
     */
    private final static int QUESTION_MC_VIEW_TYPE = 0;
    private final static int QUESTION_YESNO_VIEW_TYPE = 1;
    private final static int ADVICE_VIEW_TYPE = 2;
    private static final int SHOW_HIDDEN_VIEW_TYPE = 3;
    private final static int RECOMMENDATION_VIEW_TYPE = 4;

    private SavingsHelper() {
    }

    /**
     * Checks run in order: null, then advice, then recommendation. Anything else is cast to
     * Question, so other item types must be Questions with a non-null responseType. Only the exact
     * string "yes-no" selects the yes/no layout; "mc" or any unknown value gets the
     * multiple-choice layout.
     */
    static int getViewType(SavingsItem item) {

        if (item == null) {
            return SHOW_HIDDEN_VIEW_TYPE;
        } else if (item instanceof SavingsResponse.Advice) {
            return ADVICE_VIEW_TYPE;
        } else if (item instanceof SavingsResponse.Recommendation) {
            return RECOMMENDATION_VIEW_TYPE;
        } else if (((SavingsResponse.Question) item).responseType.equals(SavingsAdapter.YES_NO)) {
            return QUESTION_YESNO_VIEW_TYPE;
        } else {
            return QUESTION_MC_VIEW_TYPE;
        }
    }

    /**
     * Layouts are inflated against parent with attachToRoot false, so the RecyclerView attaches
     * them itself while the parent's layout params still apply.
     */
    static RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        View itemView;

        switch (viewType) {

            case QUESTION_MC_VIEW_TYPE:
                itemView = inflater.
                        inflate(R.layout.item_question, parent, false);
                return new SavingsAdapter.QuestionMCViewHolder(itemView);

            case QUESTION_YESNO_VIEW_TYPE:
                itemView = inflater.inflate(R.layout.item_question_yesno, parent, false);
                return new SavingsAdapter.QuestionYesnoViewHolder(itemView);

            case ADVICE_VIEW_TYPE:
                itemView = inflater.inflate(R.layout.item_advice, parent, false);
                return new SavingsAdapter.AdviceViewHolder(itemView);

            case RECOMMENDATION_VIEW_TYPE:
                itemView = inflater.inflate(R.layout.item_recommendation, parent, false);
                return new SavingsAdapter.RecommendationViewHolder(itemView);

            // Reached by the show-hidden type and by any unknown type id.
            default:
                itemView = inflater.inflate(R.layout.item_show_hidden, parent, false);
                return new SavingsAdapter.ShowHiddenViewHolder(itemView);
        }
    }

    /**
     * Casts the item to the model that matches the holder's class, so holder and item must come
     * from the same getViewType result. A show-hidden holder matches no branch and is left as it
     * is.
     */
    static void bindItemsData(RecyclerView.ViewHolder holder, SavingsItem item, LayoutInflater inflater,
                              final SavingsAdapter.AdapterInteractor adapterInteractor) {
        if (holder instanceof SavingsAdapter.QuestionMCViewHolder) {

            final SavingsAdapter.QuestionMCViewHolder questionHolder = (SavingsAdapter.QuestionMCViewHolder) holder;
            final SavingsResponse.Question question = (SavingsResponse.Question) item;
            questionHolder.questionBinding.setQuestion(question);
            // Holders are recycled, so answer views from a previous question are cleared before
            // new ones are added. Without this, answers would pile up across binds.
            questionHolder.questionBinding.answersContainer.removeAllViews();

            // Adds one tappable TextView per response, in list order. Each listener captures its
            // own question and response string to report on tap.
            for (final String response : question.getResponseList()) {
                TextView answerView = (TextView) inflater.inflate(R.layout.item_answer, questionHolder.questionBinding.answersContainer, false);
                answerView.setText(response);
                answerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterInteractor.onResponseClick(question, response);
                    }
                });
                questionHolder.questionBinding.answersContainer.addView(answerView);
                questionHolder.questionBinding.setAdapterInteractor(adapterInteractor);
            }

        } else if (holder instanceof SavingsAdapter.QuestionYesnoViewHolder) {

            SavingsAdapter.QuestionYesnoViewHolder questionHolder = (SavingsAdapter.QuestionYesnoViewHolder) holder;
            final SavingsResponse.Question question = (SavingsResponse.Question) item;
            questionHolder.questionYesnoBinding.setQuestion(question);
            questionHolder.questionYesnoBinding.setAdapterInteractor(adapterInteractor);

        } else if (holder instanceof SavingsAdapter.AdviceViewHolder) {

            SavingsAdapter.AdviceViewHolder adviceHolder = (SavingsAdapter.AdviceViewHolder) holder;
            SavingsResponse.Advice advice = (SavingsResponse.Advice) item;
            adviceHolder.adviceBinding.setAdvice(advice);
            adviceHolder.adviceBinding.setAdapterInteractor(adapterInteractor);

        } else if (holder instanceof SavingsAdapter.RecommendationViewHolder) {

            SavingsAdapter.RecommendationViewHolder recommendationHolder = (SavingsAdapter.RecommendationViewHolder) holder;
            SavingsResponse.Recommendation recommendation = (SavingsResponse.Recommendation) item;
            recommendationHolder.recommendationBinding.setRecommendation(recommendation);
            recommendationHolder.recommendationBinding.setAdapterInteractor(adapterInteractor);

        }
    }

    /**
     * Builds a detached view for one item outside any adapter, using parent only for the inflater
     * context and layout params. A null item yields the show-hidden layout with nothing bound.
     */
    public static View getItemView(SavingsItem item, ViewGroup parent, SavingsAdapter.AdapterInteractor adapterInteractor) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = getViewHolder(parent, getViewType(item), inflater);
        bindItemsData(holder, item, inflater, adapterInteractor);
        return holder.itemView;
    }
}
