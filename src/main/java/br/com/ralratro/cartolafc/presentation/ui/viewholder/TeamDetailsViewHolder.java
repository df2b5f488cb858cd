/*
 * Shows one athlete in a CustomViewAthletePartial. It chooses between the athlete's points and
 * partial points based on the round and on the market status read from the elravex bean. The
 * Binder bind is empty, so callers must use the three-argument bind, which also marks the captain.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthletePartial;

@SuppressLint("ViewConstructor")
@EViewGroup(R.layout.view_holder_team_details)
public class TeamDetailsViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<AthleteVO> {

    @Bean
    Elravex elravex;

    @ViewById
    CustomViewAthletePartial customViewAthletePartial;

    public TeamDetailsViewHolder(final Context context) {
        super(context);
    }

    @Override
    public void bind(AthleteVO item, int position) { /*nothing here*/ }

    public void bind(AthleteVO item, int round, Integer captainId) {

        final MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();

        // Partial points are shown only when the market status exists, its current round equals
        // round, and its status is 2; otherwise, for example with a null status or an earlier
        // round, pointsNum is used. The indicator is hidden only for position id 6, and a null
        // captainId marks no athlete as captain.
        customViewAthletePartial
                .name(item.getNickname())
                .partialValue((marketStatusVO == null || round != marketStatusVO.getCurrentRound() || marketStatusVO.getMarketStatus() != 2) ? item.getPointsNum() : item.getPartialPoints())
                .positionAbbreviation(item.getPositionAbbreviation())
                .clubName(item.getClubName())
                .photo(item.getPicture())
                .hasIndicator(item.getPositionId() != 6)
                .isCaptain(captainId != null && captainId.intValue() == item.getAthleteId())
                .build();
    }

    @Override
    public void click(View.OnClickListener listener) {
        customViewAthletePartial.setOnClickListener(listener);
    }

    @Override
    public void cleanUp() {
        customViewAthletePartial.cleanUp();
    }

}
