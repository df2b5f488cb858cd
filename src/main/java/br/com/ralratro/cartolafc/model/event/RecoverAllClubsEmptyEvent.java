/*
 * Has no fields; the type alone conveys the condition.
 */
package br.com.ralratro.cartolafc.model.event;

public class RecoverAllClubsEmptyEvent {

    public RecoverAllClubsEmptyEvent() {
    }
}
