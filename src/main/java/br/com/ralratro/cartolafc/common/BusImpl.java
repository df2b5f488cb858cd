package br.com.ralratro.cartolafc.common;

/**
 * The bus under the name the services and their presenters use; the channels are Bus's.
 */
public class BusImpl extends Bus {
}
