/*
 * Shows one athlete in the sell player list through a custom athlete view with name, position,
 * photo and captain mark. Taps on the view's button are passed on to an item click listener.
 * cleanUp is forwarded to the athlete view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAthleteView;

public class SellPlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final RecyclerViewWrapper.OnItemClickListener recyclerViewClickListener;
    private final CustomAthleteView customAthleteView;

    public SellPlayerViewHolder(View itemView,
                                RecyclerViewWrapper.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.recyclerViewClickListener = onItemClickListener;
        customAthleteView = (CustomAthleteView) itemView.findViewById(R.id.view_holder_sell_player_custom_athlete_view);
    }

    public void bind(final AthleteVO athleteVO) {
        // Fetched again on each bind, so the captain id is read fresh for every row.
        final Elravex elravex = Elravex_.getInstance_(itemView.getContext());
        // The athlete view's button reports clicks to this holder, which forwards them with the
        // adapter position. The captain mark compares against the Elravex partial captain id, and
        // a null id marks no athlete.
        customAthleteView.name(athleteVO.getNickname())
                .positionName(athleteVO.getPositionName())
                .photo(athleteVO.getPicture())
                .isCaptain(elravex.getPartialCaptainId() != null && elravex.getPartialCaptainId().intValue() == athleteVO.getAthleteId())
                .buttonListener(this)
                .build();
    }

    @Override
    public void onClick(View view) {
        // A null listener drops the tap. The adapter position is passed on as it is, including
        // NO_POSITION (-1); this differs from RecyclerViewWrapper, which drops negative positions.
        if (recyclerViewClickListener != null) {
            recyclerViewClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Only the athlete view is cleaned up; the listener reference is kept.
     */
    public void cleanUp() {
        customAthleteView.cleanUp();
    }
}
