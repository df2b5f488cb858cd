/*
 * Fills a CustomViewAthleteResume row for the market list from an AthleteVO, the partial captain
 * id held by elravex, and the house and visiting clubs. Unlike the line-up row, the indicator is
 * always on, and cleanUp runs the base version before clearing the view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthleteResume;

public class AthleteMarketViewHolder
    extends BaseViewHolder<AthleteVO> {

  // Assigned by the generated AthleteMarketViewHolder_ subclass.
  Elravex elravex;

  CustomViewAthleteResume customViewAthleteResume;

  public AthleteMarketViewHolder(Context context) {
    super(context);
  }

  /**
   * isTechnical is still set for positionId 6, so such a row is technical yet keeps its indicator.
   * The captain id is checked for null before it is unboxed. The action button is off only when
   * enabledToBuy is false and sold is true. athleteAvailableToBuy receives isSold unchanged.
   */
  @Override public void bind(final AthleteVO item, int position) {
    customViewAthleteResume.name(item.getNickname())
        .positionAbbreviation(item.getPositionAbbreviation())
        .positionName(item.getPositionName())
        .clubName(item.getClubName())
        .photo(item.getPicture())
        .lastPoints(item.getPointsNum())
        .average(item.getAverageNum())
        .priceValue(item.getPriceNum())
        .variationValue(item.getVariationNum())
        .status(item.getStatusId())
        .hasIndicator(true)
        .isCaptain(elravex.getPartialCaptainId() != null && elravex.getPartialCaptainId()
            .intValue() == item.getAthleteId())
        .houseShield(recoverShield(item.getHouseClubVO()))
        .houseName(recoverTeamName(item.getHouseClubVO()))
        .visitingShield(recoverShield(item.getVisitingClubVO()))
        .visitingName(recoverTeamName(item.getVisitingClubVO()))
        .actionButtonAvailability(item.isEnabledToBuy() || !item.isSold())
        .isTechnical(item.getPositionId() == 6)
        .athleteAvailableToBuy(item.isSold())
        .build();
  }

  /**
   * The row and its action button get the same listener, so a tap on either one runs it.
   */
  @Override public void click(final View.OnClickListener listener) {
    customViewAthleteResume.setOnClickListener(listener);
    customViewAthleteResume.actionButtonListener(listener);
  }

  private String recoverShield(final ClubVO clubVO) {
    return clubVO != null && clubVO.getShieldsVO() != null
        && clubVO.getShieldsVO().getSize60() != null ? clubVO.getShieldsVO().getSize60() : null;
  }

  private String recoverTeamName(final ClubVO clubVO) {
    return clubVO != null ? clubVO.getName() : null;
  }

  @Override public void cleanUp() {
    super.cleanUp();
    customViewAthleteResume.cleanUp();
  }
}
