/*
 * Pairs two EditorialVO values, arm and chest, fixed at construction.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;

public class RecoverCurrentSponsorsEvent {

    private EditorialVO armEditorialVO;
    private EditorialVO chestEditorialVO;

    /**
     * Both parameters are EditorialVO, so swapping them compiles but swaps the two getters'
     * results.
     */
    public RecoverCurrentSponsorsEvent(EditorialVO armEditorialVO, EditorialVO chestEditorialVO) {
        this.armEditorialVO = armEditorialVO;
        this.chestEditorialVO = chestEditorialVO;
    }

    public EditorialVO getArmEditorialVO() {
        return armEditorialVO;
    }

    public EditorialVO getChestEditorialVO() {
        return chestEditorialVO;
    }
}
