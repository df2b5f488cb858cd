/*
 * Declares a generic type over a Node subtype and a value type, with no members.
 */
package com.selvoro.globovendassdk.formulary.node;

public final class NodeProperty<T extends Node, R> {
}
