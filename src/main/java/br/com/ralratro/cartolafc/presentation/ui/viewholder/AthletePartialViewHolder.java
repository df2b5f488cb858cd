package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthletePartial;

/**
 * Row showing one athlete's partial score.
 */
public class AthletePartialViewHolder
    extends BaseViewHolder<AthleteVO> {

  // Assigned by the generated AthletePartialViewHolder_ subclass.
  Elravex elravex;
  CustomViewAthletePartial customViewAthletePartial;

  public AthletePartialViewHolder(Context context) {
    super(context);
  }

  /**
   * Once elravex reports the game over, the row shows the athlete's points instead of the partial
   * points. A null partial captain id is checked before unboxing, so no row is marked captain when
   * none is set.
   */
  @Override public void bind(final AthleteVO item, int position) {
    customViewAthletePartial.name(item.getNickname())
        .partialValue(elravex.isGameOver() ? item.getPointsNum() : item.getPartialPoints())
        .positionAbbreviation(item.getPositionAbbreviation())
        .clubName(item.getClubName())
        .isCaptain(elravex.getPartialCaptainId() != null && elravex.getPartialCaptainId()
            .intValue() == item.getAthleteId())
        .photo(item.getPicture())
        .hasIndicator(item.getPositionId() != 6)
        .build();
  }

  @Override public void click(final View.OnClickListener listener) {
    customViewAthletePartial.setOnClickListener(listener);
  }

  @Override public void cleanUp() {
    customViewAthletePartial.cleanUp();
  }
}
