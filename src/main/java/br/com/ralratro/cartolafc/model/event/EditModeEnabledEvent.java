package br.com.ralratro.cartolafc.model.event;

/**
 * Marker event without state; subscribers react to the type alone.
 */
public class EditModeEnabledEvent {
}
