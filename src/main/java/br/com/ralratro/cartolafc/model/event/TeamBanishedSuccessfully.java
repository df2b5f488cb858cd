package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

/**
 * Evento que indica que um time foi banido da liga com sucesso.
 *
 */
public class TeamBanishedSuccessfully {

    private final ResponseMessageVO responseMessageVO;

    /**
     * Carries the server's response message (the older invited list re-posts it).
     */
    public TeamBanishedSuccessfully(final ResponseMessageVO responseMessageVO) {
        this.responseMessageVO = responseMessageVO;
    }

    public ResponseMessageVO getResponseMessageVO() {
        return responseMessageVO;
    }
}
