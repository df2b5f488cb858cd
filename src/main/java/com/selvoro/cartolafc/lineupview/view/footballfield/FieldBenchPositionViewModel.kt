/*
 * Holds the display state of one bench slot as an immutable value object, made of constructor
 * properties plus a fixed crest placeholder. Equality and hashing are written out by hand over
 * every field. Two instances built from the same values therefore compare equal and hash alike,
 * whatever subclass each one is. The subclasses add no state; they only tag which kind of slot the
 * values describe.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import app.dialog6.SubstituteBottomSheetViewModel
import com.selvoro.cartolafc.lineupview.R
import app.lineup.tactic.AddNavigationBundle

/**
 * Sealed, so the subclasses must be declared in this package and module; the six variants here
 * pass their arguments straight through. imageAlpha defaults to 255, the fully opaque end of the
 * 0–255 alpha range.
 */
sealed class FieldBenchPositionViewModel(
    val athleteId: Int,
    val abbreviation: String,
    val shortName: String?,
    val crestUrl: String?,
    val showBalloon: Boolean,
    val balloonText: String?,
    val isBalloonTextStrikedout: Boolean,
    val balloonTextColorResId: Int?,
    val showSubstitutedIndicator: Boolean,
    val contentDescription: String,
    val imagePlaceholder: Int,
    val image: String?,
    val isImageBlackAndWhite: Boolean,
    val enabled: Boolean,
    val bottomSheetModel: SubstituteBottomSheetViewModel?,
    val enableLongClick: Boolean,
    val showBackground: Boolean,
    val borderResId: Int,
    val extraModel: AddNavigationBundle?,
    val imageAlpha: Int = 255
) {
    /**
     * Every instance gets the same drawable, so although it takes part in equals and hashCode it
     * never makes two instances differ.
     */
    val crestPlaceholder = R.drawable.crest_default

    /**
     * Prints every field except extraModel; the leading newline puts each model on its own line
     * when a list of them is printed.
     */
    override fun toString(): String {
        return "\nFieldBenchPositionViewModel(athleteId=$athleteId, abbreviation='$abbreviation', shortName='$shortName', crestUrl=$crestUrl, showBalloon=$showBalloon, balloonText=$balloonText, isBalloonTextStrikedout=$isBalloonTextStrikedout, balloonTextColorResId=$balloonTextColorResId, showSubstitutedIndicator=$showSubstitutedIndicator, contentDescription='$contentDescription', imagePlaceholder=$imagePlaceholder, image=$image, isImageBlackAndWhite=$isImageBlackAndWhite, enabled=$enabled, bottomSheetModel=$bottomSheetModel, enableLongClick=$enableLongClick, showBackground=$showBackground, imageAlpha=$imageAlpha, crestPlaceholder=$crestPlaceholder, borderResId=$borderResId)"
    }

    /**
     * Folds the same fields that equals compares, multiplying by 31 at each step. Example:
     * athleteId 7 and an abbreviation hash of h give 31 * 7 + h = 217 + h after the second step.
     * Nullable fields add 0 when null, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = athleteId
        result = 31 * result + abbreviation.hashCode()
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (crestUrl?.hashCode() ?: 0)
        result = 31 * result + showBalloon.hashCode()
        result = 31 * result + (balloonText?.hashCode() ?: 0)
        result = 31 * result + isBalloonTextStrikedout.hashCode()
        // The resource id itself is the contribution, or 0 when it is null.
        result = 31 * result + (balloonTextColorResId ?: 0)
        result = 31 * result + showSubstitutedIndicator.hashCode()
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + imagePlaceholder.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + isImageBlackAndWhite.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (bottomSheetModel?.hashCode() ?: 0)
        result = 31 * result + enableLongClick.hashCode()
        result = 31 * result + showBackground.hashCode()
        result = 31 * result + borderResId
        result = 31 * result + (extraModel?.hashCode() ?: 0)
        result = 31 * result + imageAlpha
        result = 31 * result + crestPlaceholder
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checks against the sealed base type, so a VariantA and a VariantB holding the same
        // values are equal.
        if (other !is FieldBenchPositionViewModel) return false
        if (athleteId != other.athleteId) return false
        if (abbreviation != other.abbreviation) return false
        if (shortName != other.shortName) return false
        if (crestUrl != other.crestUrl) return false
        if (showBalloon != other.showBalloon) return false
        if (balloonText != other.balloonText) return false
        if (isBalloonTextStrikedout != other.isBalloonTextStrikedout) return false
        if (balloonTextColorResId != other.balloonTextColorResId) return false
        if (showSubstitutedIndicator != other.showSubstitutedIndicator) return false
        if (contentDescription != other.contentDescription) return false
        if (imagePlaceholder != other.imagePlaceholder) return false
        if (image != other.image) return false
        if (isImageBlackAndWhite != other.isImageBlackAndWhite) return false
        if (enabled != other.enabled) return false
        if (bottomSheetModel != other.bottomSheetModel) return false
        if (enableLongClick != other.enableLongClick) return false
        if (showBackground != other.showBackground) return false
        if (extraModel != other.extraModel) return false
        if (imageAlpha != other.imageAlpha) return false
        if (crestPlaceholder != other.crestPlaceholder) return false
        if (borderResId != other.borderResId) return false
        return true
    }
}
