package br.com.ralratro.cartolafc.model.response;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

/** The answer's message, as the newer WebServiceApi reads the same endpoint. */
public class DeclineInvitationResponse extends ResponseMessageVO {
}
