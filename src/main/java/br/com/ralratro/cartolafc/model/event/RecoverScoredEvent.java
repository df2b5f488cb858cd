/*
 * Carries a scored result together with whichever context was at hand: matches, market and match
 * info, home and visiting athlete lists, or a team alone. Five constructors each fill a different
 * subset, and every field a constructor skips stays null, while origin stays 0. The origin int is
 * stored and returned as given, with no check of its value.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;

import java.util.List;

public class RecoverScoredEvent {

    private MarketVO marketVO;

    private MatchInfoVO matchInfoVO;
    private ScoredVO scoredVO;

    private int origin;

    private MyTeamVO myTeamVO;
    private MatchesVO matchesVO;

    private List<AthleteVO> houseAthletesList;
    private List<AthleteVO> visitingAthletesList;

    public RecoverScoredEvent(final ScoredVO scoredVO, final MatchesVO matchesVO, final int origin) {
        this.scoredVO = scoredVO;
        this.matchesVO = matchesVO;
        this.origin = origin;
    }

    /**
     * Leaves matchesVO null, so getMatchesVO returns null for events built this way.
     */
    public RecoverScoredEvent(final ScoredVO scoredVO, final int origin) {
        this.scoredVO = scoredVO;
        this.origin = origin;
    }

    /**
     * House and visiting lists are kept as separate references in that order; marketVO stays null
     * here.
     */
    public RecoverScoredEvent(final List<AthleteVO> houseAthletesList, final List<AthleteVO> visitingAthletesList, final MatchInfoVO matchInfoVO, final ScoredVO scoredVO, final int origin) {
        this.houseAthletesList = houseAthletesList;
        this.visitingAthletesList = visitingAthletesList;
        this.matchInfoVO = matchInfoVO;
        this.scoredVO = scoredVO;
        this.origin = origin;
    }

    public RecoverScoredEvent(final MarketVO marketVO, final MatchInfoVO matchInfoVO, final ScoredVO scoredVO, final int origin) {
        this.marketVO = marketVO;
        this.matchInfoVO = matchInfoVO;
        this.scoredVO = scoredVO;
        this.origin = origin;
    }

    /**
     * Sets only the team, so getScoredVO returns null and getOrigin returns 0 for this form.
     */
    public RecoverScoredEvent(final MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public MarketVO getMarketVO() {
        return marketVO;
    }

    public List<AthleteVO> getHouseAthletesList() {
        return houseAthletesList;
    }

    public List<AthleteVO> getVisitingAthletesList() {
        return visitingAthletesList;
    }

    public MatchInfoVO getMatchInfoVO() {
        return matchInfoVO;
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
