/*
 * Shows a selectable team row with shield, photo, team name, player name, a pro icon and a
 * checkbox. Rows whose team is disabled are dimmed and disabled. Clicks are taken on the whole
 * row. The child view fields are assigned by the subclass after inflation.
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

public class SelectTeamsViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<TeamVO> {

    AppCompatTextView textViewTeamName;

    AppCompatTextView textViewTeamUsername;

    CustomViewProfile customViewProfile;

    AppCompatCheckBox checkBox;

    public SelectTeamsViewHolder(final Context context) {
        super(context);
    }

    @Override
    public void bind(TeamVO teamVO, int position) {
        final boolean disabled = teamVO.isDisabled();
        // A disabled row ignores clicks and fades to half opacity. Because the alpha is animated,
        // the change is gradual, and a recycled row that becomes enabled animates back to full
        // opacity.
        setEnabled(!disabled);
        animate()
                .alpha(disabled ? 0.5F : 1.0F);
        customViewProfile.setShield(teamVO.getShieldPicture());
        customViewProfile.setPhoto(teamVO.getProfilePicture());
        customViewProfile.bindViews();
        // The checkbox is set from the model flag on every bind, so a recycled row does not keep
        // the previous team's check.
        checkBox.setChecked(teamVO.isChecked());
        String teamName = teamVO.getTeamName();
        // A null or empty name clears the current text. Likewise, the pro icon is cleared
        // when there is no player name.
        if (teamName != null && !teamName.isEmpty()) {
            textViewTeamName.setText(teamName);
        } else {
            textViewTeamName.setText("");
        }
        String playerName = teamVO.getPlayerName();
        if (playerName != null && !playerName.isEmpty()) {
            textViewTeamUsername.setText(playerName);
            // A drawable id of 0 means no drawable, so players who are not pro get no icon.
            textViewTeamUsername.setCompoundDrawablesWithIntrinsicBounds(teamVO.isPro() ? R.drawable.selector_vector_pro_small : 0, 0, 0, 0);
        } else {
            textViewTeamUsername.setText("");
            textViewTeamUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void click(View.OnClickListener onClickListener) {
        this.setOnClickListener(onClickListener);
    }

    @Override
    public void cleanUp() {
        customViewProfile.cleanUp();
    }

}
