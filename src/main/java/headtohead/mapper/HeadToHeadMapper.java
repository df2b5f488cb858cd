/*
 * Maps head-to-head data between three layers: remote VOs become database DTOs in
 * toHeadToHeadDetails and toSquadInfo, and DTOs become app models in toDetailsModel and
 * toSquadModel. toSquadWithTeams goes straight from VO to model, and toTeamIds pulls the team ids
 * out of a squad. Squads are always mapped through the squad helpers, so the participant rules are
 * the same everywhere. A null participant list stays null, while missing team info, a missing
 * result, or a null confrontation or score raises NotFoundException. All methods are static and
 * share no state.
 */
package headtohead.mapper;

import com.selvoro.cartolafc.room.team.TeamInfoDTO;

import app.headtohead.db.HeadToHeadConfrontationDTO;
import app.headtohead.db.HeadToHeadDetailsDTO;
import app.headtohead.db.HeadToHeadParticipantDTO;
import app.headtohead.db.HeadToHeadResultDTO;
import app.headtohead.db.SquadDTO;
import app.headtohead.db.SquadScore;

import app.team.HeadToHeadDetails;
import app.team.HeadToHeadParticipantEntity;
import app.team.MatchSummary;
import app.team.Squad;
import app.team.TeamInfoEntity;

