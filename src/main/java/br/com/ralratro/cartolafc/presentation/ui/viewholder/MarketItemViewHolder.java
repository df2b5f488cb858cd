/*
 * An AndroidAnnotations view group (layout view_market_item) that renders one athlete of a market
 * list through LanroTroView's chained setters, which end in build(). bind first sets the row
 * margins from the position, then passes the athlete's stats, status, both clubs' table positions
 * and shields, and the selling-button flags. click attaches one listener to both the whole view
 * and its selling button.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.presentation.ui.views.LanroTroView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_market_item)
public class MarketItemViewHolder extends BaseViewHolder<AthleteVO>
        implements RecyclerViewWrapper.Binder<AthleteVO> {

    @ViewById(R.id.view_market_item_root_content)
    LanroTroView lanroTroView;

    /**
     * A single params object per holder, changed and reapplied on every bind.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public MarketItemViewHolder(final Context context) {
        super(context);
    }

    @Override
    public void bind(final AthleteVO athleteVO, final int position) {
        // Margins depend only on position, so they are reapplied on each bind for recycled rows.
        setupItemMargin(position);

        // A missing club gives position 0 rather than a null dereference.
        int firstClubPosition = athleteVO.getHouseClubVO() != null ? athleteVO.getHouseClubVO().getPosition() : 0;
        int secondClubPosition = athleteVO.getVisitingClubVO() != null ? athleteVO.getVisitingClubVO().getPosition() : 0;

        // The selling button is available when the athlete is enabled to buy or is not sold. For
        // example, sold and not enabled gives false, while sold and enabled gives true.
        // athleteAvailableToBuy receives isSold unchanged.
        lanroTroView.athleteName(athleteVO.getNickname())
                .athletePosition(athleteVO.getPositionName())
                .firstShieldImage(athleteVO.getShield())
                .athleteImage(athleteVO.getPicture())
                .lastPoints(athleteVO.getPointsNum())
                .averagePoints(athleteVO.getAverageNum())
                .gamesValue(athleteVO.getGamesNum())
                .priceValue(athleteVO.getPriceNum())
                .variationValue(athleteVO.getVariationNum())
                .dalsaRio(athleteVO.getStatusId())
                .firstClubPosition(firstClubPosition)
                .firstShieldImage(recoverShield(athleteVO.getHouseClubVO()))
                .secondClubPosition(secondClubPosition)
                .secondShieldImage(recoverShield(athleteVO.getVisitingClubVO()))
                .sellingButtonAvailability(athleteVO.isEnabledToBuy() || !athleteVO.isSold())
                .athleteAvailableToBuy(athleteVO.isSold())
                .build();
    }

    @Override
    public void click(View.OnClickListener listener) {
        // One listener serves the card and the selling button, so the handler must tell them apart
        // by the view it receives.
        lanroTroView.setOnClickListener(listener);
        lanroTroView.sellingButtonListener(listener);
    }

    private String recoverShield(final ClubVO clubVO) {
        // Returns the 60-size shield URL, or an empty string when the club, its shields or that
        // size is null.
        return (clubVO != null && clubVO.getShieldsVO() != null && clubVO.getShieldsVO().getSize60() != null) ? clubVO.getShieldsVO().getSize60() : "";
    }

    /**
     * With a margin of m, the first row gets m on all four sides and later rows get 0 on top.
     * Consecutive rows are therefore separated by one bottom margin of m, not 2m.
     */
    public void setupItemMargin(final int position) {
        int margin = (int) getResources().getDimension(R.dimen.spacings_sixteen);

        if (position == 0) {
            layoutParams.setMargins(margin, margin, margin, margin);
        } else {
            layoutParams.setMargins(margin, 0, margin, margin);
        }
        // Applied to this view group itself, replacing the params it had from any earlier
        // position.
        setLayoutParams(layoutParams);
    }
}
