/*
 * Holds everything needed to draw one athlete's spot on the lineup field as immutable values, with
 * value-style equality. equals, hashCode and toString are declared final here and cover every
 * property. The three nested variants only forward their arguments and add no state, so the only
 * thing that tells them apart is their runtime class. equals checks that class. hashCode and
 * toString ignore it, so two variants with the same values share a hash and print the same text
 * but still compare unequal.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import melvivo.AthleteBottomSheetViewModel

/**
 * The last five parameters have defaults, so callers can leave them out. Every nullable field is
 * compared and hashed with null as an ordinary value.
 */
abstract class FieldPositionViewModel(
    val athleteId: Int,
    val positionId: Int,
    val bottomLabel: String?,
    val showCaptainFlag: Boolean,
    val isCaptainFlagEnabled: Boolean,
    val canBeCaptain: Boolean,
    val crestUrl: String?,
    val borderResId: Int?,
    val showBalloon: Boolean,
    val balloonText: String?,
    val balloonTextColorResId: Int?,
    val image: String?,
    val imagePlaceholder: Int,
    val contentDescription: String,
    val enableLongClick: Boolean,
    val fieldSector: Sector,
    val bottomSheetModel: AthleteBottomSheetViewModel?,
    val isImageBlackAndWhite: Boolean = false,
    val showSwitchedInIndicator: Boolean = false,
    val imageAlpha: Int = 255,
    val showMinimumToValueIndicator: Boolean = false,
    val minimumToValueIndicatorResId: Int? = null,
) {
    /**
     * Every instance gets the same resource id here, so this value never decides equality. It adds
     * the same constant to every hash.
     */
    val crestPlaceholder = R.drawable.ic_escudo_generico_definition_cd_light

    /**
     * Final, so subclasses can't weaken value equality. That stays sound only while the variants
     * add no properties of their own.
     */
    final override fun equals(other: Any?): Boolean {
        // Returns early when both references point to the same object, skipping the field checks.
        if (this === other) return true
        // A null other gives a null class, which never matches, so the result is false. A VariantA
        // compared with a VariantB holding identical values is also unequal.
        if (javaClass != other?.javaClass) return false

        // This cast can't fail, because the class check above has already passed.
        other as FieldPositionViewModel

        // Properties are compared in declaration order, and the first difference returns false.
        if (athleteId != other.athleteId) return false
        if (positionId != other.positionId) return false
        // Kotlin's != on nullable Strings calls equals and is null-safe, so two null labels count
        // as equal.
        if (bottomLabel != other.bottomLabel) return false
        if (showCaptainFlag != other.showCaptainFlag) return false
        if (isCaptainFlagEnabled != other.isCaptainFlagEnabled) return false
        if (canBeCaptain != other.canBeCaptain) return false
        if (crestUrl != other.crestUrl) return false
        if (borderResId != other.borderResId) return false
        if (showBalloon != other.showBalloon) return false
        if (balloonText != other.balloonText) return false
        if (balloonTextColorResId != other.balloonTextColorResId) return false
        if (image != other.image) return false
        if (imagePlaceholder != other.imagePlaceholder) return false
        if (contentDescription != other.contentDescription) return false
        if (enableLongClick != other.enableLongClick) return false
        // Sector and AthleteBottomSheetViewModel are compared through their own equals.
        if (fieldSector != other.fieldSector) return false
        if (bottomSheetModel != other.bottomSheetModel) return false
        if (isImageBlackAndWhite != other.isImageBlackAndWhite) return false
        if (showSwitchedInIndicator != other.showSwitchedInIndicator) return false
        if (imageAlpha != other.imageAlpha) return false
        if (crestPlaceholder != other.crestPlaceholder) return false
        // Any property added to the class needs a check here and a term in hashCode, or equal
        // objects could hash differently.
        if (showMinimumToValueIndicator != other.showMinimumToValueIndicator) return false
        if (minimumToValueIndicatorResId != other.minimumToValueIndicatorResId) return false

        return true
    }

    /**
     * Folds in every property that equals compares, so objects that are equal always hash the
     * same.
     */
    final override fun hashCode(): Int {
        // The hash starts from athleteId, and each step multiplies by 31 and adds the next value:
        // athleteId 5 and positionId 2 give 31 * 5 + 2 = 157.
        var result = athleteId
        result = 31 * result + positionId
        // A null reference contributes 0 to the hash.
        result = 31 * result + (bottomLabel?.hashCode() ?: 0)
        // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + showCaptainFlag.hashCode()
        result = 31 * result + isCaptainFlagEnabled.hashCode()
        result = 31 * result + canBeCaptain.hashCode()
        result = 31 * result + (crestUrl?.hashCode() ?: 0)
        // A null resource id and an id of 0 both add 0. They hash the same, but equals still tells
        // them apart.
        result = 31 * result + (borderResId ?: 0)
        result = 31 * result + showBalloon.hashCode()
        result = 31 * result + (balloonText?.hashCode() ?: 0)
        result = 31 * result + (balloonTextColorResId ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + imagePlaceholder
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + enableLongClick.hashCode()
        result = 31 * result + fieldSector.hashCode()
        result = 31 * result + (bottomSheetModel?.hashCode() ?: 0)
        result = 31 * result + isImageBlackAndWhite.hashCode()
        result = 31 * result + showSwitchedInIndicator.hashCode()
        result = 31 * result + imageAlpha
        result = 31 * result + crestPlaceholder
        result = 31 * result + showMinimumToValueIndicator.hashCode()
        result = 31 * result + (minimumToValueIndicatorResId ?: 0)
        // Int overflow in the sum wraps around silently, which is harmless for a hash.
        return result
    }

    /**
     * Always prints the base class name, so the variant can't be seen in the output.
     */
    final override fun toString(): String {
        // Only contentDescription is wrapped in quotes. Null fields print as null.
        return "FieldPositionViewModel(athleteId=$athleteId, positionId=$positionId, bottomLabel=$bottomLabel, " +
            "showCaptainFlag=$showCaptainFlag, isCaptainFlagEnabled=$isCaptainFlagEnabled, " +
            "canBeCaptain=$canBeCaptain, crestUrl=$crestUrl, borderResId=$borderResId, " +
            "showBalloon=$showBalloon, balloonText=$balloonText, " +
            "balloonTextColorResId=$balloonTextColorResId, image=$image, " +
            "imagePlaceholder=$imagePlaceholder, contentDescription='$contentDescription', " +
            "enableLongClick=$enableLongClick, fieldSector=$fieldSector, " +
            "bottomSheetModel=$bottomSheetModel, isImageBlackAndWhite=$isImageBlackAndWhite, " +
            "showSwitchedInIndicator=$showSwitchedInIndicator, imageAlpha=$imageAlpha, " +
            "crestPlaceholder=$crestPlaceholder, showMinimumToValueIndicator=$showMinimumToValueIndicator, " +
            "minimumToValueIndicatorResId=$minimumToValueIndicatorResId)"
    }

    /**
     * Passes each argument to the base class unchanged. Its defaults repeat the base defaults, so
     * changing one set without the other changes what omitted arguments mean through this variant.
     */
    class FieldPositionViewModelVariantA(
        athleteId: Int,
        positionId: Int,
        bottomLabel: String?,
        showCaptainFlag: Boolean,
        isCaptainFlagEnabled: Boolean,
        canBeCaptain: Boolean,
        crestUrl: String?,
        borderResId: Int?,
        showBalloon: Boolean,
        balloonText: String?,
        balloonTextColorResId: Int?,
        image: String?,
        imagePlaceholder: Int,
        contentDescription: String,
        enableLongClick: Boolean,
        fieldSector: Sector,
        bottomSheetModel: AthleteBottomSheetViewModel?,
        isImageBlackAndWhite: Boolean = false,
        showSwitchedInIndicator: Boolean = false,
        imageAlpha: Int = 255,
        showMinimumToValueIndicator: Boolean = false,
        minimumToValueIndicatorResId: Int? = null
    ) : FieldPositionViewModel(
        athleteId = athleteId,
        positionId = positionId,
        bottomLabel = bottomLabel,
        showCaptainFlag = showCaptainFlag,
        isCaptainFlagEnabled = isCaptainFlagEnabled,
        canBeCaptain = canBeCaptain,
        crestUrl = crestUrl,
        borderResId = borderResId,
        showBalloon = showBalloon,
        balloonText = balloonText,
        balloonTextColorResId = balloonTextColorResId,
        image = image,
        imagePlaceholder = imagePlaceholder,
        contentDescription = contentDescription,
        enableLongClick = enableLongClick,
        fieldSector = fieldSector,
        bottomSheetModel = bottomSheetModel,
        isImageBlackAndWhite = isImageBlackAndWhite,
        showSwitchedInIndicator = showSwitchedInIndicator,
        imageAlpha = imageAlpha,
        showMinimumToValueIndicator = showMinimumToValueIndicator,
        minimumToValueIndicatorResId = minimumToValueIndicatorResId
    )

    /**
     * Same fields and defaults as VariantA. Only its runtime class makes it differ in equals.
     */
    class FieldPositionViewModelVariantB(
        athleteId: Int,
        positionId: Int,
        bottomLabel: String?,
        showCaptainFlag: Boolean,
        isCaptainFlagEnabled: Boolean,
        canBeCaptain: Boolean,
        crestUrl: String?,
        borderResId: Int?,
        showBalloon: Boolean,
        balloonText: String?,
        balloonTextColorResId: Int?,
        image: String?,
        imagePlaceholder: Int,
        contentDescription: String,
        enableLongClick: Boolean,
        fieldSector: Sector,
        bottomSheetModel: AthleteBottomSheetViewModel?,
        isImageBlackAndWhite: Boolean = false,
        showSwitchedInIndicator: Boolean = false,
        imageAlpha: Int = 255,
        showMinimumToValueIndicator: Boolean = false,
        minimumToValueIndicatorResId: Int? = null
    ) : FieldPositionViewModel(
        athleteId = athleteId,
        positionId = positionId,
        bottomLabel = bottomLabel,
        showCaptainFlag = showCaptainFlag,
        isCaptainFlagEnabled = isCaptainFlagEnabled,
        canBeCaptain = canBeCaptain,
        crestUrl = crestUrl,
        borderResId = borderResId,
        showBalloon = showBalloon,
        balloonText = balloonText,
        balloonTextColorResId = balloonTextColorResId,
        image = image,
        imagePlaceholder = imagePlaceholder,
        contentDescription = contentDescription,
        enableLongClick = enableLongClick,
        fieldSector = fieldSector,
        bottomSheetModel = bottomSheetModel,
        isImageBlackAndWhite = isImageBlackAndWhite,
        showSwitchedInIndicator = showSwitchedInIndicator,
        imageAlpha = imageAlpha,
        showMinimumToValueIndicator = showMinimumToValueIndicator,
        minimumToValueIndicatorResId = minimumToValueIndicatorResId
    )

    /**
     * Same as the other two variants. An instance of this class never equals a VariantA or
     * VariantB instance, even with identical values.
     */
    class FieldPositionViewModelVariantC(
        athleteId: Int,
        positionId: Int,
        bottomLabel: String?,
        showCaptainFlag: Boolean,
        isCaptainFlagEnabled: Boolean,
        canBeCaptain: Boolean,
        crestUrl: String?,
        borderResId: Int?,
        showBalloon: Boolean,
        balloonText: String?,
        balloonTextColorResId: Int?,
        image: String?,
        imagePlaceholder: Int,
        contentDescription: String,
        enableLongClick: Boolean,
        fieldSector: Sector,
        bottomSheetModel: AthleteBottomSheetViewModel?,
        isImageBlackAndWhite: Boolean = false,
        showSwitchedInIndicator: Boolean = false,
        imageAlpha: Int = 255,
        showMinimumToValueIndicator: Boolean = false,
        minimumToValueIndicatorResId: Int? = null
    ) : FieldPositionViewModel(
        athleteId = athleteId,
        positionId = positionId,
        bottomLabel = bottomLabel,
        showCaptainFlag = showCaptainFlag,
        isCaptainFlagEnabled = isCaptainFlagEnabled,
        canBeCaptain = canBeCaptain,
        crestUrl = crestUrl,
        borderResId = borderResId,
        showBalloon = showBalloon,
        balloonText = balloonText,
        balloonTextColorResId = balloonTextColorResId,
        image = image,
        imagePlaceholder = imagePlaceholder,
        contentDescription = contentDescription,
        enableLongClick = enableLongClick,
        fieldSector = fieldSector,
        bottomSheetModel = bottomSheetModel,
        isImageBlackAndWhite = isImageBlackAndWhite,
        showSwitchedInIndicator = showSwitchedInIndicator,
        imageAlpha = imageAlpha,
        showMinimumToValueIndicator = showMinimumToValueIndicator,
        minimumToValueIndicatorResId = minimumToValueIndicatorResId
    )
}
