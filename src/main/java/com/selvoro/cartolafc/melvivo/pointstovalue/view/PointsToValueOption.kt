/*
 * Models four distinct options, each tagged with a fixed string key from "0" to "3" and carrying
 * optional display text, a color resource and a showProLock flag. Callers pick an option by
 * subclass or by key.
 */
package com.selvoro.cartolafc.melvivo.pointstovalue.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

sealed class PointsToValueOption(
    val key: String,
    open val pointsToValue: String?,
    @ColorRes open val colorResId: Int,
    open val showProLock: Boolean,
) {
    /**
     * Set in the base class and never overridden, so every option shares this drawable whatever
     * its key.
     */
    @DrawableRes
    val iconResId: Int = R.drawable.ic_status_preco_subir

    /**
     * The subclasses differ only in the key they pass up, but data-class equality also checks the
     * type, so options with equal fields and different subclasses are not equal.
     */
    data class ZeroCartoletas(
        override val pointsToValue: String?,
        @ColorRes override val colorResId: Int,
        override val showProLock: Boolean,
    ) : PointsToValueOption(key = "0", pointsToValue, colorResId, showProLock)

    data class OneCartoleta(
        override val pointsToValue: String?,
        @ColorRes override val colorResId: Int,
        override val showProLock: Boolean,
    ) : PointsToValueOption(key = "1", pointsToValue, colorResId, showProLock)

    data class TwoCartoletas(
        override val pointsToValue: String?,
        @ColorRes override val colorResId: Int,
        override val showProLock: Boolean,
    ) : PointsToValueOption(key = "2", pointsToValue, colorResId, showProLock)

    data class ThreeCartoletas(
        override val pointsToValue: String?,
        @ColorRes override val colorResId: Int,
        override val showProLock: Boolean,
    ) : PointsToValueOption(key = "3", pointsToValue, colorResId, showProLock)
}
