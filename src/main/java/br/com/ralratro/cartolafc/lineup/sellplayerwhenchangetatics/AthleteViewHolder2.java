/*
 * Holds one athlete row of the sectioned list, keeps its athlete view, and passes clicks with the
 * row's adapter position to the given listener.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import recycler.ItemViewHolder;

public final class AthleteViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ItemViewHolder.ItemClickListener listener;

    public final CustomAthleteView athleteView;

    public AthleteViewHolder2(View itemView, ItemViewHolder.ItemClickListener listener) {
        super(itemView);

        this.listener = listener;
        this.athleteView = itemView.findViewById(R.id.custom_athlete_view);
    }

    @Override
    public final void onClick(View v) {
        // The position is the flat adapter position, so section header rows are counted in it. A
        // null listener makes clicks do nothing.
        if (this.listener != null) this.listener.onItemClick(getAdapterPosition(), v);
    }
}
