/*
 * Binds a MyTeamVO into customViewUserTeam through the view's chained setters, which build then
 * applies. Team details come from the nested TeamVO, the score from MyTeamVO itself and the market
 * status from elravex. click and cleanUp forward straight to the same inner view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewUserTeam;

/**
 * Shows one compared team. elravex must be set before bind, and customViewUserTeam exists only
 * after the layout is inflated.
 */
public class CompareTeamsViewHolder extends BaseViewHolder<MyTeamVO> {
    CustomViewUserTeam customViewUserTeam;

    Elravex elravex;

    public CompareTeamsViewHolder(Context context) {
        super(context);
    }


    @Override
    public void bind(MyTeamVO myTeamVO, int position) {
        TeamVO teamVO = myTeamVO.getTeamVO();
        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();

        customViewUserTeam
                .shieldPath(teamVO.getShieldPicture())
                .profilePath(teamVO.getProfilePicture())
                .teamName(teamVO.getTeamName())
                .userName(teamVO.getPlayerName())
                .scoredAthletes(teamVO.getScoredAthletes())
                .isPro(teamVO.isPro())
                .score(myTeamVO.getScore())
                .marketStatus(marketStatusVO != null ? marketStatusVO.getMarketStatus() : 1)
                .build();
    }

    @Override
    public void click(View.OnClickListener onClickListener) {
        // The listener goes on the inner custom view, not on the holder itself, so taps are
        // reported with that view as the source.
        customViewUserTeam.setOnClickListener(onClickListener);
    }

    @Override
    public void cleanUp() {
        customViewUserTeam.cleanUp();
    }
}
