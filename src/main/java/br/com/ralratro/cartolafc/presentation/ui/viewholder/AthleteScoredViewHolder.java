package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthletePartial;

/**
 * Row for a scored athlete, reusing the partial view. It is never marked captain, so it needs no
 * elravex.
 */
public class AthleteScoredViewHolder
    extends BaseViewHolder<AthleteVO> {

  // Assigned by the generated AthleteScoredViewHolder_ subclass.
  CustomViewAthletePartial customViewScoredAthlete;

  public AthleteScoredViewHolder(Context context) {
    super(context);
  }

  /**
   * Always shows partial points, whatever the game state. Position id 6 gets no indicator.
   */
  @Override public void bind(AthleteVO item, int position) {
    customViewScoredAthlete.name(item.getNickname())
        .partialValue(item.getPartialPoints())
        .positionAbbreviation(item.getPositionAbbreviation())
        .clubName(item.getClubName())
        .isCaptain(false)
        .photo(item.getPicture())
        .hasIndicator(item.getPositionId() != 6)
        .build();
  }

  @Override public void click(final View.OnClickListener listener) {
    customViewScoredAthlete.setOnClickListener(listener);
  }

  @Override public void cleanUp() {
    customViewScoredAthlete.cleanUp();
  }
}
