/*
 * Declares operations over AthleteVO lists: filtering by partial points, position or club, and
 * copying and resetting lists. It also covers attaching positions, clubs, statuses, matches,
 * pictures and shields, picking highest or lowest scorers and the captain, and computing scores
 * and squad counts. Most methods return void, so their results can only show through the objects
 * passed in or other state. Methods returning a List or AthleteVO hand back a result the caller
 * must use.
 */
package br.com.ralratro.cartolafc.domain;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MisaRioAthleteVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.PositionVO;
import br.com.ralratro.cartolafc.model.entities.StatusListVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public interface AthleteService {
    

     List<AthleteVO> filterAthletesByPartialPoints(List<AthleteVO> allAthletesVO, List<AthleteVO> partialAthletesVO);

     List<AthleteVO> clearAthleteToPartial(List<AthleteVO> allAthletesVO, List<PositionVO> positionVOList);
    

    List<AthleteVO> copyAthletes(List<AthleteVO> allAthletes);
    

    void resetList(List<AthleteVO> allAthletes);
    

    void setupAthleteType(List<AthleteVO> allAthletes, int typeFilterColor);

    
    boolean isAllAthletesTypeEmpty(List<AthleteVO> allAthletes);

    
     void setupNotEmptyAthleteType(List<AthleteVO> allAthletes, int typeFilterColor);

    
     void enableToBuyByPrice(final List<AthleteVO> athletesListVO,
                                   final double myCash);
    

     /**
      * Overloaded with the next method, which takes the same inputs minus MatchesVO.
      */
     void formatAthleteList(List<AthleteVO> allAthletesVO,
                                 List<PositionVO> positionList,
                                 ClubsVO clubsVO, StatusListVO statusListVO,
                                 MatchesVO matchesVO);

    
    void formatAthleteList(List<AthleteVO> allAthletesVO,
                           List<PositionVO> positionList,
                           ClubsVO clubsVO, StatusListVO statusListVO);

    
    /**
     * Three overloads attach match data to a list, to a MyTeamVO, or to one athlete.
     */
    void setupMatchesOnAthletes(MatchesVO matchesVO, List<AthleteVO> athleteVO);

    
    void setupMatchesOnAthletes(MatchesVO matchesVO, MyTeamVO myTeamVO);

    
    void setupMatchesOnAthletes(MatchesVO matchesVO, AthleteVO athleteVO);

    
    void setupMatchesDate(MatchesVO matchesVO);

    
    /**
     * Single-athlete and list overloads.
     */
    void formatAthletePicture(AthleteVO athleteVO);

    
    void formatAthletePicture(List<AthleteVO> allAthletesVO);

    
     void formatListShield(List<AthleteVO> allAthletesVO,
                                ClubsVO clubsVO);

    

    /**
     * Deprecated; takes a MyTeamVO together with a separate athlete list.
     */
    @Deprecated
    void formatListShieldAndName(MyTeamVO myTeamVO, List<AthleteVO> myTeamAthletes);

    
    void formatListPosition(List<AthleteVO> allAthletesVO,
                            List<PositionVO> positionsVO);

    
    void formatClubName(List<AthleteVO> allAthletesVO,
                        List<ClubVO> clubsVO);

    
    void formatAthleteByStatus(AthleteVO athleteVO, StatusListVO statusListVO);

    
     void formatAllAthletesByClub(List<AthleteVO> allAthletesVO,
                                       ClubsVO clubsVO);

    
    void formatAthleteByClub(AthleteVO athleteVO, ClubsVO clubsVO);

    
     void formatPosition(AthleteVO athleteVO, List<PositionVO> positionsVO);

    
    void formatShield(AthleteVO athleteVO, ClubsVO clubsVO);

    
    void formatPlayersAlreadyBought(List<AthleteVO> allAthletesVO, List<AthleteVO> myTeamAthletesVO);

    
    List<AthleteVO> sortListById(List<AthleteVO> allAthletesVO);

    
    List<AthleteVO> convertMisaRioToAthletesVO(List<MisaRioAthleteVO> misaRioAthleteVOList);

     /**
      * Both counts take the same pair: a maximum and how many athletes the team has.
      */
     int calculateTotalLeftAthletes(int maxAthletes, int amountOfMyAthletes);
     int calculateTotalAthletesToBeSold(int maxAthletes, int amountOfMyAthletes);

     List<AthleteVO> filterAthletesListByPosition(List<AthleteVO> allAthletesVO, int position);

     List<AthleteVO> filterAthletesByClub(List<AthleteVO> allAthletesVO, int clubId);

     /**
      * The partial-scorer lookups take no round, while recoverHighestScorer and
      * recoverLowestScorer take a roundId.
      */
     AthleteVO recoverHighestPartialScorer(List<AthleteVO> athleteVOList);

     AthleteVO recoverHighestScorer(List<AthleteVO> athleteVOList, Integer roundId);

     AthleteVO recoverLowestPartialScorer(List<AthleteVO> athleteVOList);

     /**
      * Returns a boxed Double, unlike formatAthleteScoredPoints, which returns a primitive double
      * for a non-null athlete.
      */
     Double calculateTotalPartialScore(List<AthleteVO> athleteVOList,
                                            Integer roundId, boolean isMyTeam);

     AthleteVO recoverLowestScorer(List<AthleteVO> athleteVOList, Integer roundId);

     AthleteVO recoverCaptain(List<AthleteVO> athleteVOList, Integer captainId);

     List<AthleteVO> filterProbableAthletes(List<AthleteVO> myTeam);

     List<AthleteVO> recoverOnlyScoredAthletes(List<AthleteVO> allAthletes,
                                                    List<AthleteVO> myTeamAthletes);

     double formatAthleteScoredPoints(@NonNull AthleteVO athleteVO,
                                           Integer roundId,
                                           boolean isMyTeam);

     List<AthleteVO> formatScoredAthletes(List<AthleteVO> scoredAthletes,
                                               List<AthleteVO> allAthletes);

    /**
     * Its second parameter, named positionList, holds AthleteVO items, not PositionVO ones as in
     * formatAthleteList.
     */
    void formatDorroVo(List<AthleteVO> allAthletesVO,
                          List<AthleteVO> positionList,
                          Integer roundId, TeamVO teamVO,
                          boolean isMyTeam);
}
