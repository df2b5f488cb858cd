/*
 * Row view for one team in the selection list: the adapter's factory creates it and fills its four
 * child-view fields, then bind copies a TeamVO's state into them. Disabled teams are made
 * unclickable and faded to half opacity, and the checkbox mirrors the item's checked flag. cleanUp
 * passes release on to the profile view.
 */
package teamselect;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import recycler.ItemViewHolder;

public final class TeamItemView extends RelativeLayout implements ItemViewHolder.ItemBinder<TeamVO> {

    /** Checkbox view */
    public AppCompatCheckBox selectCheckBox;

    /** Player name TextView */
    public AppCompatTextView playerNameView;

    /** Profile view */
    public CustomViewProfile profileView;

    /** Team name TextView */
    public AppCompatTextView teamNameView;

    public TeamItemView(Context context) {
        super(context);
    }

    @Override
    public final void bind(int position, @NonNull TeamVO data) {
        TeamVO item = data;
        // setEnabled and the alpha animation both come from isDisabled, and each branch sets a
        // value, so no enabled state or fade from an earlier bind remains.
        boolean isDisabled = item.isDisabled();
        setEnabled(!isDisabled);
        animate().alpha(isDisabled ? 0.5F : 1.0F);
        String shield = item.getShieldPicture();
        profileView.setShield(shield);
        profileView.setPhoto(item.getProfilePicture());
        profileView.bindViews();
        selectCheckBox.setChecked(item.isChecked());

        // A null or empty name clears the text view.
        String name = item.getTeamName();
        if (name != null && !name.isEmpty()) {
            teamNameView.setText(name);
        } else {
            teamNameView.setText("");
        }

        // The pro icon appears only when the player has a name and isPro is true; 0 removes the
        // drawable on that side, and the else branch clears all four sides.
        String playerName = item.getPlayerName();
        if (playerName != null && !playerName.isEmpty()) {
            playerNameView.setText(playerName);
            playerNameView.setCompoundDrawablesWithIntrinsicBounds(item.isPro() ? R.drawable.selector_vector_pro_small : 0, 0, 0, 0);
        } else {
            playerNameView.setText("");
            playerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public final void setClickListener(OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }

    @Override
    public final void cleanUp() {
        profileView.cleanUp();
    }
}
