/*
 * Lists a league's final knockout match and opens a team's details when an item tagged with a team
 * is tapped. It works like the other round fragments, except that it asks the adapter to hide the
 * match key.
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

@EFragment(R.layout.fragment_matches_final)
public class LeaguePosRaffleFinalFragment extends BaseFragment implements RecyclerViewWrapper.OnItemClickListener {

    /**
     * This key value is shared with the other round fragments and does not match the constant's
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
     * With no key given, this argument is read under its field name.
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
        // Only this round turns on hidden match keys, and it does so before the list is loaded.
        adapter.setHiddenMatchKey(true);
        adapter.setListener(this);
        adapter.setIsWithoutCaptain(isWithoutCaptain);
        // Clearing before addAll leaves the adapter with just this list when the view is
        // recreated.
        adapter.clear();
        adapter.addAll(knockoutKeyListVO);
    }

    @Override
    public void onDestroyView() {
        // The adapter is unset before teardown so that the adapter, which the fragment keeps,
        // drops its link to this RecyclerView.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Items without a tag are ignored; a tagged item must hold a TeamVO, and the position
        // argument is unused.
        if (view.getTag() != null) {
            TeamVO teamVO = ((TeamVO) view.getTag());
            trackingEvent("ligas", "visualizacao do time", "mata-mata");
            redirectToTeamDetails(teamVO);
        }
    }
}
