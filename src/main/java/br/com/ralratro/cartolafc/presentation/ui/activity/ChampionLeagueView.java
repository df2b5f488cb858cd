/*
 * Contract for the champion-league screen: the league header, the champion, vice and third-place
 * podium, the arrows and pages of the clash phases, and error states. It also extends ViewPager's
 * page-change listener, a list view of SectionBeanVO sections and a Morpheus click listener, so
 * the implementing activity receives paging and click events itself.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;
import java.util.Map;

public interface ChampionLeagueView
    extends ViewPager.OnPageChangeListener, BaseListView<SectionBeanVO>, Morpheus.OnClickListener
{


    void showThirdChampionShieldImage(String thirdChampionShieldImage);

    void showThirdChampionProfileImage(String thirdChampionProfileImage);

    void showThirdChampionTeamName(String thirdChampionTeamName);

    void showThirdChampionUserName(String thirdChampionUserName);

    void showViceChampionShieldImage(String viceChampionShieldImage);

    void showViceChampionProfileImage(String viceChampionProfileImage);

    void showViceChampionTeamName(String viceChampionTeamName);

    void showViceChampionUserName(String viceChampionUserName);

    void showLeftArrow();

    void showRightArrow();

    void hideLeftArrow();

    void hideRightArrow();

    /**
     * ChampionLeagueActivity_ overrides this to run the activity's implementation on the main
     * thread after a 50 ms delay.
     */
    void setCurrentItem(int currentItem);

    void setCurrentPage(int page);

    void setTitle();

    void setButtonBackVisibility();

    Activity getActivity();

    void showChampionShieldImage(String shieldImage);

    void showChampionProfileImage(String profileImage);

    void showChampionTeamName(String teamName);

    void showChampionUserName(String userName);

    void showLeagueLeagueUserName(String userName);

    void showUserImage(String userImage);

    void showLeagueImage(String leagueImage);

    void showLeagueName(String leagueName);

    void showLeagueDescription(String description);

    void showLeagueDate(String date);

    void showRequiredUpgradeScreen(String message);

    void showUnauthorizedException(String errorMessage);

    void changeFontType();

    /**
     * Turns a map from Integer keys to lists of KnockoutKeyVO into the SectionBeanVO list the view
     * shows.
     */
    List<SectionBeanVO> buildFragment(Map<Integer, List<KnockoutKeyVO>> phases);
    void setupViewPager();

    void showErrorScreen(String message);

}
