/*
 * Contract that the compare-teams screen offers its presenter: showing errors, toggling the
 * header, progress and swipe-refresh, filling the friends list, and setting the toolbar title. It
 * also extends the swipe-refresh, recycler-click and Morpheus cancel and click listener
 * interfaces. An implementer therefore receives refresh gestures, row clicks and dialog events on
 * the same object the presenter drives.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import androidx.annotation.IntegerRes;
import android.support.v4.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FriendsListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

import com.brunovieira.morpheus.Morpheus;

import java.util.ArrayList;

public interface CompareTeamsView extends SwipeRefreshLayout.OnRefreshListener,
        RecyclerViewClickListener, Morpheus.OnCancelListener, Morpheus.OnClickListener {

    /** @ Activity observed @ */
    HomeActivity getHomeActivity();

    /** @ DialogRetry @ */
    void showErrorScreen(String message);
    /** @DialogUnauthorized @ **/
    void showUnauthorizedException(String message);
    /**
     * Each of the three error variants takes only the text to display.
     */
    void showRequiredUpgradeScreen(String message);

    /** @ Data @ */
    void getMarketStatusFromFriends();

    /** @ Friends @ */
    FriendsListAdapter buildFriendsAdapter(ArrayList<MyTeamVO> friendVO);
    /**
     * Receives the friend entry whose row was clicked.
     */
    void clickToCompareFriend(MyTeamVO friendVO);

    /** @ My team @ */
    void clickToFollowFriends();

    /** @ Show & Hide @ */
    void hideHeader();
    void showHeader();
    void clearRecyclerView();
    void insertAllItems(FriendsListAdapter friendsListAdapter);
    void hideProgress();
    void showProgress();
    void hideContentSwipeRefresh();
    void showContentSwipeRefresh();
    void hideSwipeRefreshLayout();
    void showSwipeRefreshLayout();
    void setHeaderMyTeamViewShield(String idShield);
    void setHeaderMyTeamViewTeamName(String teamName);
    void setHeaderMyTeamViewPlayerName(String playerName);
    void setHeaderMyTeamViewPicture(String pictureUrl);
    void setHeaderMyTeamViewPoints(double points);
    /**
     * Separate from setHeaderMyTeamViewPoints, which takes a primitive double and so cannot carry
     * a missing value.
     */
    void setHeaderMyTeamViewPointsNull();
    /**
     * The message is annotated as an integer resource ID rather than literal text.
     */
    void showDialogEmptyList(@IntegerRes int message);

    /** @ Enabled @ */
    void disableSwipeRefreshLayout();
    void enableSwipeRefreshLayout();

    /** @ Setup @ */
    void setupRecyclerView();
    void setupSwipeRefreshLayout();
    void setupTypeFace();
    void setupDrawables();
    /**
     * Takes the same kind of flag that the fragment receives as its IS_PRO argument.
     */
    void showImagePro(boolean isPro);

    /** @ Title Toolbar @ */
    void setTitleToolbar();
    void setTitleToolbarOpen();
    void setTitleToolbarClosed();
}
