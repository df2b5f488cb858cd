/*
 * Marker event with no fields, signalling by its type alone.
 */
package br.com.ralratro.cartolafc.model.event;

public class DashboardEmptyEvent {

    public DashboardEmptyEvent() {

    }
}
