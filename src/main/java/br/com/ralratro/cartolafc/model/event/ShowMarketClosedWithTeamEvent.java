package br.com.ralratro.cartolafc.model.event;

/**
 * Este evento ira mostrar a tela do mercado para o modo fechado com o time criado.
 */
public class ShowMarketClosedWithTeamEvent{}
