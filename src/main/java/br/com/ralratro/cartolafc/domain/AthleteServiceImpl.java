/*
 * Enriches and evaluates lists of AthleteVO objects, mostly by changing them in place. Catalog
 * lists of clubs, positions, statuses and matches are scanned by id to fill in names, shields,
 * position labels and match objects. Scored-athlete lists are merged into team lists to copy
 * scouts and partial points and to total a team's score. Every points total here doubles the
 * captain's points unless a dismissal flag is passed. Highlight pickers return a clone() tagged
 * with a highlight type, and formatAthleteList must attach the match before formatAthleteByClub,
 * which needs it.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.MatchVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MisaRioAthleteVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.PositionVO;
import br.com.ralratro.cartolafc.model.entities.StatusListVO;
import br.com.ralratro.cartolafc.model.entities.StatusVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Atletas service.
 */
public class AthleteServiceImpl implements AthleteService {

    /**
     * Assigned by AthleteServiceImpl_ when it initialises; package-private so that subclass can
     * set it.
     */
    Elravex elravex;

    /**
     * Used by clearAthleteToPartial and formatAthleteList to sort each athlete's scout, so it must
     * be assigned, as AthleteServiceImpl_ does, before either runs.
     */
    ScoutService scoutService;

    /**
     * Returns the athlete with the most points, with the captain's points doubled, or null when
     * the list is empty or no athlete has points. The list must be non-null. The first athlete
     * with non-null points is the seed, and then the whole list is scanned, skipping null points.
     * A tie replaces the current best, so the last of equal scorers wins. Example: A 8, captain B
     * 5 and C 9 give B 10, C cannot beat that, and B is returned.
     */
    @Override
    public AthleteVO recoverHighestScorer(List<AthleteVO> athletes, Integer captainId) {
        if (athletes.size() > 0) {
            List<AthleteVO> pointsAthletes = recoverNonNullPointsAthletes(athletes);
            if (pointsAthletes.size() > 0) {
                AthleteVO highestScorer = pointsAthletes.get(0);
                for (AthleteVO athlete : athletes) {
                    if (highestScorer.getPointsNum() != null && athlete.getPointsNum() != null) {
                        double athletePoints = formatAthletePoints(athlete, captainId, false);
                        double highestPoints = formatAthletePoints(highestScorer, captainId, false);

                        if (highestPoints > athletePoints) {
                            continue;
                        }
                        highestScorer = athlete;
                    }
                }
                return highestScorer;
            }
        }
        return null;
    }

    /**
     * Mirror of recoverHighestScorer for the minimum, which also returns the last of tied scorers.
     * It passes true as the dismissal flag, so the captain is compared at undoubled points.
     * Example: A 3, captain B 2 and C 4 return B.
     */
    @Override
    public AthleteVO recoverLowestScorer(List<AthleteVO> athletes, Integer captainId) {
        if (athletes.size() > 0) {
            List<AthleteVO> pointsAthletes = recoverNonNullPointsAthletes(athletes);
            if (pointsAthletes.size() > 0) {
                AthleteVO lowestScorer = pointsAthletes.get(0);
                for (AthleteVO athlete : athletes) {
                    if (lowestScorer.getPointsNum() != null && athlete.getPointsNum() != null) {
                        double athletePoints = formatAthletePoints(athlete, captainId, true);
                        double lowestPoints = formatAthletePoints(lowestScorer, captainId, true);

                        if (lowestPoints < athletePoints) {
                            continue;
                        }
                        lowestScorer = athlete;
                    }
                }
                return lowestScorer;
            }
        }
        return null;
    }

    /**
     * Returns the clone() of the first athlete whose id equals captainId, tagged with highlight
     * type 1111. Returns null for a null or empty list, a null captainId, or no match.
     */
    @Override
    public AthleteVO recoverCaptain(List<AthleteVO> athletes, Integer captainId) {
        if (athletes != null && !athletes.isEmpty() && captainId != null) {
            for (AthleteVO athlete : athletes) {
                if (athlete.getAthleteId() == captainId) {
                    AthleteVO athleteCaptain = athlete.clone();
                    athleteCaptain.setHighlightType(1111);
                    return athleteCaptain;
                }
            }
        }
        return null;
    }

