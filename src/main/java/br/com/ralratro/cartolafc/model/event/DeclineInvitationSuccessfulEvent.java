package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

/**
 * Evento que é utilizado toda vez que da mensagem de sucesso ao recusar um convite
 */
public class DeclineInvitationSuccessfulEvent extends ResponseMessageVO {
    private int position;

    /**
     * Without a position, getPosition returns 0, the int default, which cannot be told apart from
     * the first item.
     */
    public DeclineInvitationSuccessfulEvent(String msg) {
        setMessage(msg);
    }

    public DeclineInvitationSuccessfulEvent(String msg, int position) {
        setMessage(msg);
        this.position = position;
    }

    public DeclineInvitationSuccessfulEvent() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
