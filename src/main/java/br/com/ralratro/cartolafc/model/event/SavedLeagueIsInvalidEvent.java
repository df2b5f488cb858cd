package br.com.ralratro.cartolafc.model.event;

/**
 * Evento disparado quando a verificação das ligas salvas é invalida!
 */
public class SavedLeagueIsInvalidEvent {
}
