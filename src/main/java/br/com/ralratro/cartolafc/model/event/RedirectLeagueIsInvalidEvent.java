package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que é chamado sempre que a liga está invalida!
 */
public class RedirectLeagueIsInvalidEvent {
}
