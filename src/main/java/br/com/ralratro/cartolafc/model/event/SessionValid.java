/*
 * Marker event with no fields, the counterpart of SessionInvalid.
 */
package br.com.ralratro.cartolafc.model.event;

public class SessionValid {
    public SessionValid() {
    }
}
