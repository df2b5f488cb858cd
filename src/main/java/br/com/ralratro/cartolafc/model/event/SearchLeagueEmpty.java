package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que indica que a busca de ligas retornou sem resultados
 */
public class SearchLeagueEmpty {}
