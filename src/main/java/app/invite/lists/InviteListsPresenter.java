/*
 * Builds invite view models for two screens and publishes them through LiveData. publishLists
 * merges league, challenge and round-robin invites into one list. publishLeagues maps only league
 * invites into request items. In each league-style item, privacy becomes a Portuguese label and
 * the invite date is reformatted. The league slug goes into a navigation bundle.
 */
package app.invite.lists;

import league.invite.LeagueInvite;
import league.invite.LeagueFromInvite;

import app.challenge.ChallengeInvite;

import app.invite.model.Invite;
import app.invite.model.LeagueInviteNavigationBundle;
import app.invite.model.RequestInvite;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.invite.league.LeagueFromInvitePrivacy;
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueFromInvite;
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite;
import com.selvoro.core.DateUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class InviteListsPresenter implements InviteListsPublisher {

    @NotNull
    public final MutableLiveData<List<Invite>> invitesLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<List<RequestInvite>> leaguesLiveData = new MutableLiveData<>();

    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" text to "dd/MM/yyyy" by pattern. Callers treat a null result
     * the same as a missing date.
     */
    public static String formatDate(String date) {
        return DateUtils.reformatDate(date, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy");
    }

    /**
     * Maps each privacy constant to its display label. The default branch throws only for a
     * constant that has no case here.
     */
    public static String privacyLabel(LeagueFromInvitePrivacy privacy) {
        String label;
        switch (privacy) {
            case OPENED:
                label = "Aberta";
                break;
            case CLOSED:
                label = "Fechada";
                break;
            case MODERATED:
                label = "Moderada";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return label;
    }

    @Override
    public final void publishLists(@NotNull List<LeagueInvite> veteransInvites, @NotNull List<ChallengeInvite> challengesInvites, @NotNull List<RoundRobinLeagueInvite> roundRobinLeaguesInvites, boolean showNews) {
        MutableLiveData<List<Invite>> mutableLiveData = invitesLiveData;
        // Each veteran league invite becomes one item. The knockout flag decides the item type.
        ArrayList<Invite> leagueItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(veteransInvites, 10));
        for (LeagueInvite invite : veteransInvites) {
            LeagueFromInvite league = invite.getLeague();
            String privacy = privacyLabel(league.getPrivacy());
            String date = invite.getDate();
            String formattedDate;
            // A null date and a null formatting result both end as an empty string, so items never
            // get a null date.
            if (date == null || (formattedDate = formatDate(date)) == null) {
                formattedDate = "";
            }
            LeagueInviteNavigationBundle bundle = new LeagueInviteNavigationBundle(league.getSlug());
            Invite item;
            // Knockout leagues become LorveMexInvite and the others LordeTiaInvite. Both get the
            // same arguments.
            if (!league.isKnockOut()) {
                item = new Invite.LordeTiaInvite(invite.getMessageId(), invite.getTeam().getName(), league.getImageUrl(), league.getName(), privacy, league.isWithoutCaptain(), league.getId(), showNews, formattedDate, bundle);
            } else {
                item = new Invite.LorveMexInvite(invite.getMessageId(), invite.getTeam().getName(), league.getImageUrl(), league.getName(), privacy, league.isWithoutCaptain(), league.getId(), showNews, formattedDate, bundle);
            }
            leagueItems.add(item);
        }

        // Copies the league items into a mutable list. The final order is league invites, then
        // challenges, then round-robin invites.
        List<Invite> invites = CollectionsKt.toMutableList(leagueItems);
        ArrayList<Invite> challengeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(challengesInvites, 10));
        for (ChallengeInvite challenge : challengesInvites) {
            Invite item;
            // The opponent flag alone picks between the two challenge item types. Both carry the
            // same fields.
            if (challenge.isOpponent()) {
                item = new Invite.ChallengeInviteOpponent(challenge.getId(), challenge.getSenderName(), challenge.getChallengeName(), challenge.getChallengeId(), showNews);
            } else {
                item = new Invite.ChallengeInviteNotOpponent(challenge.getId(), challenge.getSenderName(), challenge.getChallengeName(), challenge.getChallengeId(), showNews);
            }
            challengeItems.add(item);
        }
        invites.addAll(challengeItems);

        ArrayList<Invite> roundRobinItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(roundRobinLeaguesInvites, 10));
        for (RoundRobinLeagueInvite invite : roundRobinLeaguesInvites) {
            RoundRobinLeagueFromInvite league = invite.getLeague();
            String privacy;
            // Gives the round-robin league's privacy the same labels as privacyLabel, and throws
            // the same way for an unlisted value.
            switch (league.getPrivacy()) {
                case OPENED:
                    privacy = "Aberta";
                    break;
                case CLOSED:
                    privacy = "Fechada";
                    break;
                case MODERATED:
                    privacy = "Moderada";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String date = invite.getDate();
            String formattedDate;
            if (date == null || (formattedDate = formatDate(date)) == null) {
                formattedDate = "";
            }
            LeagueInviteNavigationBundle bundle = new LeagueInviteNavigationBundle(league.getSlug());
            // Unlike the league items, this has no captain flag.
            roundRobinItems.add(new Invite.RoundRobinLeagueInvite(invite.getMessageId(), invite.getTeam().getName(), league.getImageUrl(), league.getName(), privacy, league.getId(), showNews, formattedDate, bundle));
        }
        invites.addAll(roundRobinItems);
        // Publishes the combined list in one set, so observers never see a partial merge.
        mutableLiveData.setValue(invites);
    }

    /**
     * Produces request items from league invites, with the same field mapping and knockout split
     * as publishLists.
     */
    @Override
    public final void publishLeagues(List<LeagueInvite> leaguesInvites, boolean showNews) {
        MutableLiveData<List<RequestInvite>> mutableLiveData = leaguesLiveData;
        List<RequestInvite> requestInvites;
        // A null list publishes an empty list, so observers always get a non-null value.
        if (leaguesInvites != null) {
            ArrayList<RequestInvite> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(leaguesInvites, 10));
            requestInvites = items;
            for (LeagueInvite invite : leaguesInvites) {
                LeagueFromInvite league = invite.getLeague();
                String privacy = privacyLabel(league.getPrivacy());
                String date = invite.getDate();
                String formattedDate;
                if (date == null || (formattedDate = formatDate(date)) == null) {
                    formattedDate = "";
                }
                LeagueInviteNavigationBundle bundle = new LeagueInviteNavigationBundle(league.getSlug());
                RequestInvite item;
                if (!league.isKnockOut()) {
                    item = new RequestInvite.LordeTiaRequestInvite(invite.getMessageId(), invite.getTeam().getName(), league.getImageUrl(), league.getName(), privacy, league.isWithoutCaptain(), league.getId(), showNews, formattedDate, bundle);
                } else {
                    item = new RequestInvite.LorveMexRequestInvite(invite.getMessageId(), invite.getTeam().getName(), league.getImageUrl(), league.getName(), privacy, league.isWithoutCaptain(), league.getId(), showNews, formattedDate, bundle);
                }
                items.add(item);
            }
        } else {
            requestInvites = CollectionsKt.emptyList();
        }

        mutableLiveData.setValue(requestInvites);
    }
}
