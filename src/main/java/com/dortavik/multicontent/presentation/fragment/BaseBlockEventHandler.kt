/*
 * Serves as the block-event callback, receiving each s_2.a_2 event for the fragment.
 */
package com.dortavik.multicontent.presentation.fragment

import yg.s_2

internal class BaseBlockEventHandler(
    private val fragment: MultiContentFragment
) : (s_2.a_2) -> Unit {
    override fun invoke(event: s_2.a_2) {
    }
}
