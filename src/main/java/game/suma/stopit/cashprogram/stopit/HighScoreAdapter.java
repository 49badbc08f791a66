/*
 * Binds a list of HighScore records to rows inflated from high_score_single_row, one row per list
 * entry. Each holder caches its four TextViews once, so binding only sets text, turning the int
 * fields into strings.
 */
package game.suma.stopit.cashprogram.stopit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import game.suma.stopit.cashprogram.R;

import java.util.List;

public final class HighScoreAdapter extends RecyclerView.Adapter{
    private List<HighScore> highScores;

    public final class HighScoreViewHolder extends RecyclerView.ViewHolder{
        private TextView chanceText;
        private TextView ringStoppedAtText;
        private TextView chancesAddedText;
        private TextView scoreText;

        public HighScoreViewHolder(View view){
            super(view);
            chanceText = (TextView)view.findViewById(R.id.chance);
            ringStoppedAtText = (TextView)view.findViewById(R.id.ring_stopped_at);
            chancesAddedText = (TextView)view.findViewById(R.id.chances_added);
            scoreText = (TextView)view.findViewById(R.id.score);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.high_score_single_row, parent,
                                                                  false);
        HighScoreViewHolder vh = new HighScoreViewHolder(v);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        HighScoreViewHolder viewHolder = (HighScoreViewHolder)holder;
        // Concatenating with an empty string matters: TextView.setText(int) would treat the number
        // as a string resource ID.
        viewHolder.chanceText.setText(""+highScores.get(position).chance);
        // The name field feeds the ring-stopped-at column.
        viewHolder.ringStoppedAtText.setText(highScores.get(position).name);
        viewHolder.chancesAddedText.setText(""+highScores.get(position).bonusChances);
        viewHolder.scoreText.setText(""+highScores.get(position).amount);
    }

    /**
     * The list is stored by reference, and rows read from it at bind time.
     */
    public HighScoreAdapter(List<HighScore>highScores){
        this.highScores=highScores;
    }

    @Override
    public final int getItemCount(){
        return highScores.size();
    }
}
