package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

/**
 * Evento que indica o sucesso na venda de um jogador. Contem a lista de jogadores
 * da equipe do usuario atualizada, o patrimonio e o preco do time.
 *
 */
public class SellPlayerSuccessEvent {

    /**
     * All fields are final. Only the contents of the athlete list can change after construction.
     */
    private final List<AthleteVO> athleteList;
    private final double safeValue;
    private final double teamPrice;
    private final int positionMarketSold;

    /**
     * Argument order is safeValue then teamPrice. Both are doubles, so swapping them compiles
     * silently.
     */
    public SellPlayerSuccessEvent(final List<AthleteVO> athleteList, double safeValue, double teamPrice, int positionMarketSold) {
        this.athleteList = athleteList;
        this.safeValue = safeValue;
        this.teamPrice = teamPrice;
        this.positionMarketSold = positionMarketSold;
    }

    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }

    public double getSafeValue() {
        return safeValue;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public int getPositionMarketSold() {
        return positionMarketSold;
    }
}
