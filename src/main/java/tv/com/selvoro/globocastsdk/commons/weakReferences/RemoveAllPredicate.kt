/*
 * Predicate that matches every weak reference, so filtering with it removes all.
 */
package tv.com.selvoro.globocastsdk.commons.weakReferences

import java.lang.ref.WeakReference

internal object RemoveAllPredicate : (WeakReference<Any>) -> Boolean {
    override fun invoke(reference: WeakReference<Any>) = true
}
