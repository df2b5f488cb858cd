/*
 * Another bench-slot tag that adds nothing to FieldBenchPositionViewModel; its constructor is a
 * straight pass-through of all arguments, keeping the 255 alpha default.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import app.dialog6.SubstituteBottomSheetViewModel
import app.lineup.tactic.AddNavigationBundle

/**
 * Because behaviour is fully inherited, swapping this type for another variant with the same
 * values changes nothing in equals, hashCode or toString; only type checks elsewhere can react to
 * it.
 */
class FieldBenchPositionViewModelVariantE(
    athleteId: Int,
    abbreviation: String,
    shortName: String?,
    crestUrl: String?,
    showBalloon: Boolean,
    balloonText: String?,
    isBalloonTextStrikedout: Boolean,
    balloonTextColorResId: Int?,
    showSubstitutedIndicator: Boolean,
    contentDescription: String,
    imagePlaceholder: Int,
    image: String?,
    isImageBlackAndWhite: Boolean,
    enabled: Boolean,
    bottomSheetModel: SubstituteBottomSheetViewModel?,
    enableLongClick: Boolean,
    showBackground: Boolean,
    borderResId: Int,
    extraModel: AddNavigationBundle?,
    imageAlpha: Int = 255
) : FieldBenchPositionViewModel(
    athleteId,
    abbreviation,
    shortName,
    crestUrl,
    showBalloon,
    balloonText,
    isBalloonTextStrikedout,
    balloonTextColorResId,
    showSubstitutedIndicator,
    contentDescription,
    imagePlaceholder,
    image,
    isImageBlackAndWhite,
    enabled,
    bottomSheetModel,
    enableLongClick,
    showBackground,
    borderResId,
    extraModel,
    imageAlpha
)
