package br.com.ralratro.cartolafc.model.event;

/**
 * Evento para validar se o time foi mostrado ou oculto no dia
 */
public class ExcludeTeamsValidEvent {
}
