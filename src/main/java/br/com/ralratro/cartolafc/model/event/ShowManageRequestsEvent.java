/*
 * Carries no data; its explicit empty constructor is its only member.
 */
package br.com.ralratro.cartolafc.model.event;

public class ShowManageRequestsEvent {

    public ShowManageRequestsEvent() {
    }
}
