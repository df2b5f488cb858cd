package br.com.ralratro.cartolafc.model.event;

/**
 * Evento disparado quando o usuário clica na busca e depois no botão 'voltar' - no Action Bar
 */
public class ClearSearchEvent {
}
