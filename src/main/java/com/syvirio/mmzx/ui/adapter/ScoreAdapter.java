/*
 * Shows score entries using a single row type, each bound through ScoreHolder. setScores installs
 * the caller's list and addScores appends a further batch into that same list. setScores must
 * therefore have stored a non-empty, modifiable list before addScores is used.
 */
package com.syvirio.mmzx.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.Score;
import com.syvirio.mmzx.ui.holder.ScoreHolder;

import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setScores receives a non-empty list, and addScores writes into this list
     * object.
     */
    List<Score.ScoreInfo> scores;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one layout.
        return createScoreHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createScoreHolder only makes ScoreHolder instances.
        bindScoreHolder((ScoreHolder)holder, position);
    }

    public ScoreHolder createScoreHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_score, parent, false);
        ScoreHolder holder = new ScoreHolder(v);
        return holder;
    }

    public void bindScoreHolder(ScoreHolder holder, int position) {
        Score.ScoreInfo score = scores.get(position);
        holder.bind(score);
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    public void setScores(List<Score.ScoreInfo> scores) {
        // Null or empty input keeps the current list.
        if (scores != null && scores.size() != 0) {
            this.scores = scores;
            notifyDataSetChanged();
        }
    }

    public void addScores(List<Score.ScoreInfo> scores) {
        if (scores != null && scores.size() != 0) {
            // Appends to the stored list itself, so the list the caller passed to setScores grows
            // too; the whole list then redraws.
            this.scores.addAll(scores);
            notifyDataSetChanged();
        }
    }
}
