/*
 * Declares the contract for a post-raffle league screen. The screen shows league header details, a
 * paged set of sections with left and right arrows, loading and refresh indicators, and error or
 * upgrade screens. Implementers must also handle page changes, swipe-to-refresh and Morpheus click
 * events, because the interface extends all three listener types.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;
import java.util.Map;

public interface PostRaffleLeagueView extends ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, Morpheus.OnClickListener {

    String getSlug();

    void hideProgress();

    void showProgress();

    void setupRefresh();

    void hideRefresh();

    void showErrorScreen(String message);

    void setupViewPager(List<SectionBeanVO> sections);

    void showImageUser(String path);

    void showImageLeague(String path);

    void showLeagueName(String name);

    void showLeagueLeagueUserName(String userName);

    void showLeagueDescription(String description);

    void showLeagueDate(String date);

    void showRightArrow();

    void hideRightArrow();

    void showLeftArrow();

    void hideLeftArrow();

    void setTitle();

    void showContentLeague();

    void hideContentLeague();

    void changeCurrentPage(int position);

    void setButtonBackVisibility();

    void changeFontType();

    /**
     * Turns a map keyed by integer into a list of sections, which is the same type setupViewPager
     * accepts.
     */
    List<SectionBeanVO> buildFragment(Map<Integer, List<KnockoutKeyVO>> keysPhases);

    Activity getActivity();

    void showRequiredUpgradeScreen(String message);

    void showUnauthorizedException(String message);
}
