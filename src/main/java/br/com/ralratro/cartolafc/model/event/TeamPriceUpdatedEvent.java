package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que indica que o preco do time foi atualizado.
 */
public class TeamPriceUpdatedEvent {
}
