/*
 * Shows a list of StatRow entries in a RecyclerView, one inflated statistics_single_row per entry.
 * onCreateViewHolder inflates a row and caches its six TextViews in a StatisticsViewHolder, and
 * onBindViewHolder fills them from the entry at the given position. An entry whose remaining value
 * is zero hides the target label and value and shows the achieved marker instead. The constructor
 * stores the list without copying it, so getItemCount reports the list's size at the time of the
 * call.
 */
package game.suma.stopit.cashprogram.stopit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import game.suma.stopit.cashprogram.R;

import java.util.List;

public final class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StatRow> items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistics_single_row, parent, false);
        StatisticsViewHolder viewHolder = new StatisticsViewHolder(view);
        // Here we define our ViewHolder
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StatisticsViewHolder.
        StatisticsViewHolder viewHolder = (StatisticsViewHolder) holder;
        viewHolder.achievementName.setText(items.get(position).achievement);
        viewHolder.ringStoppedAtName.setText(items.get(position).ringStoppedText);
        // Concatenating with "" turns the count into text for setText.
        viewHolder.ringStoppedAtCount.setText("" + items.get(position).count);
        // Nothing left to reach: show the achieved marker instead of the remaining target
        if(items.get(position).remaining == 0) {
            viewHolder.needToStopAtName.setVisibility(View.GONE);
            viewHolder.needToStopAtValue.setVisibility(View.GONE);
            viewHolder.achievedButton.setVisibility(View.VISIBLE);
        }else{
            // Both branches set every visibility because a recycled holder keeps the state of the
            // row it last showed, so an achieved row's hidden labels would otherwise stay hidden.
            viewHolder.achievedButton.setVisibility(View.GONE);
            viewHolder.needToStopAtName.setVisibility(View.VISIBLE);viewHolder.needToStopAtValue.setVisibility(View.VISIBLE);
            viewHolder.needToStopAtName.setText(items.get(position).needToStopText);
            viewHolder.needToStopAtValue.setText("" + items.get(position).remaining);
        }
    }

    public StatisticsAdapter(List<StatRow> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class StatisticsViewHolder extends RecyclerView.ViewHolder {
        private TextView achievementName;
        private TextView ringStoppedAtName;
        private TextView ringStoppedAtCount;
        private TextView needToStopAtName;
        private TextView needToStopAtValue;
        private TextView achievedButton;

        /**
         * Each view is looked up once here, so binding does not search the view tree again.
         */
        public StatisticsViewHolder(View view) {
            super(view);
            achievementName = (TextView) view.findViewById(R.id.achievement_name);
            ringStoppedAtName = (TextView) view.findViewById(R.id.ring_stopped_at_name);
            ringStoppedAtCount = (TextView) view.findViewById(R.id.ring_stopped_at_no_of_times_value);
            needToStopAtName = (TextView) view.findViewById(R.id.need_to_stop_at_name);
            needToStopAtValue = (TextView) view.findViewById(R.id.need_to_stop_at_value);
            achievedButton = (TextView) view.findViewById(R.id.achieved_button);
        }
    }
}