    /**
     * Picks the highest partial points among the athletes kept by recoverNonNullPartialAthletes,
     * so null partials and position-6 athletes on exactly 0 never win. The current best is kept
     * only when it is strictly higher, so ties go to the later athlete. Returns the winner's
     * clone() tagged 2222, or null when nothing qualifies.
     */
    @Override
    public AthleteVO recoverHighestPartialScorer(List<AthleteVO> athletes) {
        if (athletes != null && !athletes.isEmpty()) {
            List<AthleteVO> partialAthletes = recoverNonNullPartialAthletes(athletes);
            if (!partialAthletes.isEmpty()) {
                AthleteVO bestAthletePartial = partialAthletes.get(0);
                for (AthleteVO athlete : partialAthletes) {
                    if (bestAthletePartial.getPartialPoints() > athlete.getPartialPoints()) {
                        continue;
                    }
                    bestAthletePartial = athlete;
                }
                AthleteVO athleteHighlight = bestAthletePartial.clone();
                athleteHighlight.setHighlightType(2222);
                return athleteHighlight;
            }
        }
        return null;
    }

    /**
     * Same walk as recoverHighestPartialScorer, but for the minimum. The later of equal lows wins
     * and the clone() is tagged 3333. Because of the position-6 zero filter, such an athlete is
     * never reported as the lowest.
     */
    @Override
    public AthleteVO recoverLowestPartialScorer(List<AthleteVO> athletes) {
        if (athletes != null && !athletes.isEmpty()) {
            List<AthleteVO> partialAthletes = recoverNonNullPartialAthletes(athletes);
            if (!partialAthletes.isEmpty()) {
                AthleteVO worstAthletePartial = partialAthletes.get(0);
                for (AthleteVO athlete : partialAthletes) {
                    if (worstAthletePartial.getPartialPoints() < athlete.getPartialPoints()) {
                        continue;
                    }
                    worstAthletePartial = athlete;
                }
                AthleteVO athleteHighlight = worstAthletePartial.clone();
                athleteHighlight.setHighlightType(3333);
                return athleteHighlight;
            }
        }
        return null;
    }

    /**
     * Copies the size60 shield of the first club whose id matches the athlete's club id. Nothing
     * is null-checked, so clubsVO and its club list must be non-null. An unmatched athlete keeps
     * its current shield.
     */
    @Override
    public void formatShield(AthleteVO athleteVO, ClubsVO clubsVO) {
        for (ClubVO clubVO : clubsVO.getClubVOList()) {
            if (athleteVO.getClubId() == clubVO.getId()) {
                athleteVO.setShield(clubVO.getShieldsVO().getSize60());
                break;
            }
        }
    }

