/*
 * Marker class with no fields; only its type carries meaning, so all instances are
 * interchangeable.
 */
package br.com.ralratro.cartolafc.model.event

class ClubsComparisonEmptyEvent
