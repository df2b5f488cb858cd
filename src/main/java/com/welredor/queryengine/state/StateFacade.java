/*
 * Declares StateFacade, a final class with no fields or methods of its own.
 */
package com.welredor.queryengine.state;

public final class StateFacade {
}
