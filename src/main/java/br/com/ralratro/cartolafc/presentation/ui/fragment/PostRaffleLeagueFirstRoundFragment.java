/*
 * Shows the first-round knockout pairings of a league in a list and opens a team's details when a
 * tagged row is tapped. afterViews hands the adapter the captain flag and this fragment as click
 * listener, then replaces its contents with knockoutKeyListVO. onItemClick reads the tapped view's
 * tag as a TeamVO, records a tracking event and redirects.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.PostRaffleLeagueMatchesListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import java.util.ArrayList;

public class PostRaffleLeagueFirstRoundFragment extends BaseFragment implements RecyclerViewWrapper.OnItemClickListener {
    public static final String EXTRA_IS_WITHOUT_CAPTAIN = "EXTRA_IS_WITHOUT_CAPTAIN_EXTRA";

    ArrayList<KnockoutKeyVO> knockoutKeyListVO;

    boolean isPro;

    boolean isWithoutCaptain;

    RecyclerView recyclerView;

    PostRaffleLeagueMatchesListAdapter adapter;

    /**
     * Expects recyclerView, adapter and knockoutKeyListVO to be set before it runs. Nested
     * scrolling is turned off so the list scrolls with an enclosing scrolling parent.
     */
    void afterViews() {
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setIsWithoutCaptain(isWithoutCaptain);
        adapter.setListener(this);
        // Clearing before addAll means running afterViews again replaces the rows instead of
        // appending duplicates.
        adapter.clear();
        adapter.addAll(knockoutKeyListVO);
    }

    MarketStatusVO marketStatusVO;

    @Override
    public void onDestroyView() {
        // Detaches the adapter before the superclass tears the view down, since the adapter field
        // outlives the RecyclerView.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only views carrying a tag are handled; the tag is cast straight to TeamVO, so rows must
        // tag with that type.
        if (view.getTag() != null) {
            TeamVO teamVO = (TeamVO) view.getTag();
            trackingEvent("ligas", "visualizacao do time", "mata-mata");
            redirectToTeamDetails(teamVO);
        }
    }
}
