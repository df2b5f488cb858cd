/*
 * Bundles a response message, an invite list and a message id, with an optional query string, so a
 * receiver gets the reply together with the invites it concerns.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import java.util.List;

public class DeclineInvitationEvent {
    private ResponseMessageVO responseMessageVO;
    private String query;
    private List<CompetitionInviteVO> competitionInviteList;
    private int messageId;

    public DeclineInvitationEvent(ResponseMessageVO responseMessageVO, String query, List<CompetitionInviteVO> competitionInviteList, int messageId) {
        this.responseMessageVO = responseMessageVO;
        this.query = query;
        this.competitionInviteList = competitionInviteList;
        this.messageId = messageId;
    }

    /**
     * Leaves query null, so getQuery returns null for events built here; a receiver that uses the
     * query must handle that case.
     */
    public DeclineInvitationEvent(ResponseMessageVO responseMessageVO, List<CompetitionInviteVO> competitionInviteList, int messageId) {
        this.responseMessageVO = responseMessageVO;
        this.competitionInviteList = competitionInviteList;
        this.messageId = messageId;
    }

    public ResponseMessageVO getResponseMessageVO() {
        return responseMessageVO;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Replaces the held list reference, the only field that can change after construction; the
     * list itself is stored as passed, not copied.
     */
    public void setCompetitionInviteList(List<CompetitionInviteVO> competitionInviteList) {
        this.competitionInviteList = competitionInviteList;
    }

    public List<CompetitionInviteVO> getCompetitionInviteList() {
        return competitionInviteList;
    }

    public int getMessageId() {
        return messageId;
    }
}
