/*
 * An AndroidAnnotations view group (layout view_player) that shows one athlete in the open market
 * list when a team exists. bind passes the athlete's name, position, shield, picture, points,
 * average, games, price, variation and status into LanroTroView and calls build(). Unlike the
 * market item, it sets no club positions and no margins. click gives the same listener to the view
 * and its selling button.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.LanroTroView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_player)
public class MarketOpenListWithTeamItemViewHolder extends BaseViewHolder<AthleteVO>
        implements RecyclerViewWrapper.Binder<AthleteVO> {

    @ViewById(R.id.view_player_info_view)
    LanroTroView lanroTroView;

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public MarketOpenListWithTeamItemViewHolder(final Context context) {
        super(context);
    }

    @Override
    public void bind(final AthleteVO athleteVO, final int position) {

        // The chain ends with build(), after every value has been passed.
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
                .sellingButtonAvailability(athleteVO.isEnabledToBuy())
                .sellingButtonAvailability(true)
                .build();
    }

    @Override
    public void click(View.OnClickListener listener) {
        // The same listener handles taps on the card and on the selling button, so the handler
        // must check the view to tell them apart.
        lanroTroView.setOnClickListener(listener);
        lanroTroView.sellingButtonListener(listener);
    }

}
