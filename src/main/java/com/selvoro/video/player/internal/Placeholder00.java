/*
 * An empty final class declaring no fields, methods or constructors.
 */
package com.selvoro.video.player.internal;

public final class Placeholder00 {}
