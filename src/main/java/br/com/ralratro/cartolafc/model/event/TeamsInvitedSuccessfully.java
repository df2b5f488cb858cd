package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

/**
 * Evento que indica que os times
 * foram convidados com sucesso para uma liga.
 */
public class TeamsInvitedSuccessfully {

    /**
     * Set only by the constructor; neither field has a setter.
     */
    private int origin;
    private ResponseMessageVO responseMessageVO;

    /**
     * The response comes first, then origin, the reverse of the field declarations.
     */
    public TeamsInvitedSuccessfully(final ResponseMessageVO responseMessageVO, int origin) {
        this.responseMessageVO = responseMessageVO;
        this.origin = origin;
    }

    public ResponseMessageVO getResponseMessageVO() {
        return responseMessageVO;
    }

    public int getOrigin() {
        return origin;
    }
}
