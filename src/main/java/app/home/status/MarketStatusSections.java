/*
 * Builds grouped navigation items from the unread notification count and the market status, and
 * publishes them through sections on every onDalsaRioChanged call. Observers receive five groups
 * in a fixed order.
 */
package app.home.status;

import androidx.lifecycle.MutableLiveData;

import app.navigation.NavigationItem;

import com.selvoro.cartolafc.home.controller.HomeDalsaRioCallback;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MarketStatusSections implements HomeDalsaRioCallback {

    @NotNull
    public final MutableLiveData<List<List<NavigationItem>>> sections;

    // Constructor
    public MarketStatusSections() {
        // The LiveData starts without a value, so observers receive nothing until the first
        // callback.
        this.sections = new MutableLiveData<>();
    }

    // Callback
    @Override
    public void onDalsaRioChanged(
            int unreadNotificationsCount,
            @NotNull StatusEnum status
    ) {
        final List<NavigationItem> statusItems;
        // OPEN offers the starter market and matches, CLOSED offers scored athletes and matches,
        // and every other status offers only matches.
        switch (status) {
            case OPEN:
                statusItems = CollectionsKt.listOf(NavigationItem.StarterMarketItem.INSTANCE, NavigationItem.MatchesItem.INSTANCE);
                break;
            case CLOSED:
                statusItems = CollectionsKt.listOf(NavigationItem.ScoredAthletesItem.INSTANCE, NavigationItem.MatchesItem.INSTANCE);
                break;
            default:
                statusItems = CollectionsKt.listOf(NavigationItem.MatchesItem.INSTANCE);
                break;
        }
        // setValue must run on the main thread. For example, 3 unread notifications with status
        // CLOSED give [unread notification], [scored athletes, matches], [search competitions],
        // [manage friends] and an empty last group.
        sections.setValue(CollectionsKt.listOf(
                CollectionsKt.listOf(
                        unreadNotificationsCount > 0
                                ? NavigationItem.UnreadNotificationItem.INSTANCE
                                : NavigationItem.NotificationItem.INSTANCE
                ),
                statusItems,
                CollectionsKt.listOf(NavigationItem.SearchCompetitionsItem.INSTANCE),
                CollectionsKt.listOf(NavigationItem.ManageFriendsItem.INSTANCE),
                CollectionsKt.emptyList()
        ));
    }

}
