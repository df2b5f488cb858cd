/*
 * Converts an API league model into the domain League, giving each field a default when the model
 * or that field is null. Trophy and pattern values are grouped into their own objects first, and
 * the pattern is nested inside the Zaldavan object. The winner team goes through TeamMapper and
 * the privacy code becomes a Privacy value, then everything goes into one League constructor call.
 */
package app.league.mapper;

import app.zaldavan.Pattern2;
import app.zaldavan.Zaldavan;
import app.zaldavan.Trophy2;
import app.team2.TeamMapper;

import com.selvoro.cartolafc.api.auth.league.model.LeagueModel;
import com.selvoro.cartolafc.league.League;
import com.selvoro.cartolafc.league.Privacy;
import com.selvoro.cartolafc.team.team.Team;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class LeagueMapper {

	/**
	 * Never returns null: even a null model gives a League built entirely from defaults.
	 */
	@NotNull
	public static League toLeague(LeagueModel model) {
		// Each field checks model != null on its own. A null model therefore yields 0 for numbers,
		// empty strings for text, false for flags and null for nullable wrappers, apart from the
		// two Zaldavan colors that default to "FFFFFF".
		int id = model != null && model.getId() != null ? model.getId() : 0;
		String slug = model != null && model.getSlug() != null ? model.getSlug() : "";
		String name = model != null && model.getName() != null ? model.getName() : "";
		String description = model != null && model.getDescription() != null ? model.getDescription() : "";

		// A missing trophy type or color becomes 0 and missing image URLs become empty strings
		// before they are combined into one Trophy2.
		int trophyType = model != null && model.getTrophyType() != null ? model.getTrophyType() : 0;
		String trophyPngUrl = model != null && model.getTrophyPngUrl() != null ? model.getTrophyPngUrl() : "";
		String trophySvgUrl = model != null && model.getTrophySvgUrl() != null ? model.getTrophySvgUrl() : "";
		int trophyColor = model != null && model.getTrophyColor() != null ? model.getTrophyColor() : 0;
		Trophy2 trophy = new Trophy2(trophyType, trophyColor, trophyPngUrl, trophySvgUrl);

		// Border, background, pattern and ornament colors stay null when absent, unlike the
		// primary and secondary colors, which fall back to "FFFFFF".
		String zaldavanBorderColor = model != null ? model.getZaldavanBorderColor() : null;
		String zaldavanBackgroundColor = model != null ? model.getZaldavanBackgroundColor() : null;

		int zaldavanPatternType = model != null && model.getZaldavanPatternType() != null ? model.getZaldavanPatternType() : 0;
		String zaldavanPatternPrimaryColor = model != null ? model.getZaldavanPatternPrimaryColor() : null;
		String zaldavanPatternSecondaryColor = model != null ? model.getZaldavanPatternSecondaryColor() : null;
		// The pattern is built first because the Zaldavan constructor takes it as an argument.
		Pattern2 pattern = new Pattern2(zaldavanPatternType, zaldavanPatternPrimaryColor, zaldavanPatternSecondaryColor);

		int zaldavanType = model != null && model.getZaldavanType() != null ? model.getZaldavanType() : 0;
		String zaldavanPrimaryColor = model != null && model.getZaldavanPrimaryColor() != null ? model.getZaldavanPrimaryColor() : "FFFFFF";
		String zaldavanSecondaryColor = model != null && model.getZaldavanSecondaryColor() != null ? model.getZaldavanSecondaryColor() : "FFFFFF";
		int zaldavanOrnamentType = model != null && model.getZaldavanOrnamentType() != null ? model.getZaldavanOrnamentType() : 0;
		String ornamentColor = model != null ? model.getOrnamentColor() : null;
		String zaldavanPngUrl = model != null && model.getZaldavanPngUrl() != null ? model.getZaldavanPngUrl() : "";
		String zaldavanSvgUrl = model != null && model.getZaldavanSvgUrl() != null ? model.getZaldavanSvgUrl() : "";
		Zaldavan zaldavan = new Zaldavan(zaldavanBorderColor, zaldavanBackgroundColor, pattern, zaldavanType, zaldavanPrimaryColor, zaldavanSecondaryColor, zaldavanOrnamentType, ornamentColor, zaldavanPngUrl, zaldavanSvgUrl);

		// The winner is mapped through TeamMapper only when present, so a league without a winner
		// keeps a null Team and the mapper is never called with null.
		Team winner = model != null && model.getWinner() != null ? TeamMapper.toTeam(model.getWinner()) : null;
		boolean eliminatedTeam = model != null && model.getEliminatedTeam() != null ? model.getEliminatedTeam() : false;
		Integer ownerTeamId = model != null ? model.getOwnerTeamId() : null;

		String privacy = model != null ? model.getPrivacy() : null;
		// Upper-casing lets lowercase codes match the cases below; for example "m" becomes "M" and
		// maps to MODERATED.
		privacy = privacy != null ? privacy.toUpperCase(Locale.getDefault()) : null;
		Privacy leaguePrivacy;

		// "A" is open, "M" is moderated; anything else counts as closed
		if (privacy == null) {
			leaguePrivacy = Privacy.CLOSED;
		}
		else {
			switch(privacy) {
				case "A":
					leaguePrivacy = Privacy.OPENED;
					break;
				case "M":
					leaguePrivacy = Privacy.MODERATED;
					break;
				case "F":
				default:
					leaguePrivacy = Privacy.CLOSED;
			}
		}

		String phaseType = model != null && model.getPhaseType() != null ? model.getPhaseType() : "";
		boolean sponsored = model != null && model.isSponsored() != null ? model.isSponsored() : false;
		boolean editorial = model != null && model.isEditorial() != null ? model.isEditorial() : false;
		Integer clubId = model != null ? model.getClubId() : null;
		// The member count defaults to 0 when absent, while the reactivation and knockout maximum
		// counts stay nullable, so a missing value stays distinct from zero.
		int currentMemberCount = model != null && model.getCurrentMemberCount() != null ? model.getCurrentMemberCount() : 0;
		Integer reactivationMemberCount = model != null ? model.getReactivationMemberCount() : null;
		Integer knockoutMaxMemberCount = model != null ? model.getKnockoutMaxMemberCount() : null;
		boolean isKnockout = model != null && model.isKnockout() != null ? model.isKnockout() : false;
		Integer monthRanking = model != null ? model.getMonthRanking() : null;
		Double monthVariation = model != null ? model.getMonthVariation() : null;
		Integer championshipRanking = model != null ? model.getChampionshipRanking() : null;
		Double championshipVariation = model != null ? model.getChampionshipVariation() : null;
		Boolean isRaffled = model != null ? model.isRaffled() : null;
		String startDate = model != null ? model.getStartDate() : null;
		String endDate = model != null ? model.getEndDate() : null;
		String zaldavanName = model != null ? model.getZaldavan() : null;
		// finalRound is passed on as a nullable value. The same getter is read again below into
		// finalRoundResolved, which turns null into 0, so a missing final round gives null and 0
		// respectively.
		Integer finalRound = model != null ? model.getFinalRound() : null;
		boolean withoutCaptain = model != null && model.isWithoutCaptain() != null ? model.isWithoutCaptain() : false;
		String creationDate = model != null && model.getCreationDate() != null ? model.getCreationDate() : "";
		int initialRound = model != null && model.getInitialRound() != null ? model.getInitialRound() : 0;
		int finalRoundResolved = model != null && model.getFinalRound() != null ? model.getFinalRound() : 0;
		int remainingVacancy = model != null && model.getRemainingVacancy() != null ? model.getRemainingVacancy() : 0;
		int friendsOnLeague = model != null && model.getFriendsOnLeague() != null ? model.getFriendsOnLeague() : 0;

		// Arguments follow the League constructor order; the last four are fixed values, null, 0,
		// 2 and null, not taken from the model.
		return new League(
			id, slug, name, description, trophy, zaldavan, winner, eliminatedTeam, ownerTeamId, leaguePrivacy,
			phaseType, sponsored, editorial, clubId, currentMemberCount, reactivationMemberCount,
			knockoutMaxMemberCount, isKnockout, monthRanking, monthVariation, championshipRanking,
			championshipVariation, isRaffled, startDate, endDate, zaldavanName, finalRound, withoutCaptain,
			creationDate, initialRound, finalRoundResolved, remainingVacancy, friendsOnLeague, null, 0, 2, null
		);
	}
}
