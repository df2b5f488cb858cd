/*
 * Models one lineup slot as a sealed hierarchy: a detailed starter, a bench player, an empty bench
 * slot, and a position the formation lacks. Every subclass feeds the shared constructor, so
 * callers read the same fields in any state while each subclass fixes the values that don't apply
 * to it.
 */
package app.lineup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.R

/**
 * nickName is nullable because both placeholder states pass null. isBench is true only for
 * AthleteBench, and since no subclass declares it, their data-class equals ignores it.
 */
sealed class Athlete2(
    open val id: Int,
    open val nickName: String?,
    open val photoUrl: String,
    open val substitutionFlagResId: Int?,
    open val showCaptain: Boolean,
    open val clubName: String,
    open val captainNormalScore: String?,
    @DrawableRes
    open val captainBonusImageResId: Int?,
    open val captainBonusScore: String,
    @ColorRes
    open val captainBonusScoreColorResId: Int,
    open val isBlackAndWhite: Boolean,
    open val photoAlpha: Int,
    val isBench: Boolean = false
) {
    @DrawableRes
    val placeholderImageResId: Int = R.drawable.ic_placeholder
    @ColorRes
    val defaultColorResId: Int = R.color.white_fffafafa
    /**
     * The only state whose showCaptain and captain scores come from the caller; every other
     * subclass passes false.
     */
    data class Athlete(
        override val id: Int,
        override val nickName: String,
        override val photoUrl: String,
        override val substitutionFlagResId: Int?,
        override val showCaptain: Boolean,
        override val clubName: String,
        override val captainNormalScore: String?,
        @DrawableRes
        override val captainBonusImageResId: Int?,
        override val captainBonusScore: String,
        @ColorRes
        override val captainBonusScoreColorResId: Int,
        override val isBlackAndWhite: Boolean,
        override val photoAlpha: Int,
    ) : Athlete2(
        id,
        nickName,
        photoUrl,
        substitutionFlagResId,
        showCaptain,
        clubName,
        captainNormalScore,
        captainBonusImageResId,
        captainBonusScore,
        captainBonusScoreColorResId,
        isBlackAndWhite,
        photoAlpha
    )

    /**
     * Bench players show no captain badge: the flag is false, both captain fields are null, and
     * the bonus color is the same white as defaultColorResId.
     */
    data class AthleteBench(
        override val id: Int,
        override val nickName: String,
        override val photoUrl: String,
        override val substitutionFlagResId: Int?,
        override val clubName: String,
        override val captainBonusScore: String,
        override val isBlackAndWhite: Boolean,
        override val photoAlpha: Int,
    ) : Athlete2(
        id,
        nickName,
        photoUrl,
        substitutionFlagResId,
        false,
        clubName,
        null,
        null,
        captainBonusScore,
        R.color.white_fffafafa,
        isBlackAndWhite,
        photoAlpha,
        isBench = true
    )

    /**
     * An unfilled bench position with default id -2, an empty photoUrl, full opacity 255, and
     * clubName holding the message shown instead of a club.
     */
    data class EmptyBench(override val id: Int = -2) : Athlete2(
        id,
        null,
        "",
        null,
        false,
        "Jogador não escalado para a posição",
        null,
        null,
        "",
        R.color.xBlack,
        false,
        255,
    )

    /**
     * Same shape as EmptyBench, but with id -1 and a message that the formation has no such
     * position.
     */
    data class Unexistent(override val id: Int = -1) : Athlete2(
        id,
        null,
        "",
        null,
        false,
        "Jogador não existe nesse esquema tático",
        null,
        null,
        "",
        R.color.xBlack,
        false,
        255,
    )
}
