package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que informa um erro na venda de um atleta
 *
 */
public class SellingAthleteErrorEvent {

}
