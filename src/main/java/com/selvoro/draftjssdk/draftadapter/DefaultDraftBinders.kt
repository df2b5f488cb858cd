/*
 * A singleton function that receives a DraftBinders.Builder and applies no configuration to it.
 */
package com.selvoro.draftjssdk.draftadapter

import draftbinders.DraftBinders

internal object DefaultDraftBinders : (DraftBinders.Builder) -> Unit {
    override fun invoke(builder: DraftBinders.Builder) {

    }
}
