/*
 * Immutable event that carries one WizardVO, set once in the constructor, to whoever receives it.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.WizardVO;

public class NewsAvailableEvent {
    private final WizardVO wizardVO;

    public NewsAvailableEvent(WizardVO wizardVO) {
        this.wizardVO = wizardVO;
    }

    public WizardVO getWizardVO() {
        return wizardVO;
    }
}
