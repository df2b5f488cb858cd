package br.com.ralratro.cartolafc.model.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Athletes of one position. positionId and the list reference are fixed at construction; only
 * amountToBeSold can change.
 */
public class SectionAthleteVO implements Serializable {
    private static final long serialVersionUID = -6975163970767724992L;
    @PositionVO.Type
    private final int positionId;

    private int amountToBeSold;
    /**
     * Holds the caller's list reference directly, so changes made through the getter reach the
     * caller's list too. The older sell-player screen fills it with AthleteVO and the newer one with
     * Athlete; each reads it back as the type it put in.
     */
    private final List<?> athleteVOList;

    public SectionAthleteVO(int positionId, int amountToBeSold, List<?> athleteVOList) {
        this.positionId = positionId;
        this.amountToBeSold = amountToBeSold;
        this.athleteVOList = athleteVOList;
    }

    public int getAmountToBeSold() {
        return amountToBeSold;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getAthleteVOList() {
        return (List<T>) athleteVOList;
    }

    @PositionVO.Type
    public int getPositionType() {
        return positionId;
    }

    public void setAmountToBeSold(int amountToBeSold) {
        this.amountToBeSold = amountToBeSold;
    }
}
