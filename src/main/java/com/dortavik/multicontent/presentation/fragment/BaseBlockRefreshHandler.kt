/*
 * Serves as the block refresh callback, taking no arguments and returning nothing.
 */
package com.dortavik.multicontent.presentation.fragment

internal class BaseBlockRefreshHandler(
    private val fragment: MultiContentFragment
) : () -> Unit {
    override fun invoke() {
    }
}
