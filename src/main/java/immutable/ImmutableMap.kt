/*
 * Read-only map whose builder returns a mutable map that builds back into an ImmutableMap.
 */
package immutable

interface ImmutableMap<K, out V> : Map<K, V> {

    public fun builder(): MapBuilder<K, @UnsafeVariance V>

    interface MapBuilder<K, V> : MutableMap<K, V> {
        public fun build(): ImmutableMap<K, V>
    }
}
