/*
 * Holds one reassignable, nullable IOException; as a plain class, equality is by identity.
 */
package br.com.ralratro.cartolafc.model.event

import java.io.IOException

class RecoveredMyLeaguesEmptyEvent(var myLeaguesEmptyStateInvalidCacheException: IOException?)
