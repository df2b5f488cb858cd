/*
 * Counts how many slots of each position a tactic holds, alongside the tactic object it was built
 * with. All six counters start at 0 and change only through their setters, so readers see zero for
 * any position a caller has not yet filled.
 */
package br.com.ralratro.cartolafc.model.entities;

@Deprecated
public class TacticPositionsListVO {
    private int coach;
    private int defender;
    private int forward;
    private int goalKeeper;
    private int lateral;
    private int midFielder;
    private PositionsTacticsVO positionsTacticsVO;

    /**
     * The counters of a tactic's positions, which the older market fills from them.
     */
    public TacticPositionsListVO(PositionsTacticsVO positionsTacticsVO) {
        // Stores only the tactic; nothing in this class derives the counters from it, so a caller
        // must set each count separately.
        this.positionsTacticsVO = positionsTacticsVO;
    }

    public PositionsTacticsVO getPositionsTacticsVO() {
        return positionsTacticsVO;
    }

    public int getCoach() {
        return coach;
    }

    public int getDefender() {
        return defender;
    }

    public int getForward() {
        return forward;
    }

    public int getGoalKeeper() {
        return goalKeeper;
    }

    public int getLateral() {
        return lateral;
    }

    public int getMidFielder() {
        return midFielder;
    }

    /**
     * Setters overwrite rather than add, so a caller tallying positions one by one must read the
     * count, increment it and set it back.
     */
    public void setCoach(int coach) {
        this.coach = coach;
    }

    public void setDefender(int defender) {
        this.defender = defender;
    }

    public void setForward(int forward) {
        this.forward = forward;
    }

    public void setGoalKeeper(int goalKeeper) {
        this.goalKeeper = goalKeeper;
    }

    public void setLateral(int lateral) {
        this.lateral = lateral;
    }

    public void setMidFielder(int midFielder) {
        this.midFielder = midFielder;
    }
}
