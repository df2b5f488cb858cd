package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que indica a falha ao gravar os times em disco.
 */
public class TeamsSavedOnDiskFailed {}
