/*
 * Athlete row with the same layout and binding as PartialItemViewHolder. The only difference is
 * that it reads the spacing in its constructor instead of after the views are injected. bind sets
 * margins that depend on the position, then fills the injected athlete view through its builder.
 * click and cleanUp are empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.LanroTroView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_partial_item_parent)
public class PartialScoreViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<AthleteVO> {

    @ViewById(R.id.view_partial_item_parent_athlete_info)
    LanroTroView lanroTroView;

    int sixteenDensityPixel;

    public PartialScoreViewHolder(Context context) {
        super(context);
        // Reading the dimension needs only resources, not the injected views, so the value is
        // ready before any bind.
        sixteenDensityPixel = (int) getResources().getDimension(R.dimen.spacings_sixteen);
    }

    @Override
    public void click(View.OnClickListener onClickListener) {

    }

    @Override
    public void bind(@NonNull AthleteVO data, int position) {
        setupLayoutParams(position);

        // The builder calls are in a different order from PartialItemViewHolder, but they set the
        // same values. Position id 6 hides the details indicator.
        lanroTroView.athleteName(data.getNickname())
                .athletePosition(data.getPositionName())
                .athleteImage(data.getPicture())
                .firstShieldImage(data.getShield())
                .hasDetailsIndicator(data.getPositionId() != 6)
                .partialValue(data.getPartialPoints())
                .build();
    }

    private void setupLayoutParams(int position) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Row 0 also gets a top margin. Later rows use only the previous row's bottom margin,
        // which gives a 16-spacing gap between rows.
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
