/*
 * A fragment that shows the teams of a knockout league, taken from its arguments under key O, in a
 * vertical RecyclerView through a KnockoutConfrontationsAdapter. onViewCreated sets up the list,
 * passes the without-captain flag to the adapter and refills it. Tapping a row whose view carries
 * a TeamVO tag records a lineup-view event and starts ProfileActivity for that team. The
 * RecyclerView releases the adapter in onDestroyView.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Event2;

import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.profile.ProfileActivity;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import java.util.ArrayList;

import recycler.ItemViewHolder;

public class KnockoutTeamsFragment extends Fragment implements ItemViewHolder.ItemClickListener {

    public RecyclerView recyclerView;
    public ArrayList<KnockoutKeyVO> teams;
    public boolean editMode;
    public final Tracker tracker = Tracker.Factory.INSTANCE.getTracker();
    /**
     * Created with the fragment and reused across view recreation, which is why onViewCreated
     * clears it before adding teams.
     */
    public final KnockoutConfrontationsAdapter adapter = new KnockoutConfrontationsAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.v4_fragment_knockout_recycler, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter before super keeps the fragment-owned adapter from referencing a
        // RecyclerView that is being torn down.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.knockoutRecyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Unlike the fixtures list, hideImage keeps the adapter's default here.
        adapter.clickListener = this;

        Bundle arguments = getArguments();
        // Requires the fragment arguments to be present, with the team list stored under key O.
        teams = (ArrayList) arguments.getSerializable("O");
        MarketStatusVO statusVO = (MarketStatusVO) arguments.getSerializable("extra_market_status");
        boolean isProExtra = arguments.getBoolean("extra_is_pro");
        // The without-captain flag is stored as editMode and copied into the adapter.
        editMode = arguments.getBoolean("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA");
        adapter.withoutCaptain = editMode;

        // Clearing first means a recreated view shows the list once, not appended to the earlier
        // rows.
        adapter.clear();
        adapter.addAll(teams);
    }

    @Override
    public void onItemClick(final int position, final View view) {
        // A tap without a TeamVO tag does nothing.
        if (view.getTag() != null) {
            final TeamVO team = (TeamVO) view.getTag();

            final Event2.Builder builder = new Event2.Builder();
            builder.category = Category.LEAGUE.getValue();
            builder.action = Action.LINEUP_VISUALIZATION.getValue();
            builder.label = Label.KNOCKOUT.getValue();
            final Event2 event = builder.build();
            // Logged before navigation, with the LEAGUE category, the LINEUP_VISUALIZATION action
            // and the KNOCKOUT label.
            tracker.trackAction(event);

            // requireActivity throws if the fragment has been detached by the time of the click.
            final Context context = requireActivity();
            final Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("TEAM_ID_EXTRA_KEY", team.getTeamId());
            context.startActivity(intent);
        }
    }
}
