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
        // With attachToRoot set to true, the layout is inflated inside the TeamItemView, so the
        // lookups below search that tree.
        LayoutInflater.from(viewGroup.getContext()).inflate(2131559059, view, true);
        // These lookups fill the public fields that TeamItemView.bind() uses, so they must run
        // before any bind.
        view.teamNameView = (AppCompatTextView) view.findViewById(2131364520);
        view.playerNameView = (AppCompatTextView) view.findViewById(2131364521);
        view.profileView = (CustomViewProfile) view.findViewById(2131364522);
        view.selectCheckBox = (AppCompatCheckBox) view.findViewById(2131364517);
        return view;
    }
}
