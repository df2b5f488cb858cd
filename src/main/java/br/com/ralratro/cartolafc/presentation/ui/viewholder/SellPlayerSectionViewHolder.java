/*
 * Shows the header of one position section in the sell player list. The title is worded for the
 * number of athletes the section holds. The text view is found once in the constructor and reused
 * on every bind.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;

public class SellPlayerSectionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so bind can reach the resources for the plural strings.
     */
    private final Context context;
    private final AppCompatTextView appCompatTextViewSection;

    public SellPlayerSectionViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        appCompatTextViewSection = (AppCompatTextView) itemView.findViewById(R.id.view_holder_sell_player_text_view_section);
    }

    public void bind(final SectionAthleteVO section) {
        // Position types 1 to 6: goalkeeper, lateral, defender, midfielder, forward, technician.
        switch (section.getPositionType()) {
            case 1:
                appCompatTextViewSection.setText(
                        context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_goal_keeper, section.getAthleteVOList().size()));
                break;
            case 2:
                appCompatTextViewSection.setText(
                        context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_lateral, section.getAthleteVOList().size()));
                break;
            case 3:
                appCompatTextViewSection.setText(
                        context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_defender, section.getAthleteVOList().size()));
                break;
            case 4:
                appCompatTextViewSection.setText(
                        context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_mid_fielder, section.getAthleteVOList().size()));
                break;
            case 5:
                appCompatTextViewSection.setText(
                        context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_forward, section.getAthleteVOList().size()));
                break;
            case 6:
                appCompatTextViewSection.setText(
                        context.getResources().getQuantityString(R.plurals.activity_sell_player_plurals_technician, section.getAthleteVOList().size()));
                break;
            // Any other position type leaves the text view unchanged, so it keeps whatever it last
            // showed.
            default:
                break;
        }
    }
}
