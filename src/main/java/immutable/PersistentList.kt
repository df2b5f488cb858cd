/*
 * Read-only list interface whose change operations return a PersistentList instead of altering the
 * receiver. The builder method returns a MutableList rather than a PersistentList.
 */
package immutable

interface PersistentList<out E> : ImmutableList<E> {
    public fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    public fun add(element: @UnsafeVariance E): PersistentList<E>
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    public fun builder(): MutableList<@UnsafeVariance E>
    public fun removeAt(index: Int): PersistentList<E>
    public fun remove(element: @UnsafeVariance E): PersistentList<E>
    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    public fun filter(predicate: Function1<E, Boolean>): PersistentList<E>
    public fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
}
