/*
 * Holds no fields; its empty constructor builds an instance carrying nothing.
 */
package br.com.ralratro.cartolafc.model.event;

public class RecoverDorroVoEmptyEvent {

    public RecoverDorroVoEmptyEvent() {

    }
}
