/*
 * Read-only set interface whose observe and remove operations both return a PersistentSetImpl.
 */
package immutable

import androidx.compose.runtime.Recomposer
import app.collections.PersistentSetImpl

interface ObservableSet<out E> : ImmutableSet<E> {
    fun observe(observer: Recomposer.c_2): PersistentSetImpl

    fun remove(element: @UnsafeVariance E): PersistentSetImpl
}
