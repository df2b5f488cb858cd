/*
 * Shows the end-of-season screen: a list of parent sections and historic leagues from
 * EndGamePresenter, an optional ad, and a toolbar with a close button. On each start the presenter
 * is registered and attached, then endGameStateHandler fills an EndGameConfigVO with the season
 * year and, outside the empty state, the team shield and name, and passes it with the kept lists
 * to the presenter. On stop the presenter is unregistered. buildAdapter keeps one EndGameAdapter
 * per parent list instance, and buildRecyclerView attaches it with the empty-state flag. The lists
 * and the config go into the instance state bundle. A list click opens a league screen for a
 * result or logs the user out.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.EndGameConfigVO;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.EndGamePresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.EndGameAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.core.AdPageType;

import java.io.Serializable;
import java.util.ArrayList;

public class EndGameActivity extends BaseActivity implements EndGameView {

    static final String PARENT_LIST_INSTANCE = "PARENT_LIST_INSTANCE";
    /**
     * Request code passed to startForResult when a league is opened from the list.
     */
    public static final int REQUEST_CODE = 2025;
    static final String HISTORIC_LEAGUE_LIST_INSTANCE = "HISTORIC_LEAGUE_LIST_INSTANCE";
    static String END_GAME_CONFIG_INSTANCE = "END_GAME_CONFIG_INSTANCE";

    Elravex elravex;
    EndGamePresenter endGamePresenter;

    AppCompatTextView textViewToolbar;
    AppCompatImageView imageViewClose;
    RecyclerView recyclerView;
    ProgressBar progressBar;

    CustomViewAdvertising customViewAdvertising;

    /**
     * Chooses between recoverEmptyState and recoverEndGameInfo, and is copied into the adapter in
     * buildRecyclerView.
     */
    boolean isEmptyState;

    private MorpheusDialog morpheusDialog;
    private EndGameAdapter endGameAdapter;

    private ArrayList<EndGameParentVO> parentList;
    private ArrayList<HistoricLeagueVO> historicLeagueList;
    private EndGameConfigVO endGameConfigVO;

    void afterView() {
        // showUnauthorizedException uses this dialog, so afterView must run before that callback.
        this.morpheusDialog = new MorpheusDialog(this);
    }

    @Override public void onStart() {
        super.onStart();

        // The presenter is registered and attached before endGameStateHandler asks it for data.
        endGamePresenter.register();
        endGamePresenter.attachView(this);
        endGameStateHandler();
    }

    @Override protected void onStop() {
        super.onStop();
        // Paired with register in onStart.
        endGamePresenter.unregister();
    }

    @Override int layoutResId() {
        return 0;
    }

    @Override protected void onDestroy() {
        // The adapter is detached before super.onDestroy, and the kept data is cleared after it.
        recyclerView.setAdapter(null);
        super.onDestroy();

        parentList = null;
        historicLeagueList = null;
        endGameConfigVO = null;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // The elements of both lists and the config must be Serializable for the bundle to be
        // written.
        outState.putSerializable(PARENT_LIST_INSTANCE, parentList);
        outState.putSerializable(HISTORIC_LEAGUE_LIST_INSTANCE, historicLeagueList);
        outState.putSerializable(END_GAME_CONFIG_INSTANCE, endGameConfigVO);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each value is restored only if its key is present, so a missing key leaves the current
        // field unchanged.
        if (savedInstanceState != null) {
            Serializable parentListInstance = savedInstanceState.getSerializable(PARENT_LIST_INSTANCE);
            Serializable historicLeagueListInstance = savedInstanceState.getSerializable(HISTORIC_LEAGUE_LIST_INSTANCE);
            Serializable endGameConfigVOInstance = savedInstanceState.getSerializable(END_GAME_CONFIG_INSTANCE);

            if (parentListInstance != null) {
                parentList = (ArrayList<EndGameParentVO>) parentListInstance;
            }
            if (historicLeagueListInstance != null) {
                historicLeagueList = (ArrayList<HistoricLeagueVO>) historicLeagueListInstance;
            }
            if (endGameConfigVOInstance != null) {
                endGameConfigVO = (EndGameConfigVO) endGameConfigVOInstance;
            }
        }
    }

    @Override public void setupToolbarTitle() {
        textViewToolbar.setText(getString(R.string.view_end_game_title));
    }

    @Override public void showCloseImageFromToolbar() {
        imageViewClose.setVisibility(View.VISIBLE);
    }

    @Override public void hideCloseImageFromToolbar() {
        imageViewClose.setVisibility(View.GONE);
    }

    @Override public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    }

    @Override public void buildRecyclerView(EndGameAdapter endGameAdapter) {
        // The flag is set before the adapter is attached to the list.
        endGameAdapter.setEmptyState(isEmptyState);
        recyclerView.setAdapter(endGameAdapter);
    }

    @Override public EndGameAdapter buildAdapter(final ArrayList<EndGameParentVO> parentList, final ArrayList<HistoricLeagueVO> historicLeagueList) {
        // A new adapter is built only when a different parent list instance arrives or none exists
        // yet. For example, a second call with the same list object returns the cached adapter and
        // leaves historicLeagueList as it was.
        if (this.parentList != parentList || endGameAdapter == null) {

            if (this.historicLeagueList != historicLeagueList) {
                this.historicLeagueList = historicLeagueList;
            }

            this.parentList = parentList;

            // The adapter gets only the parent list and this activity as its click listener;
            // historicLeagueList is kept for saving but not passed in.
            endGameAdapter = new EndGameAdapter(parentList, this);
        }
        return endGameAdapter;
    }

    @Override public void showErrorScreen(final String errorMessage) {
        showMessage(errorMessage);
    }

    @Override public Activity getActivity() {
        return this;
    }

    @Override public void showUnauthorizedException(final String errorMessage) {
        morpheusDialog.showUnauthorizedDialog(errorMessage, this);
    }

    @Override public void setupAd() {
        if (!elravex.isPro()) {
            customViewAdvertising.setVisibility(View.VISIBLE);
            customViewAdvertising.build();
            customViewAdvertising.loadAd(AdPageType.END_GAME);
            customViewAdvertising.enableBgColor();
        }
    }

    void clickToCloseModal() {
        onBackPressed();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_top);
    }

    @Override public void onClickDialog(final Morpheus morpheus, final View view) {
        // The dialog is dismissed before the redirect to login.
        morpheus.dismiss();
        redirectToLogin(this);
    }

    @Override public void onClick(final View view, final int position) {
        // League buttons carry their slug in the view tag.
        if (view.getId() == R.id.view_holder_end_game_child_button_league) {

            String slug = (String) view.getTag();
            // A null or empty slug does nothing.
            if (slug != null && !slug.isEmpty()) {
                // The league screen receives the team, pro flag, both limit checks and a market
                // status built with code 6, and its result returns with REQUEST_CODE.
                LordeTiaActivity_.intent(this)
                        .extra("extra_slug", slug)
                        .extra("extra_my_team", elravex.getMyTeamVO())
                        .extra("extra_is_pro", elravex.isPro())
                        .extra("extra_knockout_league_is_on_limit", elravex.checkIfLorveMexIsOnLimit())
                        .extra("extra_classic_league_is_on_limit", elravex.checkIfLordeTiaIsOnLimit())
                        .extra("MARKET_STATUS", new MarketStatusVO(6))
                        .startForResult(REQUEST_CODE)
                        .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        }

        // A separate check rather than else-if; the simple button item logs out.
        if (view.getId() == R.id.view_simple_button_item) {
            accountLogout();
        }
    }

    //Hook Method
    void onResultSettings() {
        // Plays the right-slide transition when this hook runs.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void accountLogout() {
        // The screen is finished right after logout.
        logout();
        finish();
    }

    private void endGameStateHandler() {
        // The config is created only when absent, so an existing instance is reused and updated.
        if (endGameConfigVO == null) {
            endGameConfigVO = new EndGameConfigVO();
        }

        // The season year is set only when a market status is available; otherwise the config
        // keeps its previous value.
        if (elravex.getMarketStatusVO() != null) {
            endGameConfigVO.setSeasonYear(elravex.getMarketStatusVO().getSeasonYear());
        }

        // The empty-state path skips copying the team shield and name.
        if (isEmptyState) {
            endGamePresenter.recoverEmptyState(endGameConfigVO, parentList, historicLeagueList);
        } else {
            MyTeamVO myTeamVO = elravex.getMyTeamVO();

            // Team details are copied only when both the team and its inner team exist.
            if (myTeamVO != null && myTeamVO.getTeamVO() != null) {
                endGameConfigVO.setTeamShieldURL(myTeamVO.getTeamVO().getShieldPicture());
                endGameConfigVO.setTeamNameText(myTeamVO.getTeamVO().getTeamName());
            }

            endGamePresenter.recoverEndGameInfo(endGameConfigVO, parentList, historicLeagueList);
        }
    }
}
