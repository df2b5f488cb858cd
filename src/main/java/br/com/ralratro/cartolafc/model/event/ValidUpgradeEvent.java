/*
 * Field-less event; only its type carries meaning to a subscriber.
 */
package br.com.ralratro.cartolafc.model.event;

public class ValidUpgradeEvent {

    public ValidUpgradeEvent(){

    }
}
