/*
 * Models the data that one dashboard team card shows. A sealed base holds every display field.
 * Most nested subclasses forward every value from the caller, while ProblematicTeamCard fixes its
 * labels, colors and button to set values and takes only team data plus a non-null athlete list.
 * Two labels are derived on each read from rankingName and round, and two are constants. Equality,
 * hashing and toString are written by hand over the stored fields. Equality also requires the same
 * runtime class, so the subclass is part of a card's identity.
 */
package com.selvoro.cartolafc.dashboard.teamcard.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.dashboard.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum

sealed class DashboardTeamCard(
    val teamId: Int,
    val crestUrl: String,
    @DrawableRes val rankingIconResId: Int?,
    val laurelsColor: String?,
    val teamName: String,
    val rankingName: String?,
    val rankingNameAccessibility: String?,
    val playerPhotoUrl: String,
    val showProFlag: Boolean,
    val firstValueText: String,
    val secondValueText: String,
    val thirdValueText: String,
    val fourthValueText: String?,
    @ColorRes val secondValueColorResId: Int,
    @ColorRes val fourthValueColorResId: Int,
    val showFirstPatrimonyReset: Boolean,
    val round: Int,
    val firstLabel: String,
    val secondLabel: String,
    val teamStatusDescription: String,
    val actionButtonBackgroundColor: ButtonColorEnum,
    val actionButtonText: String,
    val buttonAction: ButtonAction,
    val problematicAthletes: List<ProblematicAthlete>?,
    val attentionText: String?
) {

    /**
     * Takes the same parameters as the base and passes them through unchanged. The subclass type
     * is all that separates it from the other variants, and equals treats a different type as
     * unequal even when every field matches. The athlete list may be null, as in the base.
     */
    class TeamCardVariantA(
        teamId: Int,
        crestUrl: String,
        rankingIconResId: Int?,
        laurelsColor: String?,
        teamName: String,
        rankingName: String?,
        rankingNameAccessibility: String?,
        playerPhotoUrl: String,
        showProFlag: Boolean,
        firstValueText: String,
        secondValueText: String,
        thirdValueText: String,
        fourthValueText: String?,
        secondValueColorResId: Int,
        fourthValueColorResId: Int,
        showFirstPatrimonyReset: Boolean,
        round: Int,
        firstLabel: String,
        secondLabel: String,
        teamStatusDescription: String,
        actionButtonBackgroundColor: ButtonColorEnum,
        actionButtonText: String,
        buttonAction: ButtonAction,
        problematicAthletes: List<ProblematicAthlete>?,
        attentionText: String?,
    ) : DashboardTeamCard(
        teamId,
        crestUrl,
        rankingIconResId,
        laurelsColor,
        teamName,
        rankingName,
        rankingNameAccessibility,
        playerPhotoUrl,
        showProFlag,
        firstValueText,
        secondValueText,
        thirdValueText,
        fourthValueText,
        secondValueColorResId,
        fourthValueColorResId,
        showFirstPatrimonyReset,
        round,
        firstLabel,
        secondLabel,
        teamStatusDescription,
        actionButtonBackgroundColor,
        actionButtonText,
        buttonAction,
        problematicAthletes,
        attentionText
    )

    /**
     * Has the same parameters in the same order as TeamCardVariantA and forwards them unchanged,
     * so a card built with identical values as A and as B still compares unequal, because equals
     * checks the runtime class.
     */
    class TeamCardVariantB(
        teamId: Int,
        crestUrl: String,
        rankingIconResId: Int?,
        laurelsColor: String?,
        teamName: String,
        rankingName: String?,
        rankingNameAccessibility: String?,
        playerPhotoUrl: String,
        showProFlag: Boolean,
        firstValueText: String,
        secondValueText: String,
        thirdValueText: String,
        fourthValueText: String?,
        secondValueColorResId: Int,
        fourthValueColorResId: Int,
        showFirstPatrimonyReset: Boolean,
        round: Int,
        firstLabel: String,
        secondLabel: String,
        teamStatusDescription: String,
        actionButtonBackgroundColor: ButtonColorEnum,
        actionButtonText: String,
        buttonAction: ButtonAction,
        problematicAthletes: List<ProblematicAthlete>?,
        attentionText: String?,
    ) : DashboardTeamCard(
        teamId,
        crestUrl,
        rankingIconResId,
        laurelsColor,
        teamName,
        rankingName,
        rankingNameAccessibility,
        playerPhotoUrl,
        showProFlag,
        firstValueText,
        secondValueText,
        thirdValueText,
        fourthValueText,
        secondValueColorResId,
        fourthValueColorResId,
        showFirstPatrimonyReset,
        round,
        firstLabel,
        secondLabel,
        teamStatusDescription,
        actionButtonBackgroundColor,
        actionButtonText,
        buttonAction,
        problematicAthletes,
        attentionText
    )

    /**
     * Another pure pass-through of every base field. Because its constructor is positional, a
     * reordering in the base parameter list silently shifts values of the same type (the String
     * and Int fields) unless this list is changed to match.
     */
    class TeamCardVariantC(
        teamId: Int,
        crestUrl: String,
        rankingIconResId: Int?,
        laurelsColor: String?,
        teamName: String,
        rankingName: String?,
        rankingNameAccessibility: String?,
        playerPhotoUrl: String,
        showProFlag: Boolean,
        firstValueText: String,
        secondValueText: String,
        thirdValueText: String,
        fourthValueText: String?,
        secondValueColorResId: Int,
        fourthValueColorResId: Int,
        showFirstPatrimonyReset: Boolean,
        round: Int,
        firstLabel: String,
        secondLabel: String,
        teamStatusDescription: String,
        actionButtonBackgroundColor: ButtonColorEnum,
        actionButtonText: String,
        buttonAction: ButtonAction,
        problematicAthletes: List<ProblematicAthlete>?,
        attentionText: String?,
    ) : DashboardTeamCard(
        teamId,
        crestUrl,
        rankingIconResId,
        laurelsColor,
        teamName,
        rankingName,
        rankingNameAccessibility,
        playerPhotoUrl,
        showProFlag,
        firstValueText,
        secondValueText,
        thirdValueText,
        fourthValueText,
        secondValueColorResId,
        fourthValueColorResId,
        showFirstPatrimonyReset,
        round,
        firstLabel,
        secondLabel,
        teamStatusDescription,
        actionButtonBackgroundColor,
        actionButtonText,
        buttonAction,
        problematicAthletes,
        attentionText
    )

    /**
     * Forwards every argument positionally, exactly as the other variants do; the caller alone
     * decides labels, colors, button text and action here, and no default is supplied for any of
     * them.
     */
    class TeamCardVariantD(
        teamId: Int,
        crestUrl: String,
        rankingIconResId: Int?,
        laurelsColor: String?,
        teamName: String,
        rankingName: String?,
        rankingNameAccessibility: String?,
        playerPhotoUrl: String,
        showProFlag: Boolean,
        firstValueText: String,
        secondValueText: String,
        thirdValueText: String,
        fourthValueText: String?,
        secondValueColorResId: Int,
        fourthValueColorResId: Int,
        showFirstPatrimonyReset: Boolean,
        round: Int,
        firstLabel: String,
        secondLabel: String,
        teamStatusDescription: String,
        actionButtonBackgroundColor: ButtonColorEnum,
        actionButtonText: String,
        buttonAction: ButtonAction,
        problematicAthletes: List<ProblematicAthlete>?,
        attentionText: String?,
    ) : DashboardTeamCard(
        teamId,
        crestUrl,
        rankingIconResId,
        laurelsColor,
        teamName,
        rankingName,
        rankingNameAccessibility,
        playerPhotoUrl,
        showProFlag,
        firstValueText,
        secondValueText,
        thirdValueText,
        fourthValueText,
        secondValueColorResId,
        fourthValueColorResId,
        showFirstPatrimonyReset,
        round,
        firstLabel,
        secondLabel,
        teamStatusDescription,
        actionButtonBackgroundColor,
        actionButtonText,
        buttonAction,
        problematicAthletes,
        attentionText
    )

    /**
     * Identical pass-through of all base fields; like the other variants, it lets
     * problematicAthletes and attentionText be null, unlike ProblematicTeamCard, which requires
     * the list.
     */
    class TeamCardVariantE(
        teamId: Int,
        crestUrl: String,
        rankingIconResId: Int?,
        laurelsColor: String?,
        teamName: String,
        rankingName: String?,
        rankingNameAccessibility: String?,
        playerPhotoUrl: String,
        showProFlag: Boolean,
        firstValueText: String,
        secondValueText: String,
        thirdValueText: String,
        fourthValueText: String?,
        secondValueColorResId: Int,
        fourthValueColorResId: Int,
        showFirstPatrimonyReset: Boolean,
        round: Int,
        firstLabel: String,
        secondLabel: String,
        teamStatusDescription: String,
        actionButtonBackgroundColor: ButtonColorEnum,
        actionButtonText: String,
        buttonAction: ButtonAction,
        problematicAthletes: List<ProblematicAthlete>?,
        attentionText: String?,
    ) : DashboardTeamCard(
        teamId,
        crestUrl,
        rankingIconResId,
        laurelsColor,
        teamName,
        rankingName,
        rankingNameAccessibility,
        playerPhotoUrl,
        showProFlag,
        firstValueText,
        secondValueText,
        thirdValueText,
        fourthValueText,
        secondValueColorResId,
        fourthValueColorResId,
        showFirstPatrimonyReset,
        round,
        firstLabel,
        secondLabel,
        teamStatusDescription,
        actionButtonBackgroundColor,
        actionButtonText,
        buttonAction,
        problematicAthletes,
        attentionText
    )

    /**
     * Pass-through variant with the same shape as the others, distinguished from them only by its
     * class, which both equals and a sealed when rely on.
     */
    class TeamCardVariantF(
        teamId: Int,
        crestUrl: String,
        rankingIconResId: Int?,
        laurelsColor: String?,
        teamName: String,
        rankingName: String?,
        rankingNameAccessibility: String?,
        playerPhotoUrl: String,
        showProFlag: Boolean,
        firstValueText: String,
        secondValueText: String,
        thirdValueText: String,
        fourthValueText: String?,
        secondValueColorResId: Int,
        fourthValueColorResId: Int,
        showFirstPatrimonyReset: Boolean,
        round: Int,
        firstLabel: String,
        secondLabel: String,
        teamStatusDescription: String,
        actionButtonBackgroundColor: ButtonColorEnum,
        actionButtonText: String,
        buttonAction: ButtonAction,
        problematicAthletes: List<ProblematicAthlete>?,
        attentionText: String?,
    ) : DashboardTeamCard(
        teamId,
        crestUrl,
        rankingIconResId,
        laurelsColor,
        teamName,
        rankingName,
        rankingNameAccessibility,
        playerPhotoUrl,
        showProFlag,
        firstValueText,
        secondValueText,
        thirdValueText,
        fourthValueText,
        secondValueColorResId,
        fourthValueColorResId,
        showFirstPatrimonyReset,
        round,
        firstLabel,
        secondLabel,
        teamStatusDescription,
        actionButtonBackgroundColor,
        actionButtonText,
        buttonAction,
        problematicAthletes,
        attentionText
    )

    /**
     * Needs only the team data and the athlete list; everything else is fixed, and named arguments
     * keep that mapping independent of parameter order. fourthValueText and attentionText are
     * always null here. The two color resources, the fixed Portuguese labels, the status text, a
     * RED button, the button text and ButtonAction.LINEUP are the same for every instance.
     * problematicAthletes must not be null, though an empty list is accepted, and an empty list
     * still makes a card with the problem status.
     */
    class ProblematicTeamCard(
        teamId: Int,
        crestUrl: String,
        rankingIconResId: Int?,
        laurelsColor: String?,
        teamName: String,
        rankingName: String?,
        rankingNameAccessibility: String?,
        playerPhotoUrl: String,
        showProFlag: Boolean,
        firstValueText: String,
        secondValueText: String,
        thirdValueText: String,
        showFirstPatrimonyReset: Boolean,
        round: Int,
        problematicAthletes: List<ProblematicAthlete>,
    ) : DashboardTeamCard(
        teamId = teamId,
        crestUrl = crestUrl,
        rankingIconResId = rankingIconResId,
        laurelsColor = laurelsColor,
        teamName = teamName,
        rankingName = rankingName,
        rankingNameAccessibility = rankingNameAccessibility,
        playerPhotoUrl = playerPhotoUrl,
        showProFlag = showProFlag,
        firstValueText = firstValueText,
        secondValueText = secondValueText,
        thirdValueText = thirdValueText,
        fourthValueText = null,
        secondValueColorResId = R.color.green_elravex,
        fourthValueColorResId = R.color.background_black,
        showFirstPatrimonyReset = showFirstPatrimonyReset,
        round = round,
        firstLabel = "PATRIMÔNIO",
        secondLabel = "ÚLTIMA PONTUAÇÃO",
        teamStatusDescription = "Seu time apresenta problemas!",
        actionButtonBackgroundColor = ButtonColorEnum.RED,
        actionButtonText = "REVISAR",
        buttonAction = ButtonAction.LINEUP,
        attentionText = null,
        problematicAthletes = problematicAthletes,
    )

    /**
     * Recomputed on every read, and null whenever rankingName is null; for example, a rankingName
     * of "Ouro" yields "Nível Ouro". Because it follows from rankingName, equals and hashCode
     * leave it out.
     */
    val levelLabel: String?
        get() = rankingName?.let { "Nível $rankingName" }

    /**
     * Also computed on each read from round; a round of 12 gives "Rodada 12". It is left out of
     * equals and hashCode for the same reason as levelLabel.
     */
    val roundLabel: String
        get() = "Rodada $round"

    /**
     * A stored field set in the base initializer, not a constructor parameter, so every card of
     * every subclass carries the same text and no caller can override it.
     */
    val thirdLabel: String = "TOTAL"

    /**
     * Fixed like thirdLabel; the same for every instance.
     */
    val fourthLabel: String = "VALORIZAÇÃO"

    /**
     * Compares field by field in the order the fields are declared and returns at the first
     * difference. Derived getters are not compared, and the runtime class must match.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance is equal to itself, with no field reads.
        if (this === other) return true
        // A null other yields a null class, which never equals this class, so null returns false.
        // Two different subclasses with identical field values also return false here.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds.
        other as DashboardTeamCard

        // Int comparison by value; compared first, so cards for different teams fail fast.
        if (teamId != other.teamId) return false
        if (crestUrl != other.crestUrl) return false
        // A nullable Int compared with !=, so null equals null but null never equals an id.
        if (rankingIconResId != other.rankingIconResId) return false
        if (laurelsColor != other.laurelsColor) return false
        if (teamName != other.teamName) return false
        if (rankingName != other.rankingName) return false
        if (rankingNameAccessibility != other.rankingNameAccessibility) return false
        if (playerPhotoUrl != other.playerPhotoUrl) return false
        if (showProFlag != other.showProFlag) return false
        if (firstValueText != other.firstValueText) return false
        if (secondValueText != other.secondValueText) return false
        if (thirdValueText != other.thirdValueText) return false
        // Null and any text differ here; ProblematicTeamCard always stores null.
        if (fourthValueText != other.fourthValueText) return false
        if (secondValueColorResId != other.secondValueColorResId) return false
        if (fourthValueColorResId != other.fourthValueColorResId) return false
        if (showFirstPatrimonyReset != other.showFirstPatrimonyReset) return false
        if (round != other.round) return false
        if (firstLabel != other.firstLabel) return false
        if (secondLabel != other.secondLabel) return false
        // thirdLabel and fourthLabel come from the same initializer in every instance, so these
        // two checks pass whenever the earlier ones do.
        if (thirdLabel != other.thirdLabel) return false
        if (fourthLabel != other.fourthLabel) return false
        if (teamStatusDescription != other.teamStatusDescription) return false
        if (actionButtonBackgroundColor != other.actionButtonBackgroundColor) return false
        if (actionButtonText != other.actionButtonText) return false
        if (buttonAction != other.buttonAction) return false
        // List equality is element by element in order, and ProblematicAthlete is a data class, so
        // two lists match when every athlete's fields match in the same positions; null matches
        // only null.
        if (problematicAthletes != other.problematicAthletes) return false
        if (attentionText != other.attentionText) return false

        // Reached only when every listed field matched.
        return true
    }

    /**
     * Folds the same fields that equals compares into one Int, so equal cards always hash alike.
     * The class is not mixed in, so two subclasses holding the same values share a hash while
     * still being unequal; that is allowed for hashing.
     */
    override fun hashCode(): Int {
        // An Int hashes to its own value, so a teamId of 5 starts the result at 5, and the next
        // step gives 31 * 5 + crestUrl.hashCode().
        var result = teamId.hashCode()
        result = 31 * result + crestUrl.hashCode()
        // The resource id is added as its own value, and null adds 0.
        result = 31 * result + (rankingIconResId ?: 0)
        // Each nullable field adds 0 when null, so cards that differ only by a null versus an
        // empty hash may still differ, but two nulls hash alike.
        result = 31 * result + (laurelsColor?.hashCode() ?: 0)
        result = 31 * result + teamName.hashCode()
        result = 31 * result + (rankingName?.hashCode() ?: 0)
        result = 31 * result + (rankingNameAccessibility?.hashCode() ?: 0)
        result = 31 * result + playerPhotoUrl.hashCode()
        result = 31 * result + showProFlag.hashCode()
        result = 31 * result + firstValueText.hashCode()
        result = 31 * result + secondValueText.hashCode()
        result = 31 * result + thirdValueText.hashCode()
        result = 31 * result + (fourthValueText?.hashCode() ?: 0)
        // Int resource ids are added directly as their own hash. Multiplying by 31 wraps on
        // overflow, which Int arithmetic permits.
        result = 31 * result + secondValueColorResId
        result = 31 * result + fourthValueColorResId
        result = 31 * result + showFirstPatrimonyReset.hashCode()
        result = 31 * result + round
        result = 31 * result + firstLabel.hashCode()
        result = 31 * result + secondLabel.hashCode()
        result = 31 * result + thirdLabel.hashCode()
        result = 31 * result + fourthLabel.hashCode()
        result = 31 * result + teamStatusDescription.hashCode()
        result = 31 * result + actionButtonBackgroundColor.hashCode()
        result = 31 * result + actionButtonText.hashCode()
        result = 31 * result + buttonAction.hashCode()
        // A null list and an empty list give different values here; the empty list's hash is 1,
        // while null adds 0.
        result = 31 * result + (problematicAthletes?.hashCode() ?: 0)
        result = 31 * result + (attentionText?.hashCode() ?: 0)
        // The order of the steps matters: swapping two lines changes every result, though it keeps
        // agreement with equals.
        return result
    }

    /**
     * Lists every stored field, including the constant labels, but never levelLabel or roundLabel.
     */
    override fun toString(): String {
        // Always begins with the base class name, whatever the subclass, so the variant is not
        // visible in this output. Non-null text fields appear in single quotes, while nullable
        // ones are unquoted so a null prints as null. The crest URL is printed under the key
        // crest.
        return "DashboardTeamCard(" +
            "teamId=$teamId, " +
            "crest='$crestUrl', " +
            "rankingIconResId=$rankingIconResId, " +
            "laurelsColor=$laurelsColor, " +
            "teamName='$teamName', " +
            "rankingName=$rankingName, " +
            "rankingNameAccessibility=$rankingNameAccessibility, " +
            "playerPhotoUrl='$playerPhotoUrl', " +
            "showProFlag=$showProFlag, " +
            "firstValueText='$firstValueText', " +
            "secondValueText='$secondValueText', " +
            "thirdValueText='$thirdValueText', " +
            "fourthValueText=$fourthValueText, " +
            "secondValueColorResId=$secondValueColorResId, " +
            "fourthValueColorResId=$fourthValueColorResId, " +
            "showFirstPatrimonyReset=$showFirstPatrimonyReset, " +
            "round=$round, " +
            "firstLabel='$firstLabel', " +
            "secondLabel='$secondLabel', " +
            "thirdLabel='$thirdLabel', " +
            "fourthLabel='$fourthLabel', " +
            "teamStatusDescription='$teamStatusDescription', " +
            "actionButtonBackgroundColor=$actionButtonBackgroundColor, " +
            "actionButtonText='$actionButtonText', " +
            "buttonAction=$buttonAction, " +
            "problematicAthletes=$problematicAthletes, " +
            "attentionText=$attentionText" +
            ")"
    }
}
