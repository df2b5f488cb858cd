package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

/**
 * Evento que indica que o time foi
 * escalado com sucesso.
 */
public class TeamMountedEvent {

    /**
     * Final, set once from the constructor.
     */
    private final ResponseMessageVO responseMessageVO;

    /**
     * Stores the server response unchanged for listeners.
     */
    public TeamMountedEvent(final ResponseMessageVO responseMessageVO) {
        this.responseMessageVO = responseMessageVO;
    }

    public ResponseMessageVO getResponseMessageVO() {
        return responseMessageVO;
    }

}
