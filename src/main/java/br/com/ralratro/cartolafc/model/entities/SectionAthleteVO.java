package br.com.ralratro.cartolafc.model.entities;

import com.selvoro.cartolafc.athlete.Athlete;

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
     * caller's list too.
     */
    private final List<Athlete> athleteVOList;

    public SectionAthleteVO(int positionId, int amountToBeSold, List<Athlete> athleteVOList) {
        this.positionId = positionId;
        this.amountToBeSold = amountToBeSold;
        this.athleteVOList = athleteVOList;
    }

    public int getAmountToBeSold() {
        return amountToBeSold;
    }

    public List<Athlete> getAthleteVOList() {
        return athleteVOList;
    }

    @PositionVO.Type
    public int getPositionType() {
        return positionId;
    }

    public void setAmountToBeSold(int amountToBeSold) {
        this.amountToBeSold = amountToBeSold;
    }
}
