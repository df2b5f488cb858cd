package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAthleteEmptyView;

/**
 * Row for an empty athlete slot. It shows only the position name and whether the action button can
 * be used.
 */
public class AthleteEmptyViewHolder
    extends BaseViewHolder<AthleteVO> {

  // Assigned by the generated AthleteEmptyViewHolder_ subclass.
  CustomAthleteEmptyView athleteEmptyView;

  Elravex elravex;

  public AthleteEmptyViewHolder(Context context) {
    super(context);
  }

  /**
   * The action button is enabled only while elravex reports that the game is not over.
   */
  @Override public void bind(AthleteVO item, int position) {
    athleteEmptyView.positionName(item.getPositionName())
        .actionButtonAvailability(!elravex.isGameOver())
        .build();
  }

  @Override public void click(View.OnClickListener listener) {
    athleteEmptyView.click(listener);
  }

  @Override public void cleanUp() {
    athleteEmptyView.cleanUp();
  }
}
