/*
 * A no-op callback that accepts an optional exception and ignores it.
 */
package com.dortavik.multicontent.presentation.fragment

internal object MultiContentFragmentVideoPausedCallback : Function1<Exception?, Unit> {
    override fun invoke(exception: Exception?) = Unit
}
