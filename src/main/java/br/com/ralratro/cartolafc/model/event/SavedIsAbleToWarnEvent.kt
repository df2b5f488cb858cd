/*
 * Marker event with no fields; only its type carries any meaning.
 */
package br.com.ralratro.cartolafc.model.event

class SavedIsAbleToWarnEvent