    /**
     * List form of formatShield that does nothing when the athletes, the clubs or the club list is
     * null. Each athlete takes the first matching club's size60 shield.
     */
    @Override
    public void formatListShield(List<AthleteVO> athleteVOs, ClubsVO clubsVO) {
        if (athleteVOs != null && clubsVO != null && clubsVO.getClubVOList() != null) {
            for (AthleteVO athleteVO : athleteVOs) {
                for (ClubVO clubVO : clubsVO.getClubVOList()) {
                    if (athleteVO.getClubId() == clubVO.getId()) {
                        athleteVO.setShield(clubVO.getShieldsVO().getSize60());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Each athlete with a matching id in scoredAthleteVOs takes that entry's scout and its
     * pointsNumScored as partial points. Unmatched athletes keep their earlier values, and the
     * same list is returned.
     */
    @Override
    public List<AthleteVO> formatScoredAthletes(List<AthleteVO> athleteVOs,
                                                List<AthleteVO> scoredAthleteVOs) {
        for (AthleteVO athleteVO : athleteVOs) {
            for (AthleteVO scoredAthleteVO : scoredAthleteVOs) {
                if (athleteVO.getAthleteId() == scoredAthleteVO.getAthleteId()) {
                    athleteVO.setScoutVO(scoredAthleteVO.getScoutVO());
                    athleteVO.setPartialPoints(scoredAthleteVO.getPointsNumScored());
                    break;
                }
            }
        }
        return athleteVOs;
    }

    /**
     * Builds a list from the AthleteVO held by each wrapper. Club abbreviation (as club name),
     * club id, shield url, position labels and picks are set on it, it is tagged 4444 and its
     * picture size is resolved. The objects returned by getAthleteVO are changed and added as they
     * are.
     */
    @Override
    public List<AthleteVO> convertMisaRioToAthletesVO(List<MisaRioAthleteVO> misaRioAthleteVOList) {
        List<AthleteVO> athleteVOList = new ArrayList<AthleteVO>();
        for (MisaRioAthleteVO misaRioAthleteVO : misaRioAthleteVOList) {
            AthleteVO athleteVO = misaRioAthleteVO.getAthleteVO();
            athleteVO.setClubName(misaRioAthleteVO.getClubAbbreviation());
            athleteVO.setClubId(misaRioAthleteVO.getClubId());
            athleteVO.setShield(misaRioAthleteVO.getShieldUrl());
            athleteVO.setPositionName(misaRioAthleteVO.getPosition());
            athleteVO.setPositionAbbreviation(misaRioAthleteVO.getPositionAbbreviation());
            athleteVO.setPicks(misaRioAthleteVO.getPicks());
            athleteVO.setHighlightType(4444);
            formatAthletePicture(athleteVO);
            athleteVOList.add(athleteVO);
        }
        return athleteVOList;
    }

    /**
     * Returns, in team order, only the athletes with a matching id in scoredAthletesVO, after
     * copying that entry's scout and pointsNumScored (as partial points) onto each. The entries
     * are the same objects held in athleteVOList.
     */
    @Override
    public List<AthleteVO> recoverOnlyScoredAthletes(List<AthleteVO> athleteVOList, List<AthleteVO> scoredAthletesVO) {
        List<AthleteVO> scoredAthletes = new ArrayList<AthleteVO>();
        for (AthleteVO athleteVO : athleteVOList) {
            for (AthleteVO scoredAthleteVO : scoredAthletesVO) {
                if (athleteVO.getAthleteId() == scoredAthleteVO.getAthleteId()) {
                    athleteVO.setScoutVO(scoredAthleteVO.getScoutVO());
                    athleteVO.setPartialPoints(scoredAthleteVO.getPointsNumScored());
                    scoredAthletes.add(athleteVO);
                    break;
                }
            }
        }
        return scoredAthletes;
    }

    /**
     * Totals a team's scored points onto teamVO. For each team athlete, the first matching scored
     * entry with non-null points adds its points and counts one athlete; the captain's points are
     * doubled unless hasDismissal. Both results stay null when nobody scored, which keeps "no
     * score" apart from zero. Example: a captain on 4 and another athlete on 3.5 give 11.5 and 2.
     */
    @Override
    public void formatDorroVo(List<AthleteVO> athletesVO, List<AthleteVO> scoredAthletesVO, Integer athleteCaptainId,
                                 TeamVO teamVO, boolean hasDismissal) {
        Double teamPartialScore = null;
        Integer athletesScored = null;
        for (AthleteVO athleteVO : athletesVO) {
            int athleteId = athleteVO.getAthleteId();
            for (AthleteVO scoredAthlete : scoredAthletesVO) {
                int position = scoredAthlete.getPositionId();
                // A position-6 entry scored at exactly 0 is cleared to null, so it is neither
                // summed nor counted. This changes scoredAthletesVO and is rechecked on every
                // outer pass; once cleared, the entry stays null.
                if (position == 6 && scoredAthlete.getPointsNumScored() != null && scoredAthlete.getPointsNumScored().doubleValue() == 0D) {
                    scoredAthlete.setPointsNumScored(null);
                }

                // A matching entry with null points does not break the scan, so a later entry with
                // the same id can still be counted.
                if (athleteId == scoredAthlete.getAthleteId()) {
                    if (scoredAthlete.getPointsNumScored() != null) {
                        teamPartialScore = (teamPartialScore == null ? 0D : teamPartialScore) +
                                formatAthleteScoredPoints(scoredAthlete, athleteCaptainId, hasDismissal);
                        athletesScored = (athletesScored == null ? 0 : athletesScored) + 1;
                        break;
                    }
                }
            }
        }
        teamVO.setTeamPartial(teamPartialScore);
        teamVO.setScoredAthletes(athletesScored);
    }

    /**
     * Resets each athlete for a partial view: points to 0 and hasPlayed to true, then position
     * labels, picture size and scout order through scoutService. Returns the same list.
     */
    @Override
    public List<AthleteVO> clearAthleteToPartial(List<AthleteVO> athleteVOs, List<PositionVO> positionVOList) {
        for (AthleteVO athleteVO : athleteVOs) {
            athleteVO.setPointsNum(0D);
            athleteVO.setHasPlayed(true);
            formatPosition(athleteVO, positionVOList);
            formatAthletePicture(athleteVO);
            scoutService.sortScout(athleteVO);
        }
        return athleteVOs;
    }

    /**
     * Sums partial points, doubling the captain's unless hasDismissal. Athletes with null partials
     * are skipped, and the result is null, not 0, when none has partials. Example: a captain on 6
     * and one other on 2 give 14, or 8 with hasDismissal.
     */
    @Override
    public Double calculateTotalPartialScore(List<AthleteVO> athletes, Integer captainId, boolean hasDismissal) {
        Double totalScore = null;
        for (AthleteVO athleteVO : athletes) {
            if (athleteVO.getPartialPoints() != null) {
                totalScore = (totalScore == null ? 0D : totalScore) +
                        formatAthletePartialPoints(athleteVO, captainId, hasDismissal);
            }
        }
        return totalScore;
    }

    /**
     * Returns how many more athletes fit, clamped at zero. Example: a maximum of 12 with 10 on the
     * team gives 2, while 13 on the team gives -1, which becomes 0.
     */
    @Override
    public int calculateTotalAthletesToBeSold(int totalAthletesOnTeam, int maximumAthletesOnTeam) {
        int totalOfAthletesToBeSold = maximumAthletesOnTeam - totalAthletesOnTeam;
        if (totalOfAthletesToBeSold < 0) {
            return 0;
        }
        return totalOfAthletesToBeSold;
    }

    /**
     * Not clamped, unlike calculateTotalAthletesToBeSold: 14 played against a maximum of 12
     * returns -2.
     */
    @Override
    public int calculateTotalLeftAthletes(int totalPlaysAthletes, int totalMaxAthletes) {
        return totalMaxAthletes - totalPlaysAthletes;
    }

    /**
     * Marks every athlete as buyable and not sold, whatever the price; enableToBuyByPrice can then
     * narrow the buyable flag.
     */
    @Override
    public void resetList(List<AthleteVO> athleteVOs) {
        for (AthleteVO athleteVO : athleteVOs) {
            athleteVO.setEnabledToBuy(true);
            athleteVO.setSold(false);
        }
    }

    /**
     * Fills each athlete in order. setupMatchesOnAthletes must come before formatAthleteByClub,
     * which does nothing without a match. clubsVO must be non-null because formatShield does not
     * check it, positionVOList must be non-null for formatPosition, and scoutService must be set.
     */
    @Override
    public void formatAthleteList(List<AthleteVO> athleteVOs, List<PositionVO> positionVOList, ClubsVO clubsVO,
                                  StatusListVO statusListVO, MatchesVO matchesVO) {
        for (AthleteVO item : athleteVOs) {
            setupMatchesOnAthletes(matchesVO, item);
            formatAthletePicture(item);
            formatShield(item, clubsVO);
            formatPosition(item, positionVOList);
            formatAthleteByClub(item, clubsVO);
            formatAthleteByStatus(item, statusListVO);
            scoutService.sortScout(item);
        }
    }

    @Override
    public void formatAthleteList(List<AthleteVO> athleteVOs, List<PositionVO> positionVOList, ClubsVO clubsVO,
                                  StatusListVO statusListVO) {
        // With null matches, each athlete keeps its current match, so club names and home/visiting
        // clubs are filled only for athletes that already carry one.
        formatAthleteList(athleteVOs, positionVOList, clubsVO, statusListVO, null);
    }

    /**
     * Clears the sold flag of each bought athlete whose id appears in athleteVOs on an entry whose
     * type is not 4040. Nothing here sets the flag to true, so other bought athletes keep their
     * value.
     */
    @Override
    public void formatPlayersAlreadyBought(List<AthleteVO> athleteVOs, List<AthleteVO> athletesBuyed) {
        for (AthleteVO buyedAthlete : athletesBuyed) {
            for (AthleteVO athleteVO : athleteVOs) {
                if (buyedAthlete.getAthleteId() == athleteVO.getAthleteId() && athleteVO.getType() != 4040) {
                    buyedAthlete.setSold(false);
                }
            }
        }
    }

    /**
     * Copies the name and abbreviation of the first position whose id matches; an unmatched
     * athlete keeps its labels.
     */
    @Override
    public void formatPosition(AthleteVO athleteVO, List<PositionVO> positionVOList) {
        for (PositionVO positionVO : positionVOList) {
            if (athleteVO.getPositionId() == positionVO.getPositionId()) {
                athleteVO.setPositionName(positionVO.getName());
                athleteVO.setPositionAbbreviation(positionVO.getAbbreviation());
                break;
            }
        }
    }

    /**
     * List form of formatPosition with the same first-match rule; neither list is null-checked.
     */
    @Override
    public void formatListPosition(List<AthleteVO> athleteVOs, List<PositionVO> positionVOList) {
        for (AthleteVO athleteVO : athleteVOs) {
            for (PositionVO positionVO : positionVOList) {
                if (athleteVO.getPositionId() == positionVO.getPositionId()) {
                    athleteVO.setPositionName(positionVO.getName());
                    athleteVO.setPositionAbbreviation(positionVO.getAbbreviation());
                    break;
                }
            }
        }
    }

    /**
     * Returns a new list of the athletes with the given position id, in input order.
     */
    @Override
    public List<AthleteVO> filterAthletesListByPosition(List<AthleteVO> athleteVOs, int positionId) {
        List<AthleteVO> positionVOList = new ArrayList<AthleteVO>();
        for (AthleteVO item : athleteVOs) {
            if (item.getPositionId() == positionId) {
                positionVOList.add(item);
            }
        }
        return positionVOList;
    }

    /**
     * True only when every athlete has type 4040, and also for an empty list.
     */
    @Override
    public boolean isAllAthletesTypeEmpty(List<AthleteVO> athleteVOs) {
        for (AthleteVO item : athleteVOs) {
            if (item.getType() != 4040) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new list of only the athletes whose status id is 7, in input order.
     */
    @Override
    public List<AthleteVO> filterProbableAthletes(List<AthleteVO> athleteVOList) {
        List<AthleteVO> athleteVOs = new ArrayList<AthleteVO>();
        for (AthleteVO item : athleteVOList) {
            if (item.getStatusId() == 7) {
                athleteVOs.add(item);
            }
        }
        return athleteVOs;
    }

    /**
     * An athlete is buyable when the cash covers its price, equality included: cash 10.0 against a
     * price of 10.0 enables it. Overwrites flags set by resetList.
     */
    @Override
    public void enableToBuyByPrice(List<AthleteVO> athleteVOs, double teamCash) {
        for (AthleteVO athleteVO : athleteVOs) {
            athleteVO.setEnabledToBuy(teamCash >= athleteVO.getPriceNum());
        }
    }

    @Override
    public void setupMatchesOnAthletes(MatchesVO matchesVO, MyTeamVO myTeamVO) {
        setupMatchesOnAthletes(matchesVO, myTeamVO.getAthletesList());
    }

    /**
     * A null or empty list does nothing; each athlete goes through the single-athlete overload.
     */
    @Override
    public void setupMatchesOnAthletes(MatchesVO matchesVO, List<AthleteVO> athleteVOs) {
        if (athleteVOs != null && !athleteVOs.isEmpty()) {
            for (AthleteVO item : athleteVOs) {
                setupMatchesOnAthletes(matchesVO, item);
            }
        }
    }

    /**
     * Attaches the first match in which the athlete's club is the home or visiting club, then
     * stops. With no matches, a null item or no matching match, the current match is left
     * unchanged.
     */
    @Override
    public void setupMatchesOnAthletes(MatchesVO matchesVO, AthleteVO item) {
        if (matchesVO != null && matchesVO.getMatches() != null && !matchesVO.getMatches().isEmpty()) {
            if (item != null) {
                for (MatchVO matchItem : matchesVO.getMatches()) {
                    if (item.getClubId() == matchItem.getHouseClubId() || item.getClubId() == matchItem.getVisitingClubId()) {
                        item.setMatchVO(matchItem);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Fills display strings for each match with a non-empty date. The stored text must follow
     * yyyy-MM-dd HH:mm; the date output is the abbreviated weekday name followed by dd/MM/yyyy,
     * and the hour output is HH:mm. matchesVO must be non-null.
     */
    @Override
    public void setupMatchesDate(MatchesVO matchesVO) {
        List<MatchVO> matchVOs = matchesVO.getMatches();
        if (matchVOs != null && !matchVOs.isEmpty()) {
            for (MatchVO item : matchVOs) {
                String dateMatch = item.getDateMatch();

                if (dateMatch != null && !dateMatch.isEmpty()) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                            new Locale("pt, BR"));
                    SimpleDateFormat dateFormat = new SimpleDateFormat("E dd/MM/yyyy", new Locale("pt", "BR"));
                    SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", new Locale("pt, BR"));

                    // These empty defaults mean a parse failure sets both display strings to empty
                    // after the stack trace is printed, so older values do not remain.
                    String dateResult = "";
                    String hourResult = "";
                    try {
                        Date date = format.parse(dateMatch);
                        dateResult = dateFormat.format(date);
                        hourResult = hourFormat.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    item.setDateFormat(dateResult);
                    item.setHourFormat(hourResult);
                }
            }
        }
    }

    /**
     * Runs only when athletes is non-empty and the team carries clubs and a position list; it then
     * fills shields and position labels. myTeamVO must be non-null.
     */
    @Override
    @Deprecated
    public void formatListShieldAndName(MyTeamVO myTeamVO, List<AthleteVO> athletes) {
        if (athletes != null && athletes.size() > 0) {
            if (myTeamVO.getClubsVO() != null && myTeamVO.getPositionsVO() != null &&
                    myTeamVO.getPositionsVO().getPositionVOList() != null) {
                formatListShield(athletes, myTeamVO.getClubsVO());
                formatListPosition(athletes, myTeamVO.getPositionsVO().getPositionVOList());
            }
        }
    }

    /**
     * Applies formatAthleteByClub to each athlete; a null or empty list does nothing.
     */
    @Override
    public void formatAllAthletesByClub(List<AthleteVO> allAthletes, ClubsVO allClub) {
        if (allAthletes != null && !allAthletes.isEmpty()) {
            for (AthleteVO athleteVO : allAthletes) {
                formatAthleteByClub(athleteVO, allClub);
            }
        }
    }

    /**
     * Overwrites every athlete's type, including 4040 entries, which setupNotEmptyAthleteType
     * leaves untouched.
     */
    @Override
    public void setupAthleteType(List<AthleteVO> players, int type) {
        if (players != null && !players.isEmpty()) {
            for (AthleteVO athleteVO : players) {
                athleteVO.setType(type);
            }
        }
    }

    /**
     * Like setupAthleteType, but athletes whose type is 4040 keep it.
     */
    @Override
    public void setupNotEmptyAthleteType(List<AthleteVO> players, int type) {
        if (players != null && !players.isEmpty()) {
            for (AthleteVO athleteVO : players) {
                if (athleteVO.getType() != 4040) {
                    athleteVO.setType(type);
                }
            }
        }
    }

    /**
     * Needs a match already on the athlete; without one, or without a club list, nothing changes.
     * Every club is checked without breaking, so the club name comes from the last matching club.
     */
    @Override
    public void formatAthleteByClub(AthleteVO athleteVO, ClubsVO clubsVO) {
        if (clubsVO != null && clubsVO.getClubVOList() != null && athleteVO.getMatchVO() != null) {
            MatchVO match = athleteVO.getMatchVO();
            int houseClubId = match.getHouseClubId();
            int visitingClubId = match.getVisitingClubId();
            for (ClubVO clubVO : clubsVO.getClubVOList()) {
                if (athleteVO.getClubId() == clubVO.getId()) {
                    athleteVO.setClubName(clubVO.getName());
                }
                // The ClubVO held in clubsVO is itself changed here, so any athlete pointing to
                // the same object sees the position written last.
                if (clubVO.getId() == houseClubId) {
                    clubVO.setPosition(match.getHouseClubPosition());
                    athleteVO.setHouseClubVO(clubVO);
                }
                if (clubVO.getId() == visitingClubId) {
                    clubVO.setPosition(match.getVisitingClubPosition());
                    athleteVO.setVisitingClubVO(clubVO);
                }
            }
        }
    }

    /**
     * Takes the name of the last status with a matching id. A null statusListVO does nothing, but
     * its status list must be non-null.
     */
    @Override
    public void formatAthleteByStatus(AthleteVO athleteVO, StatusListVO statusListVO) {
        if (statusListVO != null) {
            for (StatusVO statusVO : statusListVO.getStatusVOList()) {
                if (athleteVO.getStatusId() == statusVO.getId()) {
                    athleteVO.setStatusName(statusVO.getName());
                }
            }
        }
    }

    /**
     * Behaves like recoverOnlyScoredAthletes: returns the matched athletes in team order after
     * copying scout and partial points onto them.
     */
    @Override
    public List<AthleteVO> filterAthletesByPartialPoints(List<AthleteVO> athleteVOList,
                                                         List<AthleteVO> scoredAthletesList) {
        List<AthleteVO> partialAthleteVOList = new ArrayList<AthleteVO>();
        for (AthleteVO athleteVO : athleteVOList) {
            for (AthleteVO scoredAthlete : scoredAthletesList) {
                if (athleteVO.getAthleteId() == scoredAthlete.getAthleteId()) {
                    athleteVO.setScoutVO(scoredAthlete.getScoutVO());
                    athleteVO.setPartialPoints(scoredAthlete.getPointsNumScored());
                    partialAthleteVOList.add(athleteVO);
                    break;
                }
            }
        }
        return partialAthleteVOList;
    }

    /**
     * Replaces every FORMATO token in the picture url with 220x220; a null picture is left as it
     * is.
     */
    @Override
    public void formatAthletePicture(AthleteVO athleteVO) {
        if (athleteVO.getPicture() != null) {
            athleteVO.setPicture(athleteVO.getPicture().replace("FORMATO", "220x220"));
        }
    }

    @Override
    public void formatAthletePicture(List<AthleteVO> athleteVOs) {
        for (AthleteVO athleteVO : athleteVOs) {
            formatAthletePicture(athleteVO);
        }
    }

    /**
     * Sorts in place by athlete id, then by position id. Collections.sort is stable, so id order
     * holds inside each position. Example: ids 9, 3, 5 with positions 1, 2, 1 end as 5, 9
     * (position 1), then 3 (position 2). Returns the same list.
     */
    @Override
    public List<AthleteVO> sortListById(List<AthleteVO> target) {
        Collections.sort(target, new Comparator<AthleteVO>() {
            @Override
            public int compare(AthleteVO lhs, AthleteVO rhs) {
                int lhsId = lhs.getAthleteId();
                int rhsId = rhs.getAthleteId();
                if (lhsId < rhsId) {
                    return -1;
                }
                if (lhsId > rhsId) {
                    return 1;
                }
                return 0;
            }
        });
        return sortListByPosition(target);
    }

    /**
     * Sets each athlete's club name from the last club with a matching id; unmatched athletes keep
     * theirs.
     */
    @Override
    public void formatClubName(List<AthleteVO> athletes, List<ClubVO> clubs) {
        for (AthleteVO athlete : athletes) {
            for (ClubVO club : clubs) {
                if (athlete.getClubId() == club.getId()) {
                    athlete.setClubName(club.getName());
                }
            }
        }
    }

    /**
     * Returns a new list of clone() results in the same order; the input list's order and contents
     * are not changed.
     */
    @Override
    public List<AthleteVO> copyAthletes(List<AthleteVO> athletes) {
        List<AthleteVO> copyAthletes = new ArrayList<AthleteVO>();
        for (AthleteVO athlete : athletes) {
            copyAthletes.add(athlete.clone());
        }
        return copyAthletes;
    }

    /**
     * Returns pointsNumScored, doubled for the captain unless hasDismissal, so 7.5 becomes 15.0
     * for the captain. The points are unboxed, so they must be non-null, which formatDorroVo
     * checks first.
     */
    @Override
    public double formatAthleteScoredPoints(AthleteVO athleteVO, Integer athleteCaptainId, boolean hasDismissal) {
        return athleteCaptainId != null && athleteCaptainId == athleteVO.getAthleteId() && !hasDismissal ?
                athleteVO.getPointsNumScored() * 2 : athleteVO.getPointsNumScored();
    }

    /**
     * Same captain rule on pointsNum; the scorer pickers call it only for non-null points.
     */
    private double formatAthletePoints(AthleteVO athleteVO, Integer athleteCaptainId, boolean hasDismissal) {
        return athleteCaptainId != null && athleteCaptainId == athleteVO.getAthleteId() && !hasDismissal ?
                athleteVO.getPointsNum() * 2 : athleteVO.getPointsNum();
    }

    /**
     * Same captain rule on partial points; calculateTotalPartialScore calls it only for non-null
     * partials.
     */
    @Deprecated
    private double formatAthletePartialPoints(AthleteVO athleteVO, Integer athleteCaptainId, boolean hasDismissal) {
        return athleteCaptainId != null && athleteCaptainId == athleteVO.getAthleteId() && !hasDismissal ?
                athleteVO.getPartialPoints() * 2 : athleteVO.getPartialPoints();
    }

    /**
     * Returns a new list of the athletes with the given club id, in input order.
     */
    @Override
    public List<AthleteVO> filterAthletesByClub(List<AthleteVO> athleteVOs, int clubId) {
        List<AthleteVO> playersFromClub = new ArrayList<AthleteVO>();
        for (AthleteVO player : athleteVOs) {
            if (player.getClubId() == clubId) {
                playersFromClub.add(player);
            }
        }
        return playersFromClub;
    }

    /**
     * Keeps athletes with non-null pointsNum, in order; the scorer pickers seed their search with
     * its first entry.
     */
    private List<AthleteVO> recoverNonNullPointsAthletes(List<AthleteVO> athletes) {
        List<AthleteVO> pointsAthletes = new ArrayList<AthleteVO>();
        for (AthleteVO athlete : athletes) {
            if (athlete.getPointsNum() != null) {
                pointsAthletes.add(athlete);
            }
        }
        return pointsAthletes;
    }

    /**
     * Keeps athletes with non-null partial points, except position-6 ones at exactly 0. The null
     * check must come first because isTechnicalWithZeroPoints calls equals on the partial points.
     */
    private List<AthleteVO> recoverNonNullPartialAthletes(List<AthleteVO> athletes) {
        List<AthleteVO> partialAthletes = new ArrayList<AthleteVO>();
        for (AthleteVO athlete : athletes) {
            if (athlete.getPartialPoints() != null &&
                    !isTechnicalWithZeroPoints(athlete)) {
                partialAthletes.add(athlete);
            }
        }
        return partialAthletes;
    }

    /**
     * True for position id 6 with partial points equal to 0.0. Double.equals treats -0.0 as
     * different from 0.0, so a -0.0 partial is kept.
     */
    private boolean isTechnicalWithZeroPoints(AthleteVO athleteVO) {
        return athleteVO.getPositionId() == 6 && athleteVO.getPartialPoints().equals(0D);
    }

    /**
     * Stable in-place sort by position id, used by sortListById as its second pass.
     */
    private List<AthleteVO> sortListByPosition(List<AthleteVO> target) {
        Collections.sort(target, new Comparator<AthleteVO>() {
            @Override
            public int compare(AthleteVO lhs, AthleteVO rhs) {
                int lhsId = lhs.getPositionId();
                int rhsId = rhs.getPositionId();
                if (lhsId < rhsId) {
                    return -1;
                }
                if (lhsId > rhsId) {
                    return 1;
                }
                return 0;
            }
        });
        return target;
    }
}
