/*
 * Builds the who-is-in-the-league summary and publishes it through a LiveData: five photo slots,
 * plus texts counting friends and other teams. updateMembers puts friends first, then the other
 * members without the logged team, then the logged team. It takes their photos in that order and
 * pads them to five slots with empty strings. The team count comes from participants minus the
 * friend count, not from the size of the member list.
 */
package league.members;

import league.results.Team;


import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaObserver;
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.WhoIsInTheLeagueViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class WhoIsInTheLeaguePresenter implements LordeTiaObserver {

    @NotNull
    public final MutableLiveData<WhoIsInTheLeagueViewModel> observable = new MutableLiveData<>();

    @Override
    public final MutableLiveData getObservable() {
        return this.observable;
    }

    @Override
    public final void updateMembers(List<Team> friends, @NotNull List<Team> leagueMembers, Team loggedTeam, int participants) {
        // topFour counts non-friend participants: 10 participants with 3 friends gives 7. A null
        // friends list counts as zero friends.
        int topFour = participants - (friends != null ? friends.size() : 0);
        ArrayList nonFriends = new ArrayList();
        Iterator membersIterator = leagueMembers.iterator();
        while (membersIterator.hasNext()) {
            Object element = membersIterator.next();
            Team it = (Team) element;
            // Friends are matched with contains, which relies on Team equality; a null friends
            // list keeps every member.
            if (friends == null || !friends.contains(it)) {
                nonFriends.add(element);
            }
        }
        ArrayList removedSelf = new ArrayList();
        Iterator nonFriendsIterator = ((List) nonFriends).iterator();
        while (nonFriendsIterator.hasNext()) {
            Object element = nonFriendsIterator.next();
            Team it = (Team) element;
            // The logged team is dropped by id so it can be appended once at the end; with no
            // logged team, nobody is removed here.
            if (loggedTeam == null || loggedTeam.getId() != it.getId()) {
                removedSelf.add(element);
            }
        }
        ArrayList contatenated = new ArrayList();
        if (friends != null) {
            contatenated.addAll((Collection) friends);
        }

        contatenated.addAll((Collection) removedSelf);
        if (loggedTeam != null) {
            contatenated.add(loggedTeam);
        }

        // Photos follow the concatenated order, so friends' photos fill the first slots and the
        // logged team's photo comes last.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) contatenated, 10));
        Iterator teamsIterator = contatenated.iterator();
        while (teamsIterator.hasNext()) {
            Object item = teamsIterator.next();
            destination.add(((Team) item).getPlayerPhoto());
        }
        List photos = CollectionsKt.toMutableList((Collection) destination);

        // Fill five photo slots, padding with empty strings when there are fewer photos
        IntRange slots = new IntRange(1, 5);
        ArrayList watchItemsPhoto = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) slots, 10));
        Iterator slotsIterator = slots.iterator();
        while (slotsIterator.hasNext()) {
            ((IntIterator) slotsIterator).nextInt();
            // Each slot takes and removes the first remaining photo. With three photos, the slots
            // become those three followed by "" and "", and any photos beyond the fifth are
            // dropped.
            String retrieverResult = (String) CollectionsKt.firstOrNull(photos);
            String photoString = "";
            if (retrieverResult != null) {
                photos.remove(retrieverResult);
                photoString = retrieverResult;
            }
            watchItemsPhoto.add(photoString);
        }
        Collection friendsCollection = (Collection) friends;
        String friendsStringstr;
        if (friendsCollection != null && !friendsCollection.isEmpty()) {
            // A count of 1 gives "1 amigo" and 4 gives "4 amigos"; a null or empty friends list
            // gives "".
            if (friends.size() == 1) {
                friendsStringstr = "1 amigo";
            } else {
                friendsStringstr = friends.size() + " amigos";
            }
        } else {
            friendsStringstr = "";
        }

        String and = " e mais ";
        Object and2 = "";
        // The joining text appears only when both sides exist: at least one friend and topFour
        // above zero.
        if (friendsCollection != null && !friendsCollection.isEmpty() && topFour > 0) {
            and2 = and;
        }
        String teams;
        // An empty member list shows "0 times" whatever topFour is. Otherwise topFour 1 gives "1
        // time", 7 gives "7 times", and zero or less gives "".
        if (leagueMembers.isEmpty()) {
            teams = "0 times";
        } else if (topFour > 0) {
            teams = topFour == 1 ? "1 time" : topFour + " times";
        } else {
            teams = "";
        }
        // The verb follows participants, so only exactly one participant takes "está".
        String logged = participants == 1 ? "está" : "estão";
        String s = (" " + logged + " participando da liga.");
        WhoIsInTheLeagueViewModel article = new WhoIsInTheLeagueViewModel(watchItemsPhoto, friendsStringstr, (String) and2, teams, s);
        // LiveData.setValue requires the main thread, so this method must be called there.
        observable.setValue(article);
    }
}
