/*
 * Row view for one team: bind copies a TeamVO's pictures, checked state, team name and player name
 * into child views that the adapter assigns before any bind. Every view is set on each call,
 * including clearing text and icons, so a reused row shows nothing left over from a previous team.
 */
package app.ui.participants;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import recycler.ItemViewHolder;

public final class TeamRowView extends RelativeLayout implements ItemViewHolder.ItemBinder<TeamVO> {

    /**
     * These four fields stay null until the adapter assigns them after inflating the layout.
     */
    public AppCompatCheckBox checkBox;

    public AppCompatTextView playerNameView;

    public CustomViewProfile profileView;

    public AppCompatTextView teamNameView;

    public TeamRowView(Context context) {
        super(context);
    }

    @Override // recycler.ItemViewHolder.ItemBinder
    public final void bind(int position, @NonNull TeamVO teamVO) {
        String shieldPicture = teamVO.getShieldPicture();
        this.profileView.setShield(shieldPicture);
        this.profileView.setPhoto(teamVO.getProfilePicture());
        this.profileView.bindViews();
        // The checkbox is set from the model on every bind, so its state follows the TeamVO and
        // not the row's previous team.
        this.checkBox.setChecked(teamVO.isChecked());
        String teamName = teamVO.getTeamName();
        // A null or empty team name clears the text view.
        if (teamName != null && !teamName.isEmpty()) {
            this.teamNameView.setText(teamName);
        } else {
            this.teamNameView.setText("");
        }
        String playerName = teamVO.getPlayerName();
        // Without a player name, both the text and the pro icon are cleared before the early return.
        if (playerName == null || playerName.isEmpty()) {
            this.playerNameView.setText("");
            this.playerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }
        this.playerNameView.setText(playerName);
        // The pro icon goes on the left side when isPro is true; passing 0 removes any icon left
        // from an earlier bind.
        this.playerNameView.setCompoundDrawablesWithIntrinsicBounds(teamVO.isPro() ? R.drawable.ic_pro_small : 0, 0, 0, 0);
    }

    @Override // recycler.ItemViewHolder.ItemBinder
    public final void cleanUp() {
        // Passes cleanup on to the profile view, the only child that this row cleans up.
        this.profileView.cleanUp();
    }

    @Override // recycler.ItemViewHolder.ItemBinder
    public final void setClickListener(View.OnClickListener listener) {
        // The listener is attached to the whole row, not only to the checkbox.
        setOnClickListener(listener);
    }
}
