/*
 * Shows the savings list as a RecyclerView of questions, advice and recommendations, and keeps
 * zero-priority items behind a single "show hidden" row. updateData splits the incoming items and
 * appends a null entry as the placeholder for that row. SavingsHelper maps each item, null
 * included, to a view type, then creates and binds the holder. Tapping the placeholder appends the
 * hidden items and turns hiding off, so later updateData calls keep every item visible. Answers
 * and link taps leave through AdapterInteractor, and removeItem lets the presenter drop an
 * answered item.
 */
package com.callatro.data.ui.main.savings;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.data.remote.request.SavingsAnswerRequest;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.databinding.ItemAdviceBinding;
import com.callatro.data.databinding.ItemQuestionBinding;
import com.callatro.data.databinding.ItemQuestionYesnoBinding;
import com.callatro.data.databinding.ItemRecommendationBinding;
import com.callatro.data.databinding.ItemShowHiddenBinding;
import com.callatro.data.ui.base.BaseListAdapter;
import com.callatro.data.worker.SavingsUploadingWorker;

import java.util.ArrayList;
import java.util.List;

public class SavingsAdapter extends BaseListAdapter<SavingsItem, RecyclerView.ViewHolder> {

    static final String MULTIPLE_CHOICE = "mc";
    /**
     * A question whose responseType equals this exact string gets the yes/no layout; SavingsHelper
     * renders any other value as multiple choice.
     */
    static final String YES_NO = "yes-no";

    final private Context context;
    /**
     * Zero-priority items held back by the last updateData while hiding was on. The show-hidden
     * row shows their count and appends them when tapped.
     */
    private List<SavingsItem> hiddenItems = new ArrayList<>();
    /**
     * Starts true and is cleared once the show-hidden row is tapped. No code in this class sets it
     * back, so every later updateData shows all items.
     */
    private boolean isHidingItems = true;
    private final AdapterInteractor adapterInteractor;

    /**
     * Callbacks from item views to the host. NO is also the answer that updateData uploads for
     * each recommendation it receives.
     */
    public interface AdapterInteractor {
        String SKIP = "skip";
        String YES = "yes";
        String NO = "no";

        void onResponseClick(SavingsItem question, String answer);

        void onUrlSelected(SavingsItem question, String url);

        void onQuestionDetailsClick(SavingsResponse.Question question);
    }

    public SavingsAdapter(AdapterInteractor adapterInteractor, Context context) {
        this.adapterInteractor = adapterInteractor;
        this.context = context;
    }

    /**
     * Looks the item up with indexOf, which uses equals, then removes it and animates the removal.
     * Returns false when the item is not in the visible list, for example a hidden item or one
     * already removed by an earlier tap; the presenter relies on this to skip a duplicate answer.
     */
    boolean removeItem(SavingsItem item) {
        int position = getData().indexOf(item);
        if (position != -1) {
            getData().remove(position);
            notifyItemRemoved(position);
            return true;
        }
        return false;
    }

