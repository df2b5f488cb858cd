/*
 * Fills a MatchesView from a MatchInfoVO through one chained call that ends in build. It passes
 * the date, place, hour, validity, results, broadcast link, table positions, scores and two shield
 * URLs, plus a card type derived from the market status fixed at construction. matchesView is not
 * assigned in this class, so all three interface methods depend on it being set elsewhere first.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchVO;
import br.com.ralratro.cartolafc.presentation.ui.views.MatchesView;

/**
 * A view that represents a match between clubs
 */

public class MatchItemViewHolder extends BaseViewHolder<MatchInfoVO> {

    /**
     * Dereferenced without a null check in bind, click and cleanUp.
     */
    MatchesView matchesView;

    /**
     * Read only in bind, through cardTypeManager.
     */
    private int marketStatus;

    public MatchItemViewHolder(Context context, int marketStatus) {
        super(context);
        this.marketStatus = marketStatus;
    }

    /**
     * marketStatus keeps its default of 0 here, which cardTypeManager maps to 4444.
     */
    public MatchItemViewHolder(Context context) {
        super(context);
    }

    @Override
    public void bind(MatchInfoVO item, int position) {
        // getMatch is used without a null check, so a MatchInfoVO with no match throws
        // NullPointerException on the next line.
        MatchVO match = item.getMatch();

        // The shield URLs come from extractURL, so a missing club gives a null image URL instead
        // of an exception.
        matchesView
                .matchDate(
                        match.getDateFormat(),
                        match.getLocalMatch(),
                        match.getHourFormat()
                )
                .valid(match.isValid())
                .principalResults(match.getPrincipalResults())
                .visitingResults(match.getVisitingResults())
                .link(match.getTransmissionVO())
                .housePosition(match.getHouseClubPosition())
                .visitingPosition(match.getVisitingClubPosition())
                .houseScore(match.getHouseScore())
                .visitingScore(match.getVisitingScore())
                .houseShieldImage(extractURL(item.getHouseClub()))
                .visitingShieldImage(extractURL(item.getVisitingClub()))
                .type(cardTypeManager(marketStatus))
                .build();
    }

    /**
     * Goes down club, then shields, then the size-60 URL, and returns null at the first null link.
     * For example, a club with a null getShieldsVO gives null.
     */
    private String extractURL(ClubVO clubVO) {
        return clubVO != null
                && clubVO.getShieldsVO() != null
                && clubVO.getShieldsVO().getSize60() != null
                ? clubVO.getShieldsVO().getSize60() : null;
    }

    @Override
    public void click(View.OnClickListener listener) {
        // Clicks are set on the matches view, not on the holder.
        matchesView.setOnClickListener(listener);
    }

    @Override
    public void cleanUp() {
        matchesView.cleanUp();
    }

    // Maps the market status to the card type used by MatchesView
    private int cardTypeManager(int marketStatus) {
        // For example, 1 gives 1111, 2 gives 2222, and 0, 3 or any other value gives 4444.
        if (marketStatus == 1) return 1111;
        else if (marketStatus == 2) return 2222;
        else return 4444;
    }
}
