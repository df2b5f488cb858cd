package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que indica que o novo nome de time
 * enviado e valido.
 */
public class TeamNameValidEvent {

    /**
     * Set only by the constructor; no setter exists.
     */
    private int origin;

    /**
     * Evento de nome de time valido
     *
     * @param origin origem do evento enviado
     */
    public TeamNameValidEvent(int origin) {
        this.origin = origin;
    }

    public int getOrigin() {
        return origin;
    }

}
