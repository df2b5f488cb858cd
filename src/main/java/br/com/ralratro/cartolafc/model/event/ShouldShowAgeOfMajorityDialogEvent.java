/*
 * Holds a LordeTiaVO and an int league type, fixed at construction since only getters exist; same
 * shape as ShouldNotShowAgeOfMajorityDialogEvent.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LordeTiaVO;

public class ShouldShowAgeOfMajorityDialogEvent {

    private LordeTiaVO lordeTiaVO;
    private int typeLeague;

    public ShouldShowAgeOfMajorityDialogEvent(LordeTiaVO lordeTiaVO, int typeLeague) {
        this.lordeTiaVO = lordeTiaVO;
        this.typeLeague = typeLeague;
    }

    public LordeTiaVO getLordeTiaVO() {
        return lordeTiaVO;
    }

    public int getTypeLeague() {
        return typeLeague;
    }

}
