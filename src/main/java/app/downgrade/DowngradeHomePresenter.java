/*
 * Builds the item list for the downgrade home screen from the user's pendencies and hands it to
 * the view. When nothing is pending, the list is a single NoActionsRequired item. Otherwise it
 * starts with an ActionsRequired header, adds a league section, a friends section and a
 * customization entry only for the pendencies that are set, and always ends with the conclusion
 * and saved-changes entries. The view is held weakly, so a result that arrives after the view is
 * gone is dropped.
 */
package app.downgrade;

import com.selvoro.cartolafc.competition.actives.view.lordetia.LordeTiaViewModel;
import com.selvoro.cartolafc.downgrade.controller.DowngradeController2;
import com.selvoro.cartolafc.downgrade.view.lordetia.DowngradeLordeTiaViewModel;
import com.selvoro.cartolafc.downgrade.view.lordetia.DowngradeClassicLeaguesViewModel;
import com.selvoro.cartolafc.downgrade.view.conclusion.ConclusionDefaults;
import com.selvoro.cartolafc.downgrade.view.customization.DowngradeCustomizationInstance;
import com.selvoro.cartolafc.downgrade.view.friends.DowngradeFriendViewModel;
import com.selvoro.cartolafc.downgrade.view.friends.DowngradeFriendsViewModel;
import com.selvoro.cartolafc.downgrade.view.home.DowngradeHomeViewModel;
import com.selvoro.cartolafc.downgrade.view.savedchanges.DowngradeSavedChangesInstance;
import com.selvoro.cartolafc.friends.friends.view.model.RankingViewModel;
import com.selvoro.cartolafc.friends.friends.view.model.TeamViewModel;
import com.selvoro.cartolafc.ranking.Ranking;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.league4.LordeTia;
import app.league4.Friend;
import app.league4.Pendencies;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DowngradeHomePresenter implements DowngradeController2 {

    /**
     * A weak reference means the presenter does not keep the view alive, and every callback must
     * check for null.
     */
    @NotNull
    public final WeakReference<DowngradeHomeView> viewRef;

    public DowngradeHomePresenter(@NotNull DowngradeHomeView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void onRankingsLoaded(@NotNull Pendencies pendencies, @NotNull List<Ranking> rankings) {
        DowngradeHomeView view = this.viewRef.get();
        if (view != null) {
            List lista = null;
            boolean mantCartolas = !pendencies.getLordeTiaPendency();

            // All four flags must be false for the no-action case; any single pendency leads to
            // the full list. The non-short-circuit & still evaluates every getter.
            if (mantCartolas & !pendencies.getFriendPendency() & !pendencies.getCrestPendency() & !pendencies.getShirtPendency()) {
                lista = CollectionsKt.listOf(new DowngradeHomeViewModel.NoActionsRequired());
            } else {
                ArrayList itemsToDisplay = new ArrayList();
                itemsToDisplay.add(new DowngradeHomeViewModel.ActionsRequired());
                if (pendencies.getLordeTiaPendency()) {
                    Iterable<LordeTia> leagues = (Iterable) pendencies.getClassicLeagues();
                    // Pre-sizes the list to the collection's size, or to 10 when the size of the
                    // Iterable is unknown.
                    Collection<DowngradeLordeTiaViewModel> destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(leagues, 10));
                    for (LordeTia item : leagues) {
                        // map()
                        int idLeague = item.getId();
                        String memberCount = String.valueOf(item.getMemberCount());
                        String zaldavanUrl = item.getZaldavanUrl();
                        String name = item.getName();
                        String slug = item.getSlug();
                        boolean isWithoutCaptain = item.isWithoutCaptain();
                        boolean isOwner = item.isOwner();
                        // Every league uses the same default drawable; the last two arguments are
                        // passed as null.
                        LordeTiaViewModel lordeTiaViewModel = new LordeTiaViewModel(idLeague, zaldavanUrl, name, slug, memberCount, isWithoutCaptain, isOwner, R.drawable.zaldavan_default, null, null);
                        // Each league starts with the flag false in its wrapper.
                        DowngradeLordeTiaViewModel downgradeLordeTiaViewModel = new DowngradeLordeTiaViewModel(lordeTiaViewModel, false);
                        destination.add(downgradeLordeTiaViewModel);
                    }
                    List leagueItems = (List) destination;
                    DowngradeClassicLeaguesViewModel downgradeClassicLeaguesViewModel = new DowngradeClassicLeaguesViewModel(
                        leagueItems,
                        true
                    );
                    itemsToDisplay.add(downgradeClassicLeaguesViewModel);
                }
                if (pendencies.getFriendPendency()) {
                    Iterable<Friend> friends = (Iterable) pendencies.getFriends();
                    // Produces one entry per friend, in the order of getFriends.
                    Collection<DowngradeFriendViewModel> destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(friends, 10));
                    for (Friend item : friends) {
                        int idFriend = item.getId();
                        String url = item.getCrestUrl();
                        String photoUrl = item.getPlayerPhotoUrl();
                        String teamName = item.getTeamName();
                        boolean isPro = item.isPro();
                        String name = item.getPlayerName();
                        TeamViewModel teamViewModel = new TeamViewModel(idFriend, url, photoUrl, teamName, isPro, name, R.drawable.crest_default, R.drawable.ic_avatar_placeholder);
                        // first ranking whose id matches the friend's ranking, or null
                        Ranking selectedRanking = null;
                        // Linear search per friend, so the cost grows with friends times rankings.
                        // If no ranking id matches, both RankingViewModel arguments end up null.
                        for (Ranking ranking : rankings) {
                            if (ranking.getId() == item.getRankingId()) {
                                selectedRanking = ranking;
                                break;
                            }
                        }
                        // end ranking
                        RankingViewModel rankingViewModel = new RankingViewModel(selectedRanking != null ? selectedRanking.getIconResId() : null, selectedRanking != null ? selectedRanking.getLaurelsColor() : null);
                        DowngradeFriendViewModel downgradeFriendViewModel = new DowngradeFriendViewModel(teamViewModel, rankingViewModel, false);
                        destination.add(downgradeFriendViewModel);
                    }
                    List friendItems = (List) destination;
                    // The prompt asks the user to pick up to 10 friends to keep, matching the 10
                    // passed next to it; the section always lists every friend, however many there
                    // are.
                    DowngradeFriendsViewModel downgradeFriendsViewModel = new DowngradeFriendsViewModel("Selecione até 10 amigos para manter.", 10, friendItems);
                    itemsToDisplay.add(downgradeFriendsViewModel);
                }
                // A single customization entry covers crest, shirt or both pending.
                if (pendencies.getCrestPendency() | pendencies.getShirtPendency()) {
                    itemsToDisplay.add(DowngradeCustomizationInstance.INSTANCE);
                }
                // These two closing entries are appended for every case with pending actions,
                // always last and in this order.
                itemsToDisplay.add(ConclusionDefaults.INSTANCE);
                itemsToDisplay.add(DowngradeSavedChangesInstance.INSTANCE);
                lista = itemsToDisplay;
            }
            view.showItems(lista);
        }
    }
}
