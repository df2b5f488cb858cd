/*
 * An empty renderer class with no members.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

public final class EmptyRenderer {
}
