/*
 * Wraps one ApplicationVersionControlVO in a final field. The constructor sets it, the getter
 * returns that same reference, and nothing can replace it.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ApplicationVersionControlVO;

public class RecoverApplicationVersionControlEvent {

    private final ApplicationVersionControlVO applicationVersionControlVO;

    public RecoverApplicationVersionControlEvent(ApplicationVersionControlVO applicationVersionControlVO) {
        this.applicationVersionControlVO = applicationVersionControlVO;
    }

    public ApplicationVersionControlVO getApplicationVersionControlVO() {
        return applicationVersionControlVO;
    }
}
