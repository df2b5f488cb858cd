/*
 * Carries a scoring result and the user's team to whoever receives the event. The constructor
 * fixes those two values. The empty flag, the highest and lowest partial scorers and the market
 * status are filled in afterwards through setters, so a reader sees them only if the producer set
 * them before handing the event on. Until they are set, the athlete and market fields read null
 * and the flag reads false.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;

/**
 * Evento com a lista de pontuacoes e o time do usuario.
 */
public class ScoredWithMyTeamEvent {

    /**
     * Defaults to false when setEmptyScored is never called, so a reader cannot tell "not empty"
     * apart from "never set".
     */
    private boolean emptyScored;
    private MyTeamVO myTeam;
    private ScoredVO scoredVO;
    /**
     * Stays null unless setHighestPartialScorerAthlete is called, because nothing here derives it
     * from scoredVO or myTeam.
     */
    private AthleteVO highestPartialScorerAthlete;
    private AthleteVO lowestPartialScorerAthlete;
    /**
     * Optional extra context that is null unless setMarketStatusVO was called.
     */
    private MarketStatusVO marketStatusVO;

    /**
     * No null checks are made, so either argument may be null and the getters return it as is.
     */
    public ScoredWithMyTeamEvent(ScoredVO scoredVO, MyTeamVO myTeam) {
        this.myTeam = myTeam;
        this.scoredVO = scoredVO;
    }

    public MyTeamVO getMyTeam() {
        return myTeam;
    }

    public ScoredVO getScoredVO() {
        return scoredVO;
    }

    /**
     * Retorna o jogador com a maior pontuacao dentro do time
     *
     * @return {@link br.com.ralratro.cartolafc.model.entities.AthleteVO}
     */
    public AthleteVO getHighestPartialScorerAthlete() {
        return highestPartialScorerAthlete;
    }

    public void setHighestPartialScorerAthlete(AthleteVO highestPartialScorerAthlete) {
        this.highestPartialScorerAthlete = highestPartialScorerAthlete;
    }

    /**
     * Retorna o jogador com a menor pontuacao dentro do time
     *
     * @return {@link br.com.ralratro.cartolafc.model.entities.AthleteVO}
     */
    public AthleteVO getLowestPartialScorerAthlete() {
        return lowestPartialScorerAthlete;
    }

    public void setLowestPartialScorerAthlete(AthleteVO lowestPartialScorerAthlete) {
        this.lowestPartialScorerAthlete = lowestPartialScorerAthlete;
    }

    public boolean isEmptyScored() {
        return emptyScored;
    }

    public void setEmptyScored(boolean emptyScored) {
        this.emptyScored = emptyScored;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public void setMarketStatusVO(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }
}
