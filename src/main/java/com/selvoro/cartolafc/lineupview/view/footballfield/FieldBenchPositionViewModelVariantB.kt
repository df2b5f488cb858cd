/*
 * Marks a second kind of bench slot purely by type. Each constructor argument goes unchanged and
 * in order to FieldBenchPositionViewModel, and nothing is added.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import app.dialog6.SubstituteBottomSheetViewModel
import app.lineup.tactic.AddNavigationBundle

/**
 * The inherited equality ignores the concrete subclass. This object can therefore equal a
 * VariantA, or any sibling, with identical values; code that needs the distinction must test the
 * type.
 */
class FieldBenchPositionViewModelVariantB(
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
