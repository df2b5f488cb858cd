/*
 * Row for a ranking list that passes a LordeTiaRankingTeam to a CustomPlayerLeagueView. bind
 * adjusts the view's layout params by position, maps playerLeagueType to a type value, and fills
 * the view through its builder chain. Clicks and cleanUp go to the same view, which must be
 * assigned before any of these calls.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LordeTiaRankingTeam;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomPlayerLeagueView;

public class LordeTiaViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<LordeTiaRankingTeam> {

    /**
     * Static, so a single object is shared by all rows. Every constructor call sets the bottom
     * margin to spacings_twelve on that same object, and only the row at position 0 uses it.
     */
    private static final LayoutParams LAYOUT_PARAMS = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);

    CustomPlayerLeagueView customPlayerLeagueView;

    /**
     * Stays 0 when the one-argument constructor is used; bind maps it to the type value.
     */
    private int playerLeagueType;

    /**
     * Captured on the first bind, before any swap, so it keeps the params from the inflated layout
     * even when that first bind is at position 0.
     */
    private ViewGroup.LayoutParams defaultLayoutParams;

    public LordeTiaViewHolder(Context context) {
        super(context);
        LAYOUT_PARAMS.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.spacings_twelve));
    }

    public LordeTiaViewHolder(Context context, int playerLeagueType) {
        this(context);
        this.playerLeagueType = playerLeagueType;
    }

    @Override
    public void bind(LordeTiaRankingTeam lordeTiaRankingTeam, int position) {
        if (defaultLayoutParams == null) {
            defaultLayoutParams = customPlayerLeagueView.getLayoutParams();
        }
        // Only the row at position 0 gets these shared params; other rows get their original params back.
        if (position == 0) {
            customPlayerLeagueView.setLayoutParams(LAYOUT_PARAMS);
        } else if (defaultLayoutParams != null) {
            customPlayerLeagueView.setLayoutParams(defaultLayoutParams);
        }

        int typeSearchTeam;
        // 2020 and 1010 pass through unchanged; any other value, including the default 0, becomes
        // 4040.
        if (playerLeagueType == 2020){
            typeSearchTeam = 2020;
        } else if (playerLeagueType == 1010) {
            typeSearchTeam = 1010;
        } else {
            typeSearchTeam = 4040;
        }

        // Every getter runs on getTeam(), which must be non-null. A missing rankingVO gives a null
        // ranking value and order 0, and highlighting is on only when a team partial exists.
        customPlayerLeagueView.shield(lordeTiaRankingTeam.getTeam().getShieldPicture())
                .photo(lordeTiaRankingTeam.getTeam().getProfilePicture())
                .teamName(lordeTiaRankingTeam.getTeam().getTeamName())
                .userName(lordeTiaRankingTeam.getTeam().getPlayerName())
                .type(typeSearchTeam)
                .highLightValid(lordeTiaRankingTeam.getTeam().getTeamPartial() != null)
                .rankingValue(lordeTiaRankingTeam.getTeam().getRankingVO() != null ? lordeTiaRankingTeam.getTeam().getRankingVO().getValue() : null)
                .scoredValue(lordeTiaRankingTeam.getTeam().getTeamPartial())
                .scoredAthletesValue(lordeTiaRankingTeam.getTeam().getScoredAthletes())
                .totalValue(lordeTiaRankingTeam.getTeam().getTotalRankingValue())
                .order(lordeTiaRankingTeam.getTeam().getRankingVO() != null ? lordeTiaRankingTeam.getTeam().getRankingVO().getOrderType() : 0)
                .isPro(lordeTiaRankingTeam.getTeam().isPro())
                .shouldShowCaptainlessIndicator(lordeTiaRankingTeam.isWithoutCaptain())
                .build();
    }

    @Override
    public void click(OnClickListener onClickListener) {
        // The listener goes on the inner view, not on this layout.
        customPlayerLeagueView.setOnClickListener(onClickListener);
    }

    @Override
    public void cleanUp() {
        customPlayerLeagueView.cleanUp();
    }

}
