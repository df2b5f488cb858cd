/*
 * Declares an empty final class that has no fields or methods.
 */
package com.selvoro.cartolafc.extensions;

public final class ExtensionsMarker {
}
