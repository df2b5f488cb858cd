/*
 * Carries two int values for a dialog, a subtitle and a button message. Both can be changed
 * through setters after construction.
 */
package br.com.ralratro.cartolafc.model.event;

public class ShowDialogExcludeTeamsNotSingularEvent {

    private int subTitle;

    private int buttonMessage;

    /**
     * Both ints are stored as given, with no range check.
     */
    public ShowDialogExcludeTeamsNotSingularEvent(final int subTitle, int buttonMessage){
        this.subTitle = subTitle;
        this.buttonMessage = buttonMessage;
    }

    public int getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(int subTitle) {
        this.subTitle = subTitle;
    }

    public int getButtonMessage() {
        return buttonMessage;
    }

    public void setButtonMessage(int buttonMessage) {
        this.buttonMessage = buttonMessage;
    }
}
