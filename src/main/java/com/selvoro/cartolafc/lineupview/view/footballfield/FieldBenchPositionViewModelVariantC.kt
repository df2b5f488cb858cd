/*
 * Another type-only tag for a bench slot. It has no members of its own and hands all twenty
 * arguments, in declaration order, to FieldBenchPositionViewModel.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import app.dialog6.SubstituteBottomSheetViewModel
import app.lineup.tactic.AddNavigationBundle

/**
 * Equality, hashing and toString are the base versions, so the output and comparisons look exactly
 * like those of the other variants; the class name is the only difference at runtime.
 */
class FieldBenchPositionViewModelVariantC(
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
