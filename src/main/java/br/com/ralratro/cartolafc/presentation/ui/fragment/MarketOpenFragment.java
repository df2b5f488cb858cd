/*
 * Screen shown while the market is open. Once its views are bound it registers and attaches
 * MarketOpenPresenter and asks it to load the team that HomeActivity recovered. The MarketOpenView
 * callbacks below toggle progress, set toolbar and header, or install a one-page ViewPager holding
 * either the with-team or the without-team list fragment. The presenter is unregistered when a
 * list is installed and again in onDestroyView. Menu clicks open the matches screen, and
 * redirectToMarketScreen starts the market picker from the list child so its result returns there.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.MarketOpenPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.MarketOpenPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.MarketActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.MatchesActivity_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.MarketOpenTabsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_market_open)
@OptionsMenu(R.menu.menu_my_team)
public class MarketOpenFragment extends BaseFragment implements MarketOpenView {

    /**
     * Index of the list page in the tab adapter; each add method installs exactly one section, so
     * position 0 is that list fragment.
     */
    static final int LIST_MODE_POSITION = 0;

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    @Bean(MarketOpenPresenterImpl.class)
    MarketOpenPresenter marketOpenPresenter;

    @ViewById(R.id.view_market_open_with_team_content_main)
    View viewMarketOpenWithTeam;

    @ViewById(R.id.fragment_market_open_progress)
    ProgressBar progressBar;

    /**
     * Read from the argument key and kept across recreation; it is passed on unchanged to
     * whichever list fragment gets installed.
     */
    @FragmentArg("SHOW_POST_ROUND_MODAL")
    @InstanceState
    boolean canShowModal;

    @ViewById(R.id.view_market_open_with_team_viewpager)
    ViewPager viewPager;

    MorpheusDialog morpheusDialog;

    @AfterViews
    void afterViews() {
        morpheusDialog = new MorpheusDialog(getActivity());
        setHasOptionsMenu(true);
        // register and attachView come before getMyTeam, so the request is made only once the
        // presenter holds this view.
        marketOpenPresenter.register();
        marketOpenPresenter.attachView(this);
        marketOpenPresenter.getMyTeam(getHomeActivity().recoverMyTeam());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the screen report on every resume, not only the first.
        marketOpenPresenter.sendScreen();
    }

    @Override
    public void onDestroyView() {
        marketOpenPresenter.unregister();
        super.onDestroyView();
    }

    @Override
    public void showHeader() {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.showStatusHeader();
        }
    }

    @Override
    public void setTitleToolbar() {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setTitleToolbar(R.string.fragment_market_open_title);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public HomeActivity getHomeActivity() {
        return (HomeActivity) getActivity();
    }

    @Override
    public void addMarketOpenListFragmentWithTeam() {
        // Does nothing while viewPager is unbound, for example after onDestroyView has set it to
        // null.
        if (viewPager != null) {
            marketOpenPresenter.unregister();
            // A fresh adapter replaces any previous one, so the pager ends up with a single page
            // holding a new list fragment that carries canShowModal under SHOW_POST_ROUND_MODAL.
            MarketOpenTabsAdapter adapter = new MarketOpenTabsAdapter(getChildFragmentManager());
            adapter.addSectionBean(new SectionBeanVO("", MarketOpenListWithTeamFragment_.builder()
                            .arg("SHOW_POST_ROUND_MODAL", canShowModal)
                            .build()
                    )
            );
            viewPager.setAdapter(adapter);
        }
    }

    @OptionsItem(R.id.menu_matches_list)
    protected void loadMatchesList() {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            MyTeamVO myTeamVO = homeActivity.recoverMyTeam();
            // The matches screen gets the team's current round and the activity's market status;
            // nothing starts when the activity is detached or no team is stored.
            if (myTeamVO != null) {
                MatchesActivity_.intent(this)
                        .extra("CURRENT_ROUND", myTeamVO.getCurrentRound())
                        .extra("MARKET_STATUS", homeActivity.recoverMarketStatus().getMarketStatus())
                        .start();
            }
        }
    }

    /**
     * Drops the current section, then installs a new adapter holding the without-team list.
     */
    public void reloadFragmentWithoutTeam() {
        reloadSection();
        addMarketOpenListFragmentWithoutTeam();
    }

    public void reloadFragmentWithTeam() {
        reloadSection();
        addMarketOpenListFragmentWithTeam();
    }

    public void reloadSection() {
        // Requires a bound viewPager whose adapter is a MarketOpenTabsAdapter. Removes the last
        // section: with the single page the add methods install, getCount() is 1 and index 0 is
        // removed.
        MarketOpenTabsAdapter adapter = (MarketOpenTabsAdapter) viewPager.getAdapter();
        adapter.removeSectionBean(adapter.getCount() - 1);
    }

    @Override
    public void addMarketOpenListFragmentWithoutTeam() {
        if (viewPager != null) {
            marketOpenPresenter.unregister();
            MarketOpenTabsAdapter adapter = new MarketOpenTabsAdapter(getChildFragmentManager());
            adapter.addSectionBean(new SectionBeanVO("", MarketOpenListWithoutTeamFragment_.builder()
                            .arg("SHOW_POST_ROUND_MODAL", canShowModal)
                            .build()
                    )
            );
            viewPager.setAdapter(adapter);
        }
    }

    @Override
    public void showViewMarketOpen() {
        if (viewMarketOpenWithTeam != null) {
            viewMarketOpenWithTeam.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void redirectToMarketClosed() {
        // Replaces the home container's content with a new MarketClosedFragment_ that has no
        // arguments, tagged with its class simple name, with fade animations for enter, exit,
        // pop-enter and pop-exit; the transaction is not added to the back stack.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out)
                .replace(R.id.activity_home_container,
                        MarketClosedFragment_.builder().build(),
                        MarketClosedFragment_.class.getSimpleName()).commit();
    }

    @Override
    public void showUnauthorizedException(String errorMessage) {
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.showUnauthorizedException(errorMessage);
        }
    }

    @Override
    public void showErrorScreen(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onErrorClosed() {

    }

    @Override
    public void onErrorRetry() {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        // Retry repeats the initial team request with the team the activity currently holds.
        marketOpenPresenter.getMyTeam(homeActivity.recoverMyTeam());
    }

    @Override
    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {

    }

    public void redirectToMarketScreen(int positionId,
                                       ArrayList<Integer> remainingPositions,
                                       String positionName,
                                       int requestCode) {

        HomeActivity activity = (HomeActivity) getActivity();
        // Nothing starts unless the activity is attached and remainingPositions is given.
        if (activity != null && remainingPositions != null) {

            // The intent is started from the list child fragment rather than from this one, so the
            // result for requestCode is delivered to that child's onActivityResult.
            Fragment marketFragment = ((MarketOpenTabsAdapter) viewPager.getAdapter()).getItem(LIST_MODE_POSITION);

            String statusLabel = activity.getMarketStatusTitle();
            String statusValue = activity.getMarketStatusValue();
            MarketActivity_
                    .intent(marketFragment)
                    .extra("POSITION_ID", positionId)
                    .extra("REMAINING_POSITIONS", remainingPositions)
                    .extra("POSITION_NAME", positionName)
                    .extra("MARKET_STATUS_LABEL", statusLabel)
                    .extra("MARKET_CLOSED_DATE", statusValue)
                    .startForResult(requestCode);
            // The slide animation is set right after the start call so it applies to this
            // transition.
            activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
    }

}
