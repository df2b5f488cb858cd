/*
 * Tags a further kind of bench slot by type only, forwarding each constructor argument in the same
 * order to FieldBenchPositionViewModel without adding state.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import app.dialog6.SubstituteBottomSheetViewModel
import app.lineup.tactic.AddNavigationBundle

/**
 * The base equals only checks for FieldBenchPositionViewModel, so an instance of this class and a
 * sibling variant with the same values are equal and share a hash code.
 */
class FieldBenchPositionViewModelVariantD(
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
