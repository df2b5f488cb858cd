/*
 * Turns a loaded team and its ranking into the drawer header state, which it publishes through
 * LiveData.
 */
package drawer.presenter;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.home.controller.HomeRankingCallback;
import com.selvoro.cartolafc.home.drawer.view.DrawerHeaderViewModel;
import com.selvoro.cartolafc.ranking.Ranking;
import com.selvoro.cartolafc.team.team.Team;

import org.jetbrains.annotations.NotNull;

public final class TeamDrawerPresenter implements HomeRankingCallback {

    /**
     * Holds null when no team was given, so observers must handle that case.
     */
    @NotNull
    public final MutableLiveData<DrawerHeaderViewModel> drawerState = new MutableLiveData<>();

    @Override
    public final void onTeamRankingLoaded(Team team, Ranking ranking) {
        // Each ranking field falls back to null when ranking is absent. The header can then show
        // without an icon, laurel colour or accessibility name.
        this.drawerState.setValue(team != null ? new DrawerHeaderViewModel(team.getId(), team.getName(), team.getPlayerName(), team.getCrest().getPngUrl(), team.getProfilePhotoUrl(), team.isPro(), ranking != null ? ranking.getIconResId() : null, ranking != null ? ranking.getLaurelsColor() : null, ranking != null ? ranking.getAccessibilityName() : null) : null);
    }
}
