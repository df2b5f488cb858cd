/*
 * Lists a league's quarter-final knockout matches and, on a tap on an item tagged with a team,
 * logs the event and opens that team's details. The adapter receives the without-captain flag and
 * the match list from the arguments each time a view is created.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.LorveMexActivity_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.PostRaffleLeagueMatchesListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.fragment_matches_quarter_finals)
public class LeaguePosRaffleQuarterFinalsFragment extends BaseFragment implements RecyclerViewWrapper.OnItemClickListener {

    /**
     * This key value is shared with the other round fragments and differs from the constant's
     * name.
     */
    public static final String EXTRA_IS_WITHOUT_CAPTAIN = "EXTRA_IS_WITHOUT_CAPTAIN_EXTRA";

    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bean
    PostRaffleLeagueMatchesListAdapter adapter;

    @FragmentArg(LorveMexActivity_.MARKET_STATUS_VO_EXTRA)
    MarketStatusVO marketStatusVO;

    /**
     * The key defaults to the field name because none is given.
     */
    @FragmentArg
    ArrayList<KnockoutKeyVO> knockoutKeyListVO;

    @FragmentArg(LorveMexActivity_.IS_PRO_EXTRA)
    boolean isPro;

    @FragmentArg(EXTRA_IS_WITHOUT_CAPTAIN)
    boolean isWithoutCaptain;

    @AfterViews
    void afterViews() {
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The flag is set before the list is loaded.
        adapter.setIsWithoutCaptain(isWithoutCaptain);
        adapter.setListener(this);
        // Clearing first stops a recreated view from appending to items left from an earlier view.
        adapter.clear();
        adapter.addAll(knockoutKeyListVO);
    }

    @Override
    public void onDestroyView() {
        // Unsetting the adapter first unregisters this RecyclerView from it, since the adapter
        // outlives the view.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap is handled only when the view has a tag, which is cast to TeamVO; the position is
        // unused.
        if (view.getTag() != null) {
            TeamVO teamVO = ((TeamVO) view.getTag());
            trackingEvent("ligas", "visualizacao do time", "mata-mata");
            redirectToTeamDetails(teamVO);
        }
    }
}
