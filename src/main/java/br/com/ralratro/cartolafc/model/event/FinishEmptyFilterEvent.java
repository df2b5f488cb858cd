/*
 * An empty marker class whose type alone carries the meaning.
 */
package br.com.ralratro.cartolafc.model.event;

public class FinishEmptyFilterEvent {
}
