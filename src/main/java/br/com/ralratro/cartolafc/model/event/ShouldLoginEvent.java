/*
 * A marker type with no fields; its class alone is the signal to whoever receives it.
 */
package br.com.ralratro.cartolafc.model.event;

public class ShouldLoginEvent {
}
