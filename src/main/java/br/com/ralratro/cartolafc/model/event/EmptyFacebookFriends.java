/*
 * Field-less marker type; a receiver can tell it apart only by its class.
 */
package br.com.ralratro.cartolafc.model.event;

public class EmptyFacebookFriends {
}