import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadConfrontationVO;
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadDetailsVO;
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadParticipantVO;
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadResultVO;
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadScoreVO;
import com.selvoro.cartolafc.remoterepository.competition.SquadVO;
import com.selvoro.cartolafc.remoterepository.team.TeamInfoVO;
import com.selvoro.core.NotFoundException;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class HeadToHeadMapper {

    /**
     * Copies the scalar fields, maps both squads through toSquadInfo, then rebuilds each
     * confrontation with its per-squad scores, keeping list order. A null argument, a null result,
     * or any null confrontation or score raises NotFoundException. An empty confrontation list
     * yields a result with no confrontations.
     */
    @NotNull
    public static final HeadToHeadDetailsDTO toHeadToHeadDetails(HeadToHeadDetailsVO headToHeadDetailsVO) {
        try {
            if (headToHeadDetailsVO != null) {
                int id = headToHeadDetailsVO.getId();
                String title = headToHeadDetailsVO.getTitle();
                String description = headToHeadDetailsVO.getDescription();
                int ownerTeamId = headToHeadDetailsVO.getOwnerTeamId();
                int rule = headToHeadDetailsVO.getRule();
                int startRound = headToHeadDetailsVO.getStartRound();
                int endRound = headToHeadDetailsVO.getEndRound();
                String status = headToHeadDetailsVO.getStatus();
                String type = headToHeadDetailsVO.getType();
                String createDate = headToHeadDetailsVO.getCreateDate();
                // The squads are mapped before the result is checked, so a participant without
                // team info fails here even when the result would also be missing.
                SquadDTO partnerSquad = toSquadInfo(headToHeadDetailsVO.getPartnerSquad());
                SquadDTO opponentSquad = toSquadInfo(headToHeadDetailsVO.getOpponentSquad());
                HeadToHeadResultVO headToHeadResultVO = headToHeadDetailsVO.getResultVO();
                if (headToHeadResultVO != null) {
                    int winnerSquadId = headToHeadResultVO.getWinnerSquadId();
                    Iterable<HeadToHeadConfrontationVO> confrontationVOs = (Iterable) headToHeadResultVO.getConfrontationList();
                    // collectionSizeOrDefault presizes the list to the source size when it is a
                    // Collection and falls back to 10 for other iterables; it affects capacity
                    // only, not contents.
                    ArrayList<HeadToHeadConfrontationDTO> confrontations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(confrontationVOs, 10));
                    for (HeadToHeadConfrontationVO confrontationVO : confrontationVOs) {
                        if (confrontationVO != null) {
                            int confrontationId = confrontationVO.getId();
                            int partnerSquadId = confrontationVO.getPartnerSquadId();
                            int opponentSquadId = confrontationVO.getOpponentSquadId();
                            Double partnerSquadPoints = confrontationVO.getPartnerSquadPoints();
                            Double opponentSquadPoints = confrontationVO.getOpponentSquadPoints();
                            // The per-confrontation winner is kept apart from the overall
                            // winnerSquadId read above.
                            int confrontationWinnerSquadId = confrontationVO.getWinnerSquadId();
                            int round = confrontationVO.getRound();
                            Iterable<HeadToHeadScoreVO> scoreVOs = (Iterable) confrontationVO.getScoreList();
                            ArrayList<SquadScore> scores = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scoreVOs, 10));
                            for (HeadToHeadScoreVO scoreVO : scoreVOs) {
                                if (scoreVO != null) {
                                    // Scores map one to one, pairing each squad id with its score
                                    // in the order given.
                                    scores.add(new SquadScore(scoreVO.getSquadId(), scoreVO.getScore()));
                                } else {
                                    throw new NotFoundException();
                                }
                            }
                            confrontations.add(new HeadToHeadConfrontationDTO(confrontationId, partnerSquadId, opponentSquadId, partnerSquadPoints, opponentSquadPoints, confrontationWinnerSquadId, round, scores));
                        } else {
                            throw new NotFoundException();
                        }
                    }
                    // The overall winner goes into the result DTO next to the mapped
                    // confrontations.
                    return new HeadToHeadDetailsDTO(id, title, description, ownerTeamId, rule, startRound, endRound, status, type, createDate, partnerSquad, opponentSquad, new HeadToHeadResultDTO(confrontations, winnerSquadId));
                }
                // Reached when the VO has no result, so details are never produced without one.
                throw new NotFoundException();
            }
            throw new NotFoundException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a squad VO to its DTO, copying each participant's team info field by field. The VO must
     * not be null. A null participant list stays null rather than becoming empty, and a
     * participant without team info raises NotFoundException.
     */
    public static final SquadDTO toSquadInfo(SquadVO squadVO) throws NotFoundException {
        int id = squadVO.getId();
        int leaderTeamId = squadVO.getLeaderTeamId();
        String status = squadVO.getStatus();
        List<HeadToHeadParticipantVO> participantList = squadVO.getParticipantList();
        ArrayList<HeadToHeadParticipantDTO> list;
        if (participantList != null) {
            Iterable<HeadToHeadParticipantVO> participants = (Iterable) participantList;
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(participants, 10));
            for (HeadToHeadParticipantVO participant : participants) {
                int teamId = participant.getTeamId();
                String participantStatus = participant.getStatus();
                TeamInfoVO teamInfoVO = participant.getTeamInfoVO();
                if (teamInfoVO != null) {
                    // The two false arguments after the first season are fixed values, not read
                    // from the VO; every other field is copied straight from the VO.
                    list.add(new HeadToHeadParticipantDTO(teamId, participantStatus, new TeamInfoDTO(teamInfoVO.getId(), teamInfoVO.getClubId(), teamInfoVO.getSlug(), teamInfoVO.getName(), teamInfoVO.getPlayerName(), teamInfoVO.isPro(), teamInfoVO.isSimplified(), teamInfoVO.getRoundTeamId(), teamInfoVO.getProfilePicture(), teamInfoVO.getProRaffleToken(), teamInfoVO.getFirstSeason(), false, false, teamInfoVO.getShieldType(), teamInfoVO.getShieldPrintType(), teamInfoVO.getShieldDecorationType(), teamInfoVO.getShieldBackgroundColor(), teamInfoVO.getShieldBorderColor(), teamInfoVO.getShieldPrintPrimaryColor(), teamInfoVO.getShieldPrintSecondaryColor(), teamInfoVO.getShirtType(), teamInfoVO.getShirtPrintType(), teamInfoVO.getShirtColor(), teamInfoVO.getShirtPrintPrimaryColor(), teamInfoVO.getShirtPrintSecondaryColor(), teamInfoVO.getSponsorChestId(), teamInfoVO.getSponsorArmId(), teamInfoVO.getShieldPicture(), teamInfoVO.getShirtPicture())));
                } else {
                    throw new NotFoundException();
                }
            }
        } else {
            list = null;
        }
        return new SquadDTO(id, leaderTeamId, status, list);
    }

    /**
     * Turns a stored details DTO into the app model. Squads go through toSquadModel, and each
     * confrontation becomes a MatchSummary carrying its own points, its winner and both squads'
     * running totals. The summary list is reversed before it is stored, so the last confrontation
     * in the DTO list comes first. A null DTO raises NotFoundException.
     */
    @NotNull
    public static final HeadToHeadDetails toDetailsModel(HeadToHeadDetailsDTO headToHeadDetailsDTO) {
        try {
            if (headToHeadDetailsDTO != null) {
                SquadDTO partnerSquad = headToHeadDetailsDTO.partnerSquad;
                Squad partnerSquadModel = toSquadModel(partnerSquad);
                SquadDTO opponentSquad = headToHeadDetailsDTO.opponentSquad;
                Squad opponentSquadModel = toSquadModel(opponentSquad);
                HeadToHeadResultDTO resultDTO = headToHeadDetailsDTO.resultDTO;
                Iterable<HeadToHeadConfrontationDTO> confrontationList = (Iterable) resultDTO.confrontationList;
                ArrayList<MatchSummary> matchSummaries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(confrontationList, 10));
                // index counts from 0 and is set to position at the end of each pass, so the third
                // confrontation is given position 3.
                int index = 0;
                for (Object item : confrontationList) {
                    // 1-based position of the confrontation, used to sum points up to it
                    int position = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE:
                    // throwIndexOverflow throws instead of passing a negative position on.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    HeadToHeadConfrontationDTO confrontationDTO = (HeadToHeadConfrontationDTO) item;
                    // Both squads are mapped again for each summary, so every MatchSummary holds
                    // its own Squad objects. Totals are looked up by squad id and list position,
                    // not by the confrontation's round field.
                    matchSummaries.add(new MatchSummary(toSquadModel(partnerSquad), toSquadModel(opponentSquad), confrontationDTO.getPartnerSquadPoints(), confrontationDTO.getOpponentSquadPoints(), confrontationDTO.getWinnerSquadId(), resultDTO.pointsUpToRound(partnerSquad.id, position), resultDTO.pointsUpToRound(opponentSquad.id, position)));
                    index = position;
                }
                // reversed returns a new list, leaving matchSummaries in DTO order; the overall
                // winner comes from the result DTO.
                return new HeadToHeadDetails(headToHeadDetailsDTO.id, headToHeadDetailsDTO.title, headToHeadDetailsDTO.description, headToHeadDetailsDTO.ownerTeamId, headToHeadDetailsDTO.rule, headToHeadDetailsDTO.startRound, headToHeadDetailsDTO.endRound, headToHeadDetailsDTO.status, headToHeadDetailsDTO.type, headToHeadDetailsDTO.createDate, partnerSquadModel, opponentSquadModel, CollectionsKt.reversed(matchSummaries), resultDTO.winnerSquadId);
            }
            throw new NotFoundException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a squad DTO to the app model under the same rules as toSquadInfo: a null participant
     * list stays null, and missing team info raises NotFoundException.
     */
    public static final Squad toSquadModel(SquadDTO squadDTO) throws NotFoundException {
        int id = squadDTO.id;
        List<HeadToHeadParticipantDTO> participantList = squadDTO.participantList;
        ArrayList<HeadToHeadParticipantEntity> list;
        if (participantList != null) {
            Iterable<HeadToHeadParticipantDTO> participants = (Iterable) participantList;
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(participants, 10));
            for (HeadToHeadParticipantDTO participant : participants) {
                int teamId = participant.getTeamId();
                TeamInfoDTO teamInfo = participant.getTeamInfoDTO();
                if (teamInfo != null) {
                    String shirtPicture = teamInfo.getShirtPicture();
                    // The entity takes nothing between first season and shield type, and its last
                    // two arguments are passed as null, so those entity fields stay unset.
                    list.add(new HeadToHeadParticipantEntity(teamId, participant.getStatus(), new TeamInfoEntity(teamInfo.getId(), teamInfo.getClubId(), teamInfo.getSlug(), teamInfo.getName(), teamInfo.getPlayerName(), teamInfo.isPro(), teamInfo.isSimplified(), teamInfo.getRoundTeamId(), teamInfo.getProfilePicture(), teamInfo.getProRaffleToken(), teamInfo.getFirstSeason(), teamInfo.getShieldType(), teamInfo.getShieldPrintType(), teamInfo.getShieldDecorationType(), teamInfo.getShieldBackgroundColor(), teamInfo.getShieldBorderColor(), teamInfo.getShieldPrintPrimaryColor(), teamInfo.getShieldPrintSecondaryColor(), teamInfo.getShirtType(), teamInfo.getShirtPrintType(), teamInfo.getShirtColor(), teamInfo.getShirtPrintPrimaryColor(), teamInfo.getShirtPrintSecondaryColor(), teamInfo.getSponsorChestId(), teamInfo.getSponsorArmId(), teamInfo.getShieldPicture(), shirtPicture, null, null)));
                } else {
                    throw new NotFoundException();
                }
            }
        } else {
            list = null;
        }
        return new Squad(id, squadDTO.leaderTeamId, squadDTO.status, list);
    }

    /**
     * Builds the app Squad straight from the VO, skipping the DTO step. Entity fields are filled
     * just as toSquadModel fills them, under the same null rules.
     */
    public static final Squad toSquadWithTeams(SquadVO squadVO) throws NotFoundException {
        int id = squadVO.getId();
        int leaderTeamId = squadVO.getLeaderTeamId();
        String status = squadVO.getStatus();
        List<HeadToHeadParticipantVO> participantList = squadVO.getParticipantList();
        ArrayList<HeadToHeadParticipantEntity> list;
        if (participantList != null) {
            Iterable<HeadToHeadParticipantVO> participants = (Iterable) participantList;
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(participants, 10));
            for (HeadToHeadParticipantVO participant : participants) {
                int teamId = participant.getTeamId();
                String participantStatus = participant.getStatus();
                TeamInfoVO teamInfoVO = participant.getTeamInfoVO();
                if (teamInfoVO != null) {
                    String shirtPicture = teamInfoVO.getShirtPicture();
                    list.add(new HeadToHeadParticipantEntity(teamId, participantStatus, new TeamInfoEntity(teamInfoVO.getId(), teamInfoVO.getClubId(), teamInfoVO.getSlug(), teamInfoVO.getName(), teamInfoVO.getPlayerName(), teamInfoVO.isPro(), teamInfoVO.isSimplified(), teamInfoVO.getRoundTeamId(), teamInfoVO.getProfilePicture(), teamInfoVO.getProRaffleToken(), teamInfoVO.getFirstSeason(), teamInfoVO.getShieldType(), teamInfoVO.getShieldPrintType(), teamInfoVO.getShieldDecorationType(), teamInfoVO.getShieldBackgroundColor(), teamInfoVO.getShieldBorderColor(), teamInfoVO.getShieldPrintPrimaryColor(), teamInfoVO.getShieldPrintSecondaryColor(), teamInfoVO.getShirtType(), teamInfoVO.getShirtPrintType(), teamInfoVO.getShirtColor(), teamInfoVO.getShirtPrintPrimaryColor(), teamInfoVO.getShirtPrintSecondaryColor(), teamInfoVO.getSponsorChestId(), teamInfoVO.getSponsorArmId(), teamInfoVO.getShieldPicture(), shirtPicture, null, null)));
                } else {
                    throw new NotFoundException();
                }
            }
        } else {
            list = null;
        }
        return new Squad(id, leaderTeamId, status, list);
    }

    /**
     * Collects participant team ids in list order, keeping duplicates. It returns null, not an
     * empty list, when the VO has no participant list.
     */
    public static final ArrayList<Integer> toTeamIds(SquadVO squadVO) {
        List<HeadToHeadParticipantVO> participantList = squadVO.getParticipantList();
        ArrayList<Integer> list;
        if (participantList != null) {
            Iterable<HeadToHeadParticipantVO> participants = (Iterable) participantList;
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(participants, 10));
            for (HeadToHeadParticipantVO participant : participants) {
                list.add(Integer.valueOf(participant.getTeamId()));
            }
        } else {
            list = null;
        }
        return list;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable leave unchanged. The RuntimeException return type
        // lets callers write throw sneakyThrow(...) so the path still ends there.
        throw (T) thrown;
    }
}
