package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

/**
 * Evento que indica que um time foi banido da liga com sucesso.
 *
 */
public class TeamBanishedSuccessfully {

    /**
     * The response message is accepted but not stored, so this event carries no data to listeners.
     */
    public TeamBanishedSuccessfully(final ResponseMessageVO responseMessageVO) {
    }
}
