package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que indica que nao ha uma escalacao
 * valida com os atletas que o usuário possui.
 * Os atributos informam a quantidade de atletas exato para vender em cada posicao para que a escalacao fique
 * valida.
 *
 */
public class TacticInvalidEvent {

    /**
     * One count per position, all final. A zero means nothing needs to be sold at that position.
     */
    private final int totalGoalKeeperToBeSold;
    private final int totalLateralToBeSold;
    private final int totalForwardToBeSold;
    private final int totalMidFielderToBeSold;
    private final int totalDefenderToBeSold;
    private final int totalTechnicianToBeSold;

    /**
     * Six ints in a fixed order: goalkeeper, lateral, forward, midfielder, defender, technician. A
     * swap compiles silently. For example, (0, 0, 1, 0, 2, 0) asks for one forward and two
     * defenders to be sold. The event stores the counts without checking them.
     */
    public TacticInvalidEvent(final int totalGoalKeeperToBeSold,
                              final int totalLateralToBeSold,
                              final int totalForwardToBeSold,
                              final int totalMidFielderToBeSold,
                              final int totalDefenderToBeSold,
                              final int totalTechnicianToBeSold) {

        this.totalGoalKeeperToBeSold = totalGoalKeeperToBeSold;
        this.totalLateralToBeSold = totalLateralToBeSold;
        this.totalForwardToBeSold = totalForwardToBeSold;
        this.totalMidFielderToBeSold = totalMidFielderToBeSold;
        this.totalDefenderToBeSold = totalDefenderToBeSold;
        this.totalTechnicianToBeSold = totalTechnicianToBeSold;
    }

    /**
     * total de goleiros para vender de forma a tornar a escalacao valida
     *
     * @return int
     */
    public int getTotalGoalKeeperToBeSold() {
        return totalGoalKeeperToBeSold;
    }

    /**
     * total de laterais para vender de forma a tornar a escalacao valida.
     *
     * @return int
     */
    public int getTotalLateralToBeSold() {
        return totalLateralToBeSold;
    }

    /**
     * Total de atacantes para vender de forma a tornar a escalacao valida
     *
     * @return int
     */
    public int getTotalForwardToBeSold() {
        return totalForwardToBeSold;
    }

    /**
     * total de meio campistas para vender de forma a tornar a escalacao valida
     *
     * @return int
     */
    public int getTotalMidFielderToBeSold() {
        return totalMidFielderToBeSold;
    }

    /**
     * total de zagueiros para vender de forma a tornar a escalacao valida
     *
     * @return int
     */
    public int getTotalDefenderToBeSold() {
        return totalDefenderToBeSold;
    }

    /**
     * total de tecnicos para vender de forma a tornar a escalacao valida
     *
     * @return int
     */
    public int getTotalTechnicianToBeSold() {
        return totalTechnicianToBeSold;
    }


}
