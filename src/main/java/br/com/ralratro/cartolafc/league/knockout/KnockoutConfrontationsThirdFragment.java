/*
 * Shows the knockout pairings passed in the fragment's arguments under "P" and opens a team's
 * profile when one of its profile views is tapped. onViewCreated wires the recycler to the adapter
 * and registers the fragment as click listener. It then copies the without-captain flag into the
 * adapter before loading the keys. onItemClick logs a lineup-view event and starts the profile
 * screen for the TeamVO tagged on the tapped view. onDestroyView detaches the adapter, which lives
 * as long as the fragment.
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
import br.com.ralratro.cartolafc.R;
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

public class KnockoutConfrontationsThirdFragment extends Fragment implements ItemViewHolder.ItemClickListener {

    /**
     * Created with the fragment and kept when its view is destroyed, so it outlives each
     * RecyclerView built in onViewCreated.
     */
    public final KnockoutConfrontationsAdapter adapter = new KnockoutConfrontationsAdapter();
    public final Tracker tracker = Tracker.Factory.INSTANCE.getTracker();

    public RecyclerView recyclerView;
    public ArrayList<KnockoutKeyVO> knockoutKeys;
    public boolean withoutCaptain;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.v4_fragment_knockout_recycler, container, false);
    }

    @Override
    public final void onDestroyView() {
        // Unregisters the destroyed recycler from the long-lived adapter, so the adapter stops
        // holding a reference to the old view.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.knockoutRecyclerView);
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling, so the list doesn't run its own scroll with an enclosing
        // scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.clickListener = this;
        // getArguments() must have been set before the view is created, or this throws
        // NullPointerException.
        knockoutKeys = (ArrayList<KnockoutKeyVO>) getArguments().getSerializable("P");
        MarketStatusVO marketStatusVO = (MarketStatusVO) getArguments().getSerializable("extra_market_status");
        boolean isPro = getArguments().getBoolean("extra_is_pro");
        withoutCaptain = getArguments().getBoolean("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA");
        // Set before addAll because rows copy this flag only when they are created.
        adapter.withoutCaptain = withoutCaptain;

        // clear first, so keys loaded for an earlier view of this fragment are dropped, since the
        // adapter outlives its views.
        adapter.clear();
        adapter.addAll(knockoutKeys);
    }

    @Override
    public final void onItemClick(int position, View v) {
        // bind tags each profile view with a TeamVO, and a tap on an untagged view does nothing.
        if (v.getTag() != null) {
            TeamVO teamVO = (TeamVO) v.getTag();

            Event2.Builder builder = new Event2.Builder();
            builder.category = Category.LEAGUE.getValue();
            builder.action = Action.LINEUP_VISUALIZATION.getValue();
            builder.label = Label.KNOCKOUT.getValue();
            Event2 event = builder.build();
            tracker.trackAction(event);

            // requireActivity throws IllegalStateException if the fragment is not attached.
            Context context = requireActivity();
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("TEAM_ID_EXTRA_KEY", teamVO.getTeamId());
            context.startActivity(intent);
        }
    }
}
