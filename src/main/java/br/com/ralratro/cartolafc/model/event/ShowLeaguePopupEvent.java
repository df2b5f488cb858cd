package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que indica se o popup de ligas deve ser exibido
 */
public class ShowLeaguePopupEvent {

    private boolean shouldShowPopup;

    public ShowLeaguePopupEvent(boolean shouldShowPopup) {
        this.shouldShowPopup = shouldShowPopup;
    }

    /**
     * Named without an "is" prefix; listeners call shouldShowPopup directly.
     */
    public boolean shouldShowPopup() {
        return shouldShowPopup;
    }
}
