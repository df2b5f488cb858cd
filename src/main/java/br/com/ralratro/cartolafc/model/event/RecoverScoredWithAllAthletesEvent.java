/*
 * Carries a scored result with optional market, matches, team and tactic context, or else only a
 * list of athletes. Six of its seven constructors take the scored result and an origin; the
 * athlete-list one sets neither, leaving scoredVO null and origin 0. Each constructor fills only
 * its own subset, so getters for skipped fields return null and a reader must know which form was
 * built.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;

import java.util.List;

public class RecoverScoredWithAllAthletesEvent {

    private ScoredVO scoredVO;
    private int origin;

    private MarketVO marketVO;
    private MatchesVO matchesVO;
    private MyTeamVO myTeamVO;
    private List<TacticVO> tacticVOList;
    private List<AthleteVO> athleteVOList;

    /**
     * The only form that sets athletes; every other getter returns null and getOrigin returns 0.
     */
    public RecoverScoredWithAllAthletesEvent(final List<AthleteVO> athleteVOList) {
        this.athleteVOList = athleteVOList;
    }

    public RecoverScoredWithAllAthletesEvent(final ScoredVO scoredVO, final int origin) {
        this.scoredVO = scoredVO;
        this.origin = origin;
    }

    public RecoverScoredWithAllAthletesEvent(final ScoredVO scoredVO, final MarketVO marketVO, final int origin) {
        this.scoredVO = scoredVO;
        this.marketVO = marketVO;
        this.origin = origin;
    }

    public RecoverScoredWithAllAthletesEvent(final ScoredVO scoredVO, final MarketVO marketVO, final MatchesVO matchesVO, final int origin) {
        this.scoredVO = scoredVO;
        this.marketVO = marketVO;
        this.matchesVO = matchesVO;
        this.origin = origin;
    }

    /**
     * Sets tactics without a market or team, so getMarketVO and getMyTeamVO return null.
     */
    public RecoverScoredWithAllAthletesEvent(final ScoredVO scoredVO, final List<TacticVO> tacticVOList, final int origin) {
        this.scoredVO = scoredVO;
        this.tacticVOList = tacticVOList;
        this.origin = origin;
    }

    /**
     * Differs from the market-and-matches form only in taking a team instead of a market; marketVO
     * stays null here.
     */
    public RecoverScoredWithAllAthletesEvent(final ScoredVO scoredVO, final MyTeamVO myTeamVO, final MatchesVO matchesVO, final int origin) {
        this.myTeamVO = myTeamVO;
        this.matchesVO = matchesVO;
        this.scoredVO = scoredVO;
        this.origin = origin;
    }

    /**
     * The fullest form sets every field except the athlete list, which stays null.
     */
    public RecoverScoredWithAllAthletesEvent(final ScoredVO scoredVO, final MarketVO marketVO, final MyTeamVO myTeamVO, final MatchesVO matchesVO, final List<TacticVO> tacticVOList, final int origin) {
        this.marketVO = marketVO;
        this.myTeamVO = myTeamVO;
        this.matchesVO = matchesVO;
        this.scoredVO = scoredVO;
        this.tacticVOList = tacticVOList;
        this.origin = origin;
    }

    public List<TacticVO> getTacticVOList() {
        return tacticVOList;
    }

    public List<AthleteVO> getAthleteVOList() {
        return athleteVOList;
    }

    public MarketVO getMarketVO() {
        return marketVO;
    }

    public ScoredVO getScoredVO() {
        return scoredVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public MatchesVO getMatchesVO() {
        return matchesVO;
    }

    public int getOrigin() {
        return origin;
    }
}
