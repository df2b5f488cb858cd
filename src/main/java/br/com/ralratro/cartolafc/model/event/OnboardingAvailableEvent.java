/*
 * Immutable event holding one WizardVO, fixed at construction; it carries no other data.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.WizardVO;

public class OnboardingAvailableEvent {

    private final WizardVO wizardVO;

    public OnboardingAvailableEvent(WizardVO wizardVO) {
        this.wizardVO = wizardVO;
    }

    public WizardVO getWizardVO() {
        return wizardVO;
    }
}
