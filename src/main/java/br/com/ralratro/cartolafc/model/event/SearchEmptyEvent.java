package br.com.ralratro.cartolafc.model.event;

/**
 * Este evento indica que o termo buscado nao foi encontrado
 */
@Deprecated
public class SearchEmptyEvent {

}
