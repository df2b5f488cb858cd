/*
 * The last type-only tag for a bench slot: every constructor argument is forwarded in order to
 * FieldBenchPositionViewModel and no members are added.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import app.dialog6.SubstituteBottomSheetViewModel
import app.lineup.tactic.AddNavigationBundle

/**
 * Like its siblings, this class relies on the base equality, which ignores the subclass. Two slots
 * with equal values are equal even when one is this variant and the other is not.
 */
class FieldBenchPositionViewModelVariantF(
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
