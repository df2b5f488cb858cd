/*
 * Turns a round-robin league detail, its rounds and an optional editorial into one header view
 * model and posts it to headerLiveData with setValue, which LiveData allows only on the main
 * thread. The period text, privacy label, participant count, edit permission and owner data are
 * each derived from the league and its member list. The two drawables and their description
 * strings are fixed. Each call replaces the previous value.
 */
package roundrobin.header;


import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.DetailRankingListener;
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderViewModel;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team;
import com.selvoro.core.DateUtils;

import editorial.Editorial;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import round.Round;

public final class RoundRobinHeaderPresenter implements DetailRankingListener {

	@NotNull
	public final MutableLiveData<RoundRobinLeagueHeaderViewModel> headerLiveData = new MutableLiveData<>();

	@Override
	public final void onDetailWithRankings(@NotNull RoundRobinLeagueDetail roundRobinLeague, int myTeamId, @NotNull List<Round> rounds, Editorial editorial) {
		MutableLiveData<RoundRobinLeagueHeaderViewModel> liveData = headerLiveData;

		String trophyImage = roundRobinLeague.getTrophy().getPngUrl();
		String name = roundRobinLeague.getName().toUpperCase(Locale.ROOT);
		int finalRound = roundRobinLeague.getFinalRound();
		int initialRound = roundRobinLeague.getInitialRound();
		// Both ends count, so initial round 5 and final round 10 give 6 rounds.
		int roundCount = (finalRound - initialRound) + 1;

		// First round of the league
		Iterator<Round> it = rounds.iterator();
		// The first round whose id equals the initial round wins; no match leaves null.
		Round firstRound;
		while (true) {
			if (!it.hasNext()) {
				firstRound = null;
				break;
			}
			firstRound = it.next();
			if (firstRound.getRoundId() == initialRound) {
				break;
			}
		}
		String startDate = firstRound != null ? firstRound.getStartDate() : null;
		// Dates arrive as yyyy-MM-dd HH:mm:ss and are shown as dd/MM/yyyy; a missing round or date
		// skips reformatting.
		String reformatDate = startDate != null ? DateUtils.reformatDate(startDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy") : null;

		// Last round of the league
		Iterator<Round> it2 = rounds.iterator();
		Round lastRound;
		while (true) {
			if (!it2.hasNext()) {
				lastRound = null;
				break;
			}
			lastRound = it2.next();
			if (lastRound.getRoundId() == finalRound) {
				break;
			}
		}
		String endDate = lastRound != null ? lastRound.getEndDate() : null;
		// With 6 rounds the text starts 6 rodadas | De, followed by the two reformatted dates;
		// string concatenation writes an unresolved date as null.
		String period = roundCount + " rodadas | De " + reformatDate + " a "
				+ (endDate != null ? DateUtils.reformatDate(endDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy") : null);

		String privacy;
		// Each of the three privacy values maps to a fixed label; any other value throws
		// NoWhenBranchMatchedException, and a null value fails in the switch itself.
		switch (roundRobinLeague.getPrivacy()) {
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

		List<Team> members = roundRobinLeague.getMembers();
		// A null member list counts as 0 and uses the plural; only a size of exactly 1 picks the
		// singular form.
		String participants = (members != null ? members.size() : 0) + " "
				+ (members != null && members.size() == 1 ? "time est\u00e1" : "times est\u00e3o") + " participando dessa liga.";

		int ownerTeamId = roundRobinLeague.getOwnerTeamId();
		// Only the owning team can edit, and only while the league has not ended.
		boolean canEdit = ownerTeamId == myTeamId && !roundRobinLeague.getHasEnded();
		boolean hasSponsor = roundRobinLeague.getSponsorId() != null;

		String ownerName;
		// The owner is found by a linear scan for the first member whose id equals ownerTeamId;
		// the same scan runs again below for the photo.
		if (members != null) {
			Iterator<Team> it3 = members.iterator();
			Team team;
			while (true) {
				if (!it3.hasNext()) {
					team = null;
					break;
				}
				team = it3.next();
				if (team.getId() == ownerTeamId) {
					break;
				}
			}
			ownerName = team != null ? team.getPlayerName() : null;
		} else {
			ownerName = null;
		}

		String ownerPhoto;
		if (members != null) {
			Iterator<Team> it4 = members.iterator();
			Team team;
			while (true) {
				if (!it4.hasNext()) {
					team = null;
					break;
				}
				team = it4.next();
				if (team.getId() == ownerTeamId) {
					break;
				}
			}
			ownerPhoto = team != null ? team.getPlayerPhoto() : null;
		} else {
			ownerPhoto = null;
		}

		String background = editorial != null ? editorial.getBackground() : null;
		String sponsorName;
		String sponsorDescription;
		// The sponsor description needs both an editorial and a non-null sponsor name; a
		// background alone leaves it null.
		if (editorial != null && (sponsorName = editorial.getSponsorName()) != null) {
			sponsorDescription = ("Imagem de fundo do patrocinador " + sponsorName + ".");
		} else {
			sponsorDescription = null;
		}

		liveData.setValue(new RoundRobinLeagueHeaderViewModel(
				trophyImage, name, period, privacy, participants, roundRobinLeague.getDescription(), canEdit, hasSponsor,
				com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.R.drawable.bg_stripes_round_robin,
				"Imagem de fundo com listras verticais bejes e brancas intercaladas.",
				com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.R.drawable.thropy_placeholder,
				"Ilustra\u00e7\u00e3o do trof\u00e9u da liga.",
				ownerName, ownerPhoto, background, sponsorDescription));
	}
}
