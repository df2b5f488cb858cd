package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

/**
 * Evento indicando que a escalação foi atualizada com sucesso
 */
public class TacticsChangedEvent {

    private final List<AthleteVO> athleteVOList;
    /**
     * Fields are in the order safePrice, teamPrice.
     */
    private final double safePrice;
    private final double teamPrice;

    /**
     *
     * @param athleteVOList lista de Atletas
     * @param safePrice preco seguro
     * @param teamPrice preco do time
     */
    public TacticsChangedEvent(final List<AthleteVO> athleteVOList, double safePrice, double teamPrice) {
        this.athleteVOList = athleteVOList;
        this.safePrice = safePrice;
        this.teamPrice = teamPrice;
    }

    public List<AthleteVO> getAthleteVOList() {
        return athleteVOList;
    }

    public double getSafePrice() {
        return safePrice;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

}
