/*
 * Retry click handler that asks the activity to fetch its items again.
 */
package com.selvoro.cartolafc.dralelio.home

internal class DralelioHomeActivityRetryClickListener1 internal constructor(
    private val receiver: DralelioHomeActivity
) : Function0<Unit> {

    override fun invoke() {
        receiver.fetchItems()
    }
}
