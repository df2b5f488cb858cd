/*
 * Turns league invitation API models into the app's LeagueInvite, LeagueFromInvite and
 * TeamFromInvite objects. toInvitation maps the top-level model and hands its nested league and
 * team models to the other two methods. Null fields get defaults instead of nulls: 0 for numbers,
 * "" for text and false for flags. A small set of values keeps its nulls.
 */
package app.invite.mapper;

import league.invite.LeagueFromInvite;
import league.invite.LeagueInvite;
import league.invite.TeamFromInvite;

import com.selvoro.cartolafc.api.auth.invitation.model.LeagueInvitationLeagueModel;
import com.selvoro.cartolafc.api.auth.invitation.model.LeagueInvitationModel;
import com.selvoro.cartolafc.api.auth.invitation.model.LeagueInvitationTeamModel;
import com.selvoro.cartolafc.invite.league.LeagueFromInvitePrivacy;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class InvitationMapper {

    @NotNull
    public static LeagueInvite toInvitation(@NotNull LeagueInvitationModel model) {
        Integer messageId = model.getMessageId();

        // A missing message id becomes 0.
        int intMessageId = messageId != null ? messageId : 0;

        String name = model.getName();

        String namePreference = name != null ? name : "";

        // The date is passed through unchanged and may be null. The league and team mappers each
        // accept a null model.
        return new LeagueInvite(
                intMessageId,
                model.getDate(),
                namePreference,
                toInvitationLeague(model.getLeague()),
                toInvitationTeam(model.getTeam())
        );
    }

    /**
     * Accepts a null model. In that case every lookup yields null, so the result is a league with
     * id 0, empty strings, CLOSED privacy, a null creation date and both flags false.
     */
    public static LeagueFromInvite toInvitationLeague(LeagueInvitationLeagueModel model) {
        Integer id = model == null ? null : model.getId();

        int idPreference = id != null ? id : 0;

        Integer teamCount = model == null ? null : model.getTeamCount();

        int teamCountPreference = teamCount != null ? teamCount : 0;

        Integer remainingVacancies = model == null ? null : model.getRemainingVacancies();

        int remainingVacanciesPreference = remainingVacancies != null ? remainingVacancies : 0;

        String description = model == null ? null : model.getDescription();

        String descriptionPreference = description != null ? description : "";

        String name = model == null ? null : model.getName();

        String namePreference = name != null ? name : "";

        String slug = model == null ? null : model.getSlug();

        String slugPreference = slug != null ? slug : "";

        String imageUrl = model == null ? null : model.getImageUrl();

        String imageUrlPreference = imageUrl != null ? imageUrl : "";

        String privacy = model == null ? null : model.getPrivacy();

        // The privacy code is upper-cased with the default locale before matching, so "m" and "M"
        // both give MODERATED, and "a" gives OPENED. A null code or any code other than M, A or F
        // gives CLOSED.
        LeagueFromInvitePrivacy privacyPreference = privacy != null ? switch (privacy.toUpperCase(Locale.getDefault())) {
            case "M" -> LeagueFromInvitePrivacy.MODERATED;
            case "A" -> LeagueFromInvitePrivacy.OPENED;
            case "F" -> LeagueFromInvitePrivacy.CLOSED;
            default -> LeagueFromInvitePrivacy.CLOSED;
        } : LeagueFromInvitePrivacy.CLOSED;

        // Unlike the other strings, the creation date gets no "" default and can reach
        // LeagueFromInvite as null.
        String creationDate = model == null ? null : model.getCreationDate();

        Boolean isKnockout  = model == null ? null : model.isKnockout();

        // A null knockout flag counts as false. The same rule holds for the without-captain flag
        // below.
        boolean isKnockoutPreference = isKnockout != null ? isKnockout : false;

        Boolean isWithoutCaptain  = model == null ? null : model.isWithoutCaptain();

        boolean isWithoutCaptainPreference = isWithoutCaptain != null ? isWithoutCaptain : false;

        return new LeagueFromInvite(
                idPreference,
                teamCountPreference,
                remainingVacanciesPreference,
                descriptionPreference,
                namePreference,
                slugPreference,
                imageUrlPreference,
                privacyPreference,
                creationDate,
                isKnockoutPreference,
                isWithoutCaptainPreference
        );
    }

    /**
     * Accepts a null team model the same way as the league mapper. Number and text fields become 0
     * or "", so a null model gives a team with id 0 and empty strings.
     */
    public static TeamFromInvite toInvitationTeam(LeagueInvitationTeamModel teamModel) {
        Integer id = teamModel == null ? null : teamModel.getId();

        int idPreference = id != null ? id : 0;

        String name = teamModel == null ? null : teamModel.getName();

        String namePreference = name != null ? name : "";

        String playerName = teamModel == null ? null : teamModel.getPlayerName();

        String playerNamePreference = playerName != null ? playerName : "";

        String slug = teamModel == null ? null : teamModel.getSlug();

        String slugPreference = slug != null ? slug : "";

        // The Facebook id keeps its Long type with no default, so TeamFromInvite can receive null
        // here.
        Long facebookId = teamModel == null ? null : teamModel.getFacebookId();

        String crestPngUrl = teamModel == null ? null : teamModel.getCrestPngUrl();

        String crestPngUrlPreference = crestPngUrl != null ? crestPngUrl : "";

        String crestSvgUrl = teamModel == null ? null : teamModel.getCrestSvgUrl();

        String crestSvgUrlPreference = crestSvgUrl != null ? crestSvgUrl : "";

        String profilePhotoUrl = teamModel == null ? null : teamModel.getProfilePhotoUrl();

        String profilePhotoUrlPreference = profilePhotoUrl != null ? profilePhotoUrl : "";

        return new TeamFromInvite(
                idPreference,
                namePreference,
                playerNamePreference,
                slugPreference,
                facebookId,
                crestPngUrlPreference,
                crestSvgUrlPreference,
                profilePhotoUrlPreference
        );
    }
}
