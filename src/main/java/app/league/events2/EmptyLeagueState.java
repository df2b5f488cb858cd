/*
 * Stateless class with no fields or methods; instances differ only by identity.
 */
package app.league.events2;

public final class EmptyLeagueState {
}
