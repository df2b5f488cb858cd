/*
 * Builds each participant row: a TeamRowView is filled from the team-player layout, and its child
 * views are looked up once and stored on the row for bind to use.
 */
package app.ui.participants;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

public final class TeamAdapter extends ListRecyclerAdapter<TeamVO, TeamRowView, ItemViewHolder.ItemClickListener> {
    @Override
    public final View createItemView(ViewGroup viewGroup) {
        TeamRowView teamRowView = new TeamRowView(viewGroup.getContext());
        // attachToRoot is true, so the layout's views become children of the row, and the row
        // itself is what gets returned; the lookups below must run after this or they find
        // nothing.
        LayoutInflater.from(teamRowView.getContext()).inflate(R.layout.item_team_player, (ViewGroup) teamRowView, true);
        teamRowView.teamNameView = (AppCompatTextView) teamRowView.findViewById(R.id.item_team_name);
        teamRowView.playerNameView = (AppCompatTextView) teamRowView.findViewById(R.id.text_item_team_name);
        teamRowView.profileView = (CustomViewProfile) teamRowView.findViewById(R.id.custom_player_profile);
        teamRowView.checkBox = (AppCompatCheckBox) teamRowView.findViewById(R.id.box_item_team_check);
        return teamRowView;
    }
}
