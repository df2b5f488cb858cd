/*
 * Fills a CustomViewAthleteResume row for the line-up list from three sources: the athlete's own
 * fields, the partial captain id held by elravex, and the house and visiting clubs. The same
 * listener goes to the whole row and to its action button, and cleanUp forwards to the view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthleteResume;

public class AthleteLineUpViewHolder
    extends BaseViewHolder<AthleteVO> {

  // Assigned by the generated AthleteLineUpViewHolder_ subclass.
  Elravex elravex;
  CustomViewAthleteResume customViewAthleteResume;

  public AthleteLineUpViewHolder(Context context) {
    super(context);
  }

  @Override public void bind(final AthleteVO item, int position) {
    // A positionId of 6 turns the indicator off and marks the row technical, while any other id,
    // say 4, keeps the indicator and leaves technical false. The captain id is tested for null
    // before unboxing, so no row is marked when none is set. The action button is available when
    // enabledToBuy is true or the athlete is not sold. Only enabledToBuy false with sold true
    // gives false.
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
        .hasIndicator(item.getPositionId() != 6)
        .isCaptain(elravex.getPartialCaptainId() != null && elravex.getPartialCaptainId()
            .intValue() == item.getAthleteId())
        .isTechnical(item.getPositionId() == 6)
        .houseShield(recoverShield(item.getHouseClubVO()))
        .houseName(recoverTeamName(item.getHouseClubVO()))
        .visitingShield(recoverShield(item.getVisitingClubVO()))
        .visitingName(recoverTeamName(item.getVisitingClubVO()))
        .actionButtonAvailability(item.isEnabledToBuy() || !item.isSold())
        .athleteAvailableToBuy(item.isSold())
        .build();
  }

  @Override public void click(final View.OnClickListener listener) {
    customViewAthleteResume.setOnClickListener(listener);
    customViewAthleteResume.actionButtonListener(listener);
  }

  /**
   * Yields null rather than throwing whenever the club, its shields or the size-60 entry is
   * missing.
   */
  private String recoverShield(final ClubVO clubVO) {
    return clubVO != null && clubVO.getShieldsVO() != null
        && clubVO.getShieldsVO().getSize60() != null ? clubVO.getShieldsVO().getSize60() : null;
  }

  private String recoverTeamName(final ClubVO clubVO) {
    return clubVO != null ? clubVO.getName() : null;
  }

  @Override public void cleanUp() {
    customViewAthleteResume.cleanUp();
  }
}
