/*
 * Binds a TeamVO into a CustomPlayerLeagueView row for a league ranking list, passing names,
 * pictures, scores, ranking and pro status through the view's builder. The league type is fixed
 * per instance by the two-argument constructor and reused on every bind. The first row gets layout
 * params with a bottom margin. Other rows get back the child's original params, which are captured
 * on the first bind.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomPlayerLeagueView;

@SuppressLint("ViewConstructor")
@EViewGroup(R.layout.view_holder_sponsor_league)
public class SponsorLeagueViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<TeamVO> {

    /**
     * Static, so one LayoutParams object is shared by every instance; width matches the parent and
     * height wraps the content.
     */
    private static final LayoutParams LAYOUT_PARAMS = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
    );

    @ViewById
    CustomPlayerLeagueView customPlayerLeagueView;
    private int leagueType;
    /**
     * Holds the layout params the child had from inflation, captured on the first bind so a row
     * later bound at a non-zero position can be restored.
     */
    private ViewGroup.LayoutParams defaultLayoutParams;

    public SponsorLeagueViewHolder(final Context context) {
        super(context);
        // Sets the bottom margin to the spacings_twelve dimension in pixels; the left, top and
        // right margins stay 0.
        LAYOUT_PARAMS.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.spacings_twelve));
    }

    public SponsorLeagueViewHolder(final Context context, final int type) {
        this(context);
        leagueType = type;
    }

    @Override
    public void bind(final TeamVO item, final int position) {

        if (defaultLayoutParams == null) {
            defaultLayoutParams = customPlayerLeagueView.getLayoutParams();
        }
        // Only position 0 gets these params; other positions get the params from the layout back.
        if (position == 0) {
            customPlayerLeagueView.setLayoutParams(LAYOUT_PARAMS);
        } else if (defaultLayoutParams != null) {
            customPlayerLeagueView.setLayoutParams(defaultLayoutParams);
        }
        // highLightValid is true only when a partial score exists; the ranking value and order
        // fall back to null and 0 when the item has no RankingVO.
        customPlayerLeagueView
                .shield(item.getShieldPicture())
                .photo(item.getProfilePicture())
                .teamName(item.getTeamName())
                .userName(item.getPlayerName())
                .type(leagueType)
                .highLightValid(item.getTeamPartial() != null)
                .rankingValue(item.getRankingVO() != null ? item.getRankingVO().getValue() : null)
                .scoredValue(item.getTeamPartial())
                .scoredAthletesValue(item.getScoredAthletes())
                .totalValue(item.getTotalRankingValue())
                .order(item.getRankingVO() != null ? item.getRankingVO().getOrderType() : 0)
                .isPro(item.isPro())
                .build();
    }

    @Override
    public void click(final OnClickListener listener) {
        customPlayerLeagueView.setOnClickListener(listener);
    }

    @Override
    public void cleanUp() {
        customPlayerLeagueView.cleanUp();
    }
}
