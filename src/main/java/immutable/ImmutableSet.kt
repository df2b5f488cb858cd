/*
 * Read-only Set interface that adds no members of its own.
 */
package immutable

interface ImmutableSet<out E> : Set<E>
