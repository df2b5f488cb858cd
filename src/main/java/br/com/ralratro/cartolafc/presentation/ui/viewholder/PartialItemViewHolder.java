/*
 * Athlete row used as a RecyclerViewWrapper binder. afterViews stores the spacings_sixteen
 * dimension in pixels once the views are injected. bind first sets the row margins from its
 * position and then fills the athlete view through its chained builder. click and cleanUp do
 * nothing, so taps are not handled here.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.LanroTroView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Athlete row inflated from view_partial_item_parent by the AndroidAnnotations generated subclass,
 * which also binds lanroTroView.
 */
@EViewGroup(R.layout.view_partial_item_parent)
public class PartialItemViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<AthleteVO> {

    @ViewById(R.id.view_partial_item_parent_athlete_info)
    LanroTroView lanroTroView;

    /**
     * Pixel value of spacings_sixteen. It stays 0 until afterViews runs, so any bind before that
     * gives the row no margins.
     */
    int sixteenDensityPixel;

    public PartialItemViewHolder(Context context) {
        super(context);
    }

    @Override
    public void click(View.OnClickListener onClickListener) {

    }

    @AfterViews
    void afterViews() {
        sixteenDensityPixel = (int) getResources().getDimension(R.dimen.spacings_sixteen);
    }

    @Override
    public void bind(AthleteVO data, int position) {
        setupLayoutParams(position);

        // Every position id except 6 shows the details indicator.
        lanroTroView.athleteName(data.getNickname())
                .partialValue(data.getPartialPoints())
                .athletePosition(data.getPositionName())
                .athleteImage(data.getPicture())
                .hasDetailsIndicator(data.getPositionId() != 6)
                .firstShieldImage(data.getShield())
                .build();
    }

    private void setupLayoutParams(int position) {
        // A new LayoutParams is made on each bind, so no rows share one params object.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Only the first row gets a top margin, and later rows are spaced by the previous row's
        // bottom margin alone. For example, with 16 px, row 0 has 16 on every side and row 1 has 0
        // on top.
        if (position == 0) {
            layoutParams.setMargins(sixteenDensityPixel, sixteenDensityPixel, sixteenDensityPixel, sixteenDensityPixel);
        } else {
            layoutParams.setMargins(sixteenDensityPixel, 0, sixteenDensityPixel, sixteenDensityPixel);
        }
        setLayoutParams(layoutParams);
    }

    @Override
    public void cleanUp() {
        //nothing here
    }
}
