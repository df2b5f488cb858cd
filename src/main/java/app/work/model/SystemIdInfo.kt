/*
 * Pairs a work spec id and its generation with an integer system id.
 */
package app.work.model

import kotlin.jvm.JvmField

data class SystemIdInfo(
    @JvmField val workSpecId: String,
    public val generation: Int,
    @JvmField val systemId: Int
)
