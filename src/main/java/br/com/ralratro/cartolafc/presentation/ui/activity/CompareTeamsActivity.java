/*
 * Shows the user's team side by side with a friend's team: a collapsing header with both profiles,
 * formations, points and round, and a list of athlete comparisons below it. afterViews caches the
 * market status and attaches the activity to CompareTeamsPresenter. The presenter is registered on
 * every resume and unregistered on pause. On a fresh start the presenter is asked to compare
 * myTeamVO with friendTeamVO; when restoring, the list kept in athletesComparisonVOList is shown
 * again instead. The header setup methods read the cached marketStatusVO, so if they run before
 * afterViews they see null and take their non-status branches.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.AthletesComparisonVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.CompareTeamsPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.CompareTeamsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.coreview.view.CustomViewProfile;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.core.AdPageType;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class CompareTeamsActivity extends BaseActivity implements CompareTeamsView {
    Elravex elravex;
    CompareTeamsPresenter compareTeamsPresenter;
    /**
     * Last list passed to insertAllItems; fillData shows it again when the screen resumes with
     * restored state.
     */
    ArrayList<AthletesComparisonVO> athletesComparisonVOList;
    MyTeamVO myTeamVO;
    MyTeamVO friendTeamVO;

    CustomViewAdvertising customViewAdvertising;
    CustomViewToolbar customViewToolbar;
    AppBarLayout appBarLayout;
    View viewContentHeader;
    CustomViewProfile friendsCustomViewProfile;
    CustomViewProfile myCustomViewProfile;
    CustomTextColorView textColorViewFriendsPoints;
    CustomTextColorView textColorViewMyPoints;
    AppCompatTextView textViewRound;
    AppCompatTextView textViewFriendsPartial;
    AppCompatTextView textViewMyPartial;
    AppCompatTextView textViewFriendsScoredValue;
    Group groupPartial;
    AppCompatTextView textViewMyScoredValue;
    AppCompatTextView textViewMyScheme;
    AppCompatTextView textViewFriendsScheme;
    RecyclerView recyclerView;
    ContentLoadingProgressBar  contentLoadingProgressBar;

    CompareTeamsAdapter compareTeamsAdapter;
    MarketStatusVO marketStatusVO;

    void afterViews() {
        // Read once. The setup methods below use this field rather than asking elravex again.
        marketStatusVO = elravex.getMarketStatusVO();
        compareTeamsPresenter.attachView(this);
        // friendTeamVO itself must be non-null here, since only its inner team is null-checked;
        // without an inner team the generic friend title is used.
        if (friendTeamVO.getTeamVO() != null) {
            setTitle(getString(R.string.activity_compare_team_label, friendTeamVO.getTeamVO().getTeamName()));
        } else {
            setTitle(R.string.activity_compare_team_friend_empty_label);
        }
    }

    @Override int layoutResId() {
        return 0;
    }

    @Override protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the presenter is registered again on each resume.
        compareTeamsPresenter.register();

        // When restoring, the presenter is not asked to compare again; the previously received
        // list is shown directly.
        if (!restoreInstanceState) {
            compareTeamsPresenter.compareTeams(myTeamVO, friendTeamVO);
        } else {
            fillData();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        compareTeamsPresenter.unregister();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after super.onBackPressed, replacing the default transition
        // for leaving this screen.
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_top);
    }

    @Override public void setupToolbar() {
        // Only market status code 2 selects the closed title; a null status or any other code
        // selects the open title.
        customViewToolbar.setTitleText(getString(marketStatusVO != null && marketStatusVO.getMarketStatus() == 2 ? R.string.activity_select_teams_title_closed : R.string.activity_select_teams_title_open));
        customViewToolbar.setClickRightListener(view -> {
            onBackPressed();
        });
        customViewToolbar.applyState();
    }

    @Override public void setupAd() {
        // Pro users get no ad, and the advertising view keeps whatever visibility the layout gave
        // it.
        if (!elravex.isPro()) {
            customViewAdvertising.setVisibility(View.VISIBLE);
            customViewAdvertising.build();
            customViewAdvertising.loadAd(AdPageType.COMPARE_TEAMS);
            customViewAdvertising.enableBgColor();
        }
    }

    @Override public void onOffsetChanged(final AppBarLayout appBarLayout, int offset) {
        // The header fades out as the toolbar title fades in; e.g. an offset of -150 with a scroll
        // range of 300 gives 0.5, so the header alpha is 0.5 and the title alpha is 0.5.
        final float percentage = (float) Math.abs(offset) / appBarLayout.getTotalScrollRange();
        viewContentHeader.setAlpha(1 - percentage);
        customViewToolbar.setTitleAlpha(percentage);
        customViewToolbar.applyState();
    }

    @Override public void setupRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(compareTeamsAdapter);
    }

    @Override public void setupScored() {
        // The partial group and the scored-athlete counts appear only for status code 2; any other
        // code or a null status hides the group. A missing team or inner team passes null to
        // scoredAthlete.
        if (marketStatusVO != null && marketStatusVO.getMarketStatus() == 2) {
            groupPartial.setVisibility(View.VISIBLE);
            textViewFriendsScoredValue.setText(TextUtils.scoredAthlete(this, friendTeamVO != null && friendTeamVO.getTeamVO() != null ? friendTeamVO.getTeamVO().getScoredAthletes() : null));
            textViewMyScoredValue.setText(TextUtils.scoredAthlete(this, myTeamVO != null && myTeamVO.getTeamVO() != null ? myTeamVO.getTeamVO().getScoredAthletes() : null));
        } else {
            groupPartial.setVisibility(View.GONE);
        }
    }

    @Override public void setupScheme() {
        textViewMyScheme.setText(TextUtils.validText(getBaseContext(), myTeamVO != null ? myTeamVO.getSchemeName() : null));
        textViewFriendsScheme.setText(TextUtils.validText(getBaseContext(), friendTeamVO != null ? friendTeamVO.getSchemeName() : null));
    }

    @Override public void setupPointsTitle() {
        int titleResId;
        // Status code 1 picks the plain points label, and every other case, including a null
        // status, picks the partial label. Both sides always share the same label.
        if (marketStatusVO != null && marketStatusVO.getMarketStatus() == 1) {
            titleResId = R.string.activity_compare_team_text_view_points;
        } else {
            titleResId = R.string.activity_compare_team_text_view_points_partial;
        }
        textViewMyPartial.setText(titleResId);
        textViewFriendsPartial.setText(titleResId);
    }

    @Override public void setupRound() {
        if (myTeamVO == null) return;
        int round;
        // With status code 1 the round shown is one less than the team's current round, but never
        // below 1; e.g. round 5 shows 4, while round 1 stays 1. Any other status shows the current
        // round unchanged.
        if (marketStatusVO != null && marketStatusVO.getMarketStatus() == 1 && myTeamVO.getCurrentRound() > 1) {
            round = myTeamVO.getCurrentRound() - 1;
        } else {
            round = myTeamVO.getCurrentRound();
        }
        textViewRound.setText(getString(R.string.round_status, round));
    }

    @Override public void setupPartialPoints() {
        // A missing team or a missing score both become null, which the overload below turns into
        // the placeholder.
        setupPartialPoints(myTeamVO != null && myTeamVO.getScore() != null ? myTeamVO.getScore() : null, textColorViewMyPoints);
        setupPartialPoints(friendTeamVO != null && friendTeamVO.getScore() != null ? friendTeamVO.getScore() : null, textColorViewFriendsPoints);
    }

    private void setupPartialPoints(Double points, CustomTextColorView textColorView) {
        // A null score shows the empty placeholder text in gray; otherwise setValue formats the
        // number with the decimal_value pattern.
        if (points == null) {
            textColorView.setText(getString(R.string.empty_traces));
            textColorView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.gray_02_100));
        } else {
            textColorView.setValue(points, getString(R.string.decimal_value));
        }
    }

    @Override public void setupProfilePicture() {
        // Each side is filled on its own, so a missing team leaves only that profile view
        // untouched; bindViews runs after the three setters.
        if (myTeamVO != null && myTeamVO.getTeamVO() != null) {
            myCustomViewProfile.setTitle(TextUtils.validText(getBaseContext(), myTeamVO.getTeamVO().getTeamName()));
            myCustomViewProfile.setPhoto(myTeamVO.getTeamVO().getProfilePicture());
            myCustomViewProfile.setShield(myTeamVO.getTeamVO().getShieldPicture());
            myCustomViewProfile.bindViews();
        }
        if (friendTeamVO != null && friendTeamVO.getTeamVO() != null) {
            friendsCustomViewProfile.setTitle(TextUtils.validText(getBaseContext(), friendTeamVO.getTeamVO().getTeamName()));
            friendsCustomViewProfile.setPhoto(friendTeamVO.getTeamVO().getProfilePicture());
            friendsCustomViewProfile.setShield(friendTeamVO.getTeamVO().getShieldPicture());
            friendsCustomViewProfile.bindViews();
        }
    }

    @Override public void setupSwipeRefreshLayout() {

    }

    @Override public void setupAppBar() {
        // Registering here is what drives onOffsetChanged while the app bar scrolls.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * Intentionally empty; list item and view clicks do nothing on this screen.
     */
    @Override public void onItemClick(View view, int position) {}

    @Override public void onClick(View view) {}

    @Override public void showProgress() {
        contentLoadingProgressBar.show();
    }

    @Override public void hideProgress() {
        contentLoadingProgressBar.hide();
    }

    @Override public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * These list-state callbacks are no-ops here; only the progress bar and the recycler view
     * visibility respond to the presenter.
     */
    @Override public void hideContentData() {

    }

    @Override public void showEmptyState() {

    }

    @Override public void hideEmptyState() {

    }

    @Override public void showErrorView() {

    }

    @Override public void hideErrorView() {

    }

    @Override public void insertAllItems(List<AthletesComparisonVO> list) {
        // The list must be an ArrayList, because it is cast so it can be kept for fillData.
        athletesComparisonVOList = (ArrayList<AthletesComparisonVO>) list;
        // The adapter is cleared first, so each call replaces the rows rather than appending. Both
        // teams must be non-null, because their captain ids are read without a check before the
        // items are added.
        compareTeamsAdapter.clear();
        compareTeamsAdapter.setMyCaptainId(myTeamVO.getCaptainId());
        compareTeamsAdapter.setFriendCaptainId(friendTeamVO.getCaptainId());
        compareTeamsAdapter.addAll(list);
    }

    @Override public void showContentData() {

    }

    @Override public void showLoadingDialog() {

    }

    @Override public void hideLoadingDialog() {

    }

    @Override public void hideSwipeRefreshLayout() {

    }

    private void fillData() {
        // Rebuilds the finished state from the kept list without a new presenter call.
        hideProgress();
        showRecyclerView();
        insertAllItems(athletesComparisonVOList);
    }
}
