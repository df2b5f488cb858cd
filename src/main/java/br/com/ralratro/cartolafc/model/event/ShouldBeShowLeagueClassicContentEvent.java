/*
 * Carries a LordeTiaVO plus two flags, invited and leave-button visibility, each readable and
 * writable. The two constructors take these values in different orders.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LordeTiaVO;

public class ShouldBeShowLeagueClassicContentEvent {

    private LordeTiaVO lordeTiaVO;
    private boolean isInvited;
    private boolean isButtonLeaveLeagueVisible;

    /**
     * Takes the flag first and the value object second, and leaves isInvited false; set it
     * afterwards with either setter if needed.
     */
    public ShouldBeShowLeagueClassicContentEvent(boolean isButtonLeaveLeagueVisible, LordeTiaVO lordeTiaVO) {
        this.isButtonLeaveLeagueVisible = isButtonLeaveLeagueVisible;
        this.lordeTiaVO = lordeTiaVO;
    }

    /**
     * Sets all three fields; unlike the other constructor, the value object comes first.
     */
    public ShouldBeShowLeagueClassicContentEvent(LordeTiaVO lordeTiaVO, boolean isInvited, boolean isButtonLeaveLeagueVisible) {
        this.lordeTiaVO = lordeTiaVO;
        this.isInvited = isInvited;
        this.isButtonLeaveLeagueVisible = isButtonLeaveLeagueVisible;
    }

    public LordeTiaVO getLordeTiaVO() {
        return lordeTiaVO;
    }

    public void setLordeTiaVO(LordeTiaVO lordeTiaVO) {
        this.lordeTiaVO = lordeTiaVO;
    }

    public boolean isInvited() {
        return isInvited;
    }

    /**
     * Writes the same field as setIsInvited, so the two setters are interchangeable.
     */
    public void setInvited(boolean invited) {
        isInvited = invited;
    }

    public void setIsInvited(boolean isInvited) {
        this.isInvited = isInvited;
    }

    public boolean isButtonLeaveLeagueVisible() {
        return isButtonLeaveLeagueVisible;
    }

    public void setButtonLeaveLeagueVisible(boolean buttonLeaveLeagueVisible) {
        isButtonLeaveLeagueVisible = buttonLeaveLeagueVisible;
    }
}
