/*
 * Subclass that wires FriendsTeamsFragment to its layout, collaborators and menu through the
 * androidannotations API. onCreate fetches the presenter, adapter, interstitial and elravex and
 * restores saved fields. onCreateView inflates fragment_friends_teams, and onViewCreated binds the
 * view fields and then calls afterViews. It saves the cached lists and team data in
 * onSaveInstanceState and passes request code 4855 results to onResultActions.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.common.Interstitial_;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.FriendsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FriendsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsTeamsFragment_
    extends FriendsTeamsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate; onViewCreated fires it once the layout
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set only between onCreateView and onDestroyView, so internalFindViewById returns null
     * outside that window.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one while init_ and super.onCreate run, so
        // registrations made then go to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // A view from the superclass wins; attachToRoot is false because the fragment manager
            // adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_friends_teams, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Nulling comes after super, because the base onDestroyView still calls
        // recyclerView.setAdapter(null).
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        customErrorView = null;
        contentLoadingProgressBar = null;
        swipeRefreshLayout = null;
        customEmptyView = null;
        customViewAdvertising = null;
        spacer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        friendsPresenter = FriendsPresenterImpl_.getInstance_(getActivity());
        friendsAdapter = FriendsAdapter_.getInstance_(getActivity());
        interstitial = Interstitial_.getInstance_(getActivity());
        elravex = Elravex_.getInstance_(getActivity());
        // Restoring here, before the base onCreate and onResume, fills the fields that fillFields
        // reads.
        restoreSavedInstanceState_(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so setErrorPresenter has already used the injected presenter before
        // the views are bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_team_friends_recycler_view));
        customErrorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.fragment_team_friends_error_view));
        contentLoadingProgressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.fragment_team_friends_progress));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.fragment_team_friends_swipe_refresh));
        customEmptyView = ((CustomEmptyView) hasViews.internalFindViewById(R.id.fragment_team_friends_empty_view));
        customViewAdvertising = ((CustomViewAdvertising) hasViews.internalFindViewById(R.id.fragment_team_friends_advertising));
        spacer = hasViews.internalFindViewById(R.id.fragment_team_friends_accessibility_spacer);
        // Called last, because afterViews reads spacer and attaches the presenter to bound views.
        afterViews();
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_friends_teams, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The add item opens the friend search; other items go to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_friends_teams_add:
                clickAddTeam();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These puts compile only because ArrayList, Double and MyTeamVO are Serializable. Null
        // fields are stored as null and come back as null.
        outState.putSerializable("friendsTeamVOList", friendsTeamVOList);
        outState.putSerializable("completeFriendsTeamVOList", completeFriendsTeamVOList);
        outState.putString("teamName", teamName);
        outState.putString("playerName", playerName);
        outState.putString("shieldPicture", shieldPicture);
        outState.putString("profilePicture", profilePicture);
        outState.putSerializable("score", score);
        outState.putSerializable("myTeamVO", myTeamVO);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A first creation has no Bundle, so every cached field stays null.
        if (savedInstanceState == null) {
            return;
        }
        friendsTeamVOList = ((ArrayList<MyTeamVO> ) savedInstanceState.getSerializable("friendsTeamVOList"));
        completeFriendsTeamVOList = ((ArrayList<MyTeamVO> ) savedInstanceState.getSerializable("completeFriendsTeamVOList"));
        teamName = savedInstanceState.getString("teamName");
        playerName = savedInstanceState.getString("playerName");
        shieldPicture = savedInstanceState.getString("shieldPicture");
        profilePicture = savedInstanceState.getString("profilePicture");
        score = ((Double) savedInstanceState.getSerializable("score"));
        myTeamVO = ((MyTeamVO) savedInstanceState.getSerializable("myTeamVO"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 4855 equals COMPARE_TEAMS; other request codes are left to the superclass call
            // above.
            case 4855:
                onResultActions(resultCode);
                break;
        }
    }

    /**
     * Builds the concrete subclass and hands it the arguments the FragmentBuilder has collected,
     * so callers get a fully wired fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FriendsTeamsFragment>
    {


        @Override
        public FriendsTeamsFragment build() {
            FriendsTeamsFragment_ fragment_ = new FriendsTeamsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
