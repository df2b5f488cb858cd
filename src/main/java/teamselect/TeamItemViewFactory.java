/*
 * Adapter that builds team rows: createItemView constructs a TeamItemView, inflates the row layout
 * into it and assigns its child-view fields by ID. The fields must be set here because
 * TeamItemView.bind uses them without null checks.
 */
package teamselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

public final class TeamItemViewFactory extends ListRecyclerAdapter<TeamVO, TeamItemView, ItemViewHolder.ItemClickListener> {

    @Override
    public final View createItemView(ViewGroup viewGroup) {
        TeamItemView view = new TeamItemView(viewGroup.getContext());
        // attachToRoot true makes the inflated layout a child of the TeamItemView itself, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_invite_teams, view, true);
        view.teamNameView = (AppCompatTextView) view.findViewById(R.id.view_holder_invite_teams_text_view_team_name);
        view.playerNameView = (AppCompatTextView) view.findViewById(R.id.view_holder_invite_teams_text_view_user_name);
        view.profileView = (CustomViewProfile) view.findViewById(R.id.view_holder_invite_teams_view_profile);
        view.selectCheckBox = (AppCompatCheckBox) view.findViewById(R.id.view_holder_invite_teams_checkbox_confirm);
        return view;
    }
}
