/*
 * Carries the result of answering an invitation, together with an invite list, a search query and
 * a message id, from the code that produced them to whoever handles the event. Three constructors
 * fill fewer fields in turn, and any field a constructor skips keeps its Java default, null for
 * references and 0 for the id.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import java.util.List;

public class AcceptInvitationEvent {

    private ResponseMessageVO responseMessageVO;

    private String query;

    private List<CompetitionInviteVO> competitionInviteList;

    private int messageId;

    public AcceptInvitationEvent(ResponseMessageVO responseMessageVO, String query, List<CompetitionInviteVO> competitionInviteList, int messageId) {
        this.responseMessageVO = responseMessageVO;
        this.query = query;
        this.competitionInviteList = competitionInviteList;
        this.messageId = messageId;
    }

    /**
     * Leaves query null, so code reading getQuery on an event built this way must handle null.
     */
    public AcceptInvitationEvent(ResponseMessageVO responseMessageVO, List<CompetitionInviteVO> competitionInviteList, int messageId) {
        this.responseMessageVO = responseMessageVO;
        this.competitionInviteList = competitionInviteList;
        this.messageId = messageId;
    }

    /**
     * Only the response is set: the invite list stays null and messageId is 0 unless
     * setCompetitionInviteList is called later.
     */
    public AcceptInvitationEvent(ResponseMessageVO responseMessageVO) {
        this.responseMessageVO = responseMessageVO;
    }

    public ResponseMessageVO getResponseMessageVO() {
        return responseMessageVO;
    }

    public String getQuery() {
        return query;
    }

    public void setCompetitionInviteList(final List<CompetitionInviteVO> competitionInviteList) {
        this.competitionInviteList = competitionInviteList;
    }

    public List<CompetitionInviteVO> getCompetitionInviteList() {
        return competitionInviteList;
    }

    public int getMessageId() {
        return messageId;
    }

}
