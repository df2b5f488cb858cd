/*
 * Marker event with no fields; its type alone is the signal.
 */
package br.com.ralratro.cartolafc.model.event;

public class FinishEditModeRedirectToSettingsEvent {
}
