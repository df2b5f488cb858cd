package com.selvoro.cartolafc.dashboard

/**
 * Callback that does nothing.
 */
internal object DashboardComposeFragmentEmptyAction1 : () -> Unit {

    /**
     * Stateless singleton, so one shared instance serves every no-op callback.
     */
    override fun invoke() {
        // Empty implementation.
    }
}
