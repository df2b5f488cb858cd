/*
 * Carries no data; a subscriber can react only to its type.
 */
package br.com.ralratro.cartolafc.model.event;

public class TeamsSavedOnDiskSuccessfully {
}
