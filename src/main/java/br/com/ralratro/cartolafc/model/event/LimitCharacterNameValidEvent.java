package br.com.ralratro.cartolafc.model.event;

/**
 * Evento para validar a quantidade de caracteres do nome do time
 */
public class LimitCharacterNameValidEvent {
}