    /**
     * Rebuilds both lists from scratch. Example: priorities [2, 0, 1, 0] with hiding on give
     * visible [p2, p1, null] and hidden [p0, p0]. With hiding off, all four items are visible and
     * no null row is added.
     */
    @Override
    public void updateData(List<SavingsItem> data) {
        List<SavingsItem> visibleSavings = new ArrayList<>();
        List<SavingsItem> hiddenSavings = new ArrayList<>();

        for (SavingsItem item : data) {
            if (item.getPriority() == 0
                    && isHidingItems) {
                hiddenSavings.add(item);
            } else {
                visibleSavings.add(item);
            }
            // Every recommendation in the incoming data, hidden or not, queues a "no" answer under
            // its name, stamped with the current time. This happens on every call.
            if (item instanceof SavingsResponse.Recommendation) {

                SavingsUploadingWorker.addUpdateSettings(new SavingsAnswerRequest(
                        System.currentTimeMillis(),
                        item.getName(),
                        AdapterInteractor.NO));
            }
        }

        if (hiddenSavings.size() > 0) {
            // The null entry is the placeholder that getViewType maps to the show-hidden row. It
            // is placed after every visible item.
            visibleSavings.add(null); // Show hidden item
        }

        // Both lists are replaced wholesale, so the change is reported as a full data-set refresh
        // rather than per item.
        this.data = visibleSavings;
        this.hiddenItems = hiddenSavings;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SavingsHelper.getViewHolder(parent, viewType, getLayoutInflater(context));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The helper binds content for every holder type except the show-hidden one, which has no
        // branch there and is filled below.
        SavingsHelper.bindItemsData(holder, getItem(position), getLayoutInflater(context), adapterInteractor);

        if (holder instanceof ShowHiddenViewHolder) {
            ShowHiddenViewHolder showHiddenViewHolder = (ShowHiddenViewHolder) holder;
            // The format string takes the number of hidden items.
            String hiddenText = context.getString(R.string.show_hidden, hiddenItems.size());
            showHiddenViewHolder.showHiddenBinding.tvHidden.setText(hiddenText);
            showHiddenViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the live adapter position at tap time, because earlier removals can
                    // shift the row away from the position captured at bind. NO_POSITION means the
                    // row is gone or pending layout, so the tap is ignored.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) return;
                    // The placeholder is removed first so the hidden items are appended where it
                    // stood. Example: with 3 visible items and the placeholder at 3, the removal
                    // leaves size 3, and the hidden items are inserted from position 3.
                    getData().remove(currentPosition);
                    notifyItemRemoved(currentPosition);

                    int startPosition = data.size();
                    data.addAll(hiddenItems);
                    notifyItemRangeInserted(startPosition, hiddenItems.size());
                    isHidingItems = false;
                }
            });
        }

        // Update margins
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Every row gets the frame_space margin on the left, top and right. Only the last position
        // also gets it at the bottom, so the gap between rows is a single margin.
        int vMargins = context.getResources().getDimensionPixelSize(R.dimen.frame_space);
        params.setMargins(vMargins, vMargins, vMargins,
                position == getData().size() - 1 ? vMargins : 0); // add margin bottom for last item
        // Re-requests layout so the changed margins take effect on a recycled view.
        holder.itemView.requestLayout();
    }

    @Override
    public int getItemViewType(int position) {
        return SavingsHelper.getViewType(getItem(position));
    }

    /**
     * Each holder below wraps the data binding of its inflated layout. SavingsHelper creates them
     * and fills their bindings.
     */
    final static class QuestionMCViewHolder extends RecyclerView.ViewHolder {

        ItemQuestionBinding questionBinding;

        QuestionMCViewHolder(View itemView) {
            super(itemView);
            questionBinding = DataBindingUtil.bind(itemView);
        }
    }

    final static class QuestionYesnoViewHolder extends RecyclerView.ViewHolder {

        ItemQuestionYesnoBinding questionYesnoBinding;

        QuestionYesnoViewHolder(View itemView) {
            super(itemView);
            questionYesnoBinding = DataBindingUtil.bind(itemView);
        }
    }

    final static class AdviceViewHolder extends RecyclerView.ViewHolder {

        ItemAdviceBinding adviceBinding;

        AdviceViewHolder(View itemView) {
            super(itemView);
            adviceBinding = DataBindingUtil.bind(itemView);
        }
    }

    final static class RecommendationViewHolder extends RecyclerView.ViewHolder {

        ItemRecommendationBinding recommendationBinding;

        RecommendationViewHolder(View itemView) {
            super(itemView);
            recommendationBinding = DataBindingUtil.bind(itemView);
        }
    }

    final static class ShowHiddenViewHolder extends RecyclerView.ViewHolder {

        ItemShowHiddenBinding showHiddenBinding;

        ShowHiddenViewHolder(View itemView) {
            super(itemView);
            showHiddenBinding = DataBindingUtil.bind(itemView);
        }
    }
}
