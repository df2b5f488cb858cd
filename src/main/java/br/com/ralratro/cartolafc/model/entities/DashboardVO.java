/*
 * Mutable view model for a team dashboard. It gathers an item list, a warning text, shield and
 * shirt images, the heritage, last-points and partial figures, the current round, injured-athlete
 * slots with their texts, the highest and lowest scorers, the team itself and several yes/no
 * flags. It has no Jackson annotations and does not implement Serializable, so it is filled
 * through setters or the list constructor. Several accessor pairs use names that do not match each
 * other, so each value must be read and written through the exact methods shown.
 */
package br.com.ralratro.cartolafc.model.entities;

import java.util.List;

public class DashboardVO {

    private List<DashboardItemVO> list;
    private String warn;
    private String shieldImage;
    private String shirtImage;
    /**
     * Doubles start at 0.0, so an unset figure cannot be told apart from a real zero.
     */
    private double heritage;
    private double lastPoints;
    private double partial;
    private boolean emptyScored;
    private AthleteVO athleteOne;
    private AthleteVO athleteTwo;
    private int currentRound;
    private boolean isWasted;
    private String injuredPlayersName;
    private String injuredPlayersSubTitle;
    private boolean isPro;
    private boolean isThereTeam;
    private boolean isTherePartial;
    private boolean areThereScorers;
    private AthleteVO highestScorer;
    private AthleteVO lowestScorer;
    private MyTeamVO myTeam;

    /**
     * Sets only the item list; the numbers stay 0, the flags false and the references null.
     */
    public DashboardVO(List<DashboardItemVO> list) {
        this.list = list;
    }

    public DashboardVO() {

    }

    public List<DashboardItemVO> getList() {
        return list;
    }

    public void setList(List<DashboardItemVO> list) {
        this.list = list;
    }

    public String getWarn() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public String getShieldImage() {
        return shieldImage;
    }

    public void setShieldImage(String shieldImage) {
        this.shieldImage = shieldImage;
    }

    public String getShirtImage() {
        return shirtImage;
    }

    public void setShirtImage(String shirtImage) {
        this.shirtImage = shirtImage;
    }

    public double getHeritage() {
        return heritage;
    }

    public void setHeritage(double heritage) {
        this.heritage = heritage;
    }

    public double getLastPoints() {
        return lastPoints;
    }

    public void setLastPoints(double lastPoints) {
        this.lastPoints = lastPoints;
    }

    public double getPartial() {
        return partial;
    }

    public void setPartial(double partial) {
        this.partial = partial;
    }

    /**
     * This setter shares the getter's name and differs only by its boolean parameter, so callers
     * write the value with isEmptyScored(true) rather than a setEmptyScored method.
     */
    public void isEmptyScored(boolean emptyScored) {
        this.emptyScored = emptyScored;
    }

    public boolean isEmptyScored() {
        return emptyScored;
    }

    /**
     * Writes athleteOne, which is read back through getInjuredAthleteOne, not through a
     * getAthleteOne method.
     */
    public void setAthleteOne(AthleteVO athleteOne) {
        this.athleteOne = athleteOne;
    }

    public void setAthleteTwo(AthleteVO athleteTwo) {
        this.athleteTwo = athleteTwo;
    }

    /**
     * Returns the value stored by setAthleteOne. Because the getter and setter names differ, bean
     * tools treat them as separate properties.
     */
    public AthleteVO getInjuredAthleteOne() {
        return athleteOne;
    }

    public AthleteVO getInjuredAthleteTwo() {
        return athleteTwo;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public void setCurrentRound(int round) {
        this.currentRound = round;
    }

    /**
     * The setter name setIsWasted and the getter name isWasted do not form one bean property name,
     * so use this exact pair.
     */
    public void setIsWasted(boolean wasted) {
        this.isWasted = wasted;
    }

    public boolean isWasted() {
        return isWasted;
    }

    public String getInjuredPlayersName() {
        return injuredPlayersName;
    }

    public void setInjuredPlayersName(String injuredPlayersName) {
        this.injuredPlayersName = injuredPlayersName;
    }

    public String getInjuredPlayersSubTitle() {
        return injuredPlayersSubTitle;
    }

    public void setInjuredPlayersSubTitle(String injuredPlayersSubTitle) {
        this.injuredPlayersSubTitle = injuredPlayersSubTitle;
    }

    public void setIsPro(boolean isPro) {
        this.isPro = isPro;
    }

    public boolean isPro() {
        return isPro;
    }

    /**
     * The words run in a different order than in the getter isThereTeam, but both touch the field
     * isThereTeam.
     */
    public void setThereIsTeam(boolean thereIsTeam) {
        this.isThereTeam = thereIsTeam;
    }

    public boolean isThereTeam() {
        return isThereTeam;
    }

    /**
     * Like the team flag, setThereIsPartial writes isTherePartial, which is read by
     * isTherePartial.
     */
    public void setThereIsPartial(boolean thereIsPartial) {
        this.isTherePartial = thereIsPartial;
    }

    public boolean isTherePartial() {
        return isTherePartial;
    }

    public void setThereAreScorers(boolean areThereScorers) {
        this.areThereScorers = areThereScorers;
    }

    /**
     * This getter has no get or is prefix, so bean introspection does not treat it as a getter;
     * callers must invoke it by name.
     */
    public boolean areThereScorers() {
        return areThereScorers;
    }

    public AthleteVO getHighestScorer() {
        return highestScorer;
    }

    public void setHighestScorer(AthleteVO highestScorer) {
        this.highestScorer = highestScorer;
    }

    public AthleteVO getLowestScorer() {
        return lowestScorer;
    }

    public void setLowestScorer(AthleteVO lowestScorer) {
        this.lowestScorer = lowestScorer;
    }

    public MyTeamVO getMyTeam() {
        return myTeam;
    }

    /**
     * Stores the team reference as given.
     */
    public void setMyTeam(MyTeamVO myTeam) {
        this.myTeam = myTeam;
    }
}
