/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package com.selvoro.video.player.internal;

public final class EmptyCompat {
    public static void doNothing() {}
}
