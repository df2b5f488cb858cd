/*
 * Event object that carries one AVCVersionsVO, read back through its getter and set only by the
 * constructor.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AVCVersionsVO;

public class AVCVersionEvent {
    private AVCVersionsVO avcVersionsVO;

    public AVCVersionEvent(AVCVersionsVO avcVersionsVO) {
        this.avcVersionsVO = avcVersionsVO;
    }

    public AVCVersionEvent() {
    }

    public AVCVersionsVO getAvcVersionsVO() {
        return avcVersionsVO;
    }
}
