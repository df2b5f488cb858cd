/*
 * An AndroidAnnotations view group (layout view_add_player) that renders an empty slot card for a
 * player position, with an add button. bind shows the position name and tags the button with the
 * position id. actionsDisabled is fixed at construction and, when true, disables the add button on
 * every bind.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_add_player)
public class MarketOpenListWithoutTeamItemViewHolder extends BaseViewHolder<AthleteVO> implements RecyclerViewWrapper.Binder<AthleteVO> {

    @ViewById(R.id.view_add_player_button_add)
    CustomButton buttonAddPlayer;
    @ViewById(R.id.view_add_player_item_card_view)
    CardView cardViewPlayer;
    @ViewById(R.id.view_add_player_item_textview_position)
    TextView textViewPosition;

    /**
     * Set once per holder and never changed, so all rows from the same holder share it.
     */
    private boolean actionsDisabled;

    public MarketOpenListWithoutTeamItemViewHolder(Context context, boolean actionsDisabled) {
        super(context);
        this.actionsDisabled = actionsDisabled;
    }

    @Override
    public void bind(AthleteVO data, int position) {
        // The base bind runs before the views are filled.
        super.bind(data, position);
        textViewPosition.setText(data.getPositionName());
        // The position id goes on the button's tag, so one shared click listener can tell which
        // slot was tapped.
        buttonAddPlayer.setTag(data.getPositionId());
        buttonAddPlayer.setEnabled(!actionsDisabled);
        // The background drawable is reloaded and set on each bind.
        buttonAddPlayer.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vector_add_button));
    }

    @Override
    public void click(View.OnClickListener listener) {
        // Only the add button receives clicks; the card itself gets no listener here.
        buttonAddPlayer.setOnClickListener(listener);
    }

}
