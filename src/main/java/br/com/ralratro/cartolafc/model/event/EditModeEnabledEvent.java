package br.com.ralratro.cartolafc.model.event;


import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;

/**
 * Posted when a league creation screen opens in edit mode, with the league being edited.
 */
public class EditModeEnabledEvent {
    private CreateLeagueVO createLeagueVO;

    public EditModeEnabledEvent(CreateLeagueVO createLeagueVO) {
        this.createLeagueVO = createLeagueVO;
    }

    public CreateLeagueVO getCreateLeagueVO() {
        return createLeagueVO;
    }
}
