/*
 * Describes a processing screen: whether progress shows, title and subtitle string resources, and
 * whether retry and close are offered. DefaultProcessingState fixes every flag to false and uses
 * the standard texts, while CustomProcessingState takes each value. Equality requires the same
 * runtime class plus all five fields, so a Default and a Custom with identical values are unequal,
 * while any two Default instances are equal.
 */
package ui.state

import androidx.annotation.StringRes

sealed class ProcessingState(
    val progressVisible: Boolean,
    val titleRes: Int,
    val subtitleRes: Int,
    val showRetry: Boolean,
    val showClose: Boolean
) {
    class DefaultProcessingState : ProcessingState(false, R.string.processing_state_title, R.string.processing_state_subtitle, false, false)
    class CustomProcessingState(
        progressVisible: Boolean,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        showRetry: Boolean,
        showClose: Boolean
    ) : ProcessingState(progressVisible, titleRes, subtitleRes, showRetry, showClose)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProcessingState

        if (progressVisible != other.progressVisible) return false
        if (titleRes != other.titleRes) return false
        if (subtitleRes != other.subtitleRes) return false
        if (showRetry != other.showRetry) return false
        if (showClose != other.showClose) return false

        return true
    }

    /**
     * Mixes the same five fields as equals with multiplier 31, so equal states hash equally.
     */
    override fun hashCode(): Int {
        var result = progressVisible.hashCode()
        result = 31 * result + titleRes
        result = 31 * result + subtitleRes
        result = 31 * result + showRetry.hashCode()
        result = 31 * result + showClose.hashCode()
        return result
    }
}
