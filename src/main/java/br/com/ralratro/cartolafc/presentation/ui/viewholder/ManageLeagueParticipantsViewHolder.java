/*
 * Binds a TeamVO to a participant row: profile images, a checkbox for the item's checked flag, the
 * team name, and the player name with a pro badge. The four view fields are set by
 * ManageLeagueParticipantsViewHolder_ after it inflates the layout, so every method here relies on
 * that step having run.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

/**
 * A view that represents a participant in a league
 */

public class ManageLeagueParticipantsViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<TeamVO> {

    AppCompatTextView textViewTeamName;

    AppCompatTextView textViewTeamUsername;

    CustomViewProfile customViewProfile;

    AppCompatCheckBox checkBox;

    public ManageLeagueParticipantsViewHolder(Context context) {
        super(context);
    }

    @Override
    public void bind(TeamVO item, int position) {

        // Only the shield and photo are given to the profile before bindViews. The names go to
        // separate text views instead of the profile's title and description.
        customViewProfile.setShield(item.getShieldPicture());

        customViewProfile.setPhoto(item.getProfilePicture());

        customViewProfile.bindViews();

        // The checked state is written on every bind, so a reused row does not keep the previous
        // item's tick.
        checkBox.setChecked(item.isChecked());

        String teamName = item.getTeamName();

        // Name and username are written only when non-empty. Otherwise the text views are
        // cleared.
        if (teamName != null && !teamName.isEmpty()) {

            textViewTeamName.setText(teamName);
        } else {
            // Clearing matters when the row is reused. Without it, an earlier team's name would
            // stay on screen.
            textViewTeamName.setText("");
        }

        String teamUsername = item.getPlayerName();

        if (teamUsername != null && !teamUsername.isEmpty()) {

            textViewTeamUsername.setText(teamUsername);

            // The badge is the start compound drawable, and 0 means none. For example, isPro true
            // gives selector_vector_pro_small and false gives no icon.
            textViewTeamUsername.setCompoundDrawablesWithIntrinsicBounds(
                    item.isPro() ? R.drawable.selector_vector_pro_small : 0, 0, 0, 0
            );
        } else {
            textViewTeamUsername.setText("");
            // The badge is removed along with the text, so a pro flag with a null or empty player
            // name shows nothing.
            textViewTeamUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void click(View.OnClickListener listener) {
        // The whole row receives the click.
        setOnClickListener(listener);
    }

    @Override
    public void cleanUp() {
        customViewProfile.cleanUp();
    }

}
