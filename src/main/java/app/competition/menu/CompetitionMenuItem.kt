/*
 * Defines the menu entries for the competition types: a sealed base holds the label, title,
 * enabled flag, left drawable, background attribute and disabled text, and each of its four data
 * subclasses fills them in. Each subclass has a short constructor that fixes its id and string
 * resources, so callers pass only the state flags. Subclasses differ in how they reach the base:
 * those that omit backgroundResId go through the secondary constructor and get the theme surface
 * color. applyTo lets the entry drive a CompetitionActivesView, choosing between two view calls by
 * whether a left drawable is set.
 */
package app.competition.menu

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.diff.Identifiable
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView
import com.google.android.material.R as MaterialR

/**
 * Identity comes from id through Identifiable, so two entries with the same id count as the same
 * item whatever their other fields are. firstEnabled, firstDrawableLeftResId, backgroundResId and
 * disabledCreationText are open so subclasses can redeclare them as data class properties.
 */
sealed class CompetitionMenuItem(
        override val id: Int,
        @StringRes val labelResId: Int,
        @StringRes val titleResId: Int?,
        open val firstEnabled: Boolean,
        @DrawableRes
        open val firstDrawableLeftResId: Int?,
        @AttrRes
        open val backgroundResId: Int?,
        open val disabledCreationText: String? = null
) : Identifiable {

    // Falls back to the theme's surface color as background.
    constructor(id: Int, @StringRes labelResId: Int, @StringRes titleResId: Int?,
                firstEnabled: Boolean, @DrawableRes
                firstDrawableLeftResId: Int?, disabledCreationText: String?
    ) : this(id, labelResId, titleResId, firstEnabled, firstDrawableLeftResId,
            MaterialR.attr.colorSurface, disabledCreationText)

    /**
     * Omits backgroundResId, so this call resolves to the secondary base constructor, which sets
     * the background to the theme surface color; the title is always a non-null string resource.
     */
    data class ClassicMenuItem(
            override val id: Int,
            override val firstEnabled: Boolean,
            @DrawableRes
            override val firstDrawableLeftResId: Int?,
            @StringRes val firstLabelResId: Int,
            @StringRes val secondLabelResId: Int
    ) : CompetitionMenuItem(
            id = id,
            labelResId = firstLabelResId,
            titleResId = secondLabelResId,
            firstEnabled = firstEnabled,
            firstDrawableLeftResId = firstDrawableLeftResId,
            disabledCreationText = null
    ) {

        // Fixes id 5 and the classic label and header title resources; only the enabled flag and
        // the drawable vary.
        constructor(
                firstEnabled: Boolean,
                @DrawableRes
                firstDrawableLeftResId: Int?
        ) : this(
                id = 5,
                firstEnabled = firstEnabled,
                firstDrawableLeftResId = firstDrawableLeftResId,
                firstLabelResId = R.string.competition_list_switch_type_classic,
                secondLabelResId = R.string.matchup_menu_classic_header_title
        )

        // A non-null drawable selects showNoLeagues and a null one selects showRetry; a null view
        // makes this a no-op.
        override fun applyTo(view: CompetitionActivesView?) {
            if (firstDrawableLeftResId != null) {
                view?.showNoLeagues()
            } else {
                view?.showRetry()
            }
        }

        // Replaces the generated data class toString, listing the same properties under a
        // ClassicMenuViewModel prefix.
        override fun toString(): String =
                "ClassicMenuViewModel(id=$id, firstEnabled=$firstEnabled, " +
                        "firstDrawableLeftResId=$firstDrawableLeftResId, firstLabelResId=$firstLabelResId, " +
                        "secondLabelResId=$secondLabelResId)"
    }

    /**
     * The only subclass that passes backgroundResId, so it uses the primary base constructor;
     * disabledCreationText keeps its default of null and the title may be null.
     */
    data class ChallengeMenuItem(
            override val id: Int,
            override val firstEnabled: Boolean,
            @AttrRes
            override val backgroundResId: Int?,
            @DrawableRes
            override val firstDrawableLeftResId: Int?,
            @StringRes val firstLabelResId: Int,
            @StringRes val secondLabelResId: Int?
    ) : CompetitionMenuItem(
            id = id,
            labelResId = firstLabelResId,
            titleResId = secondLabelResId,
            firstEnabled = firstEnabled,
            firstDrawableLeftResId = firstDrawableLeftResId,
            backgroundResId = backgroundResId
    ) {

        /**
         * Fixes id 13 and the challenge label with no title, leaving the enabled flag, background
         * and drawable to the caller.
         */
        constructor(
                firstEnabled: Boolean,
                @AttrRes
                backgroundResId: Int?,
                @DrawableRes
                firstDrawableLeftResId: Int?
        ) : this(
                id = 13,
                firstEnabled = firstEnabled,
                backgroundResId = backgroundResId,
                firstDrawableLeftResId = firstDrawableLeftResId,
                firstLabelResId = R.string.competition_list_switch_type_challenge,
                secondLabelResId = null
        )

        /**
         * A non-null drawable selects showLeagueList and a null one selects showContent; nothing
         * happens when the view is null.
         */
        override fun applyTo(view: CompetitionActivesView?) {
            if (firstDrawableLeftResId != null) {
                view?.showLeagueList()
            } else {
                view?.showContent()
            }
        }

        /**
         * Overrides the generated toString and includes backgroundResId, which the other
         * subclasses leave out.
         */
        override fun toString(): String =
                "ChallengeMenuViewModel(id=$id, firstEnabled=$firstEnabled, backgroundResId=$backgroundResId, " +
                        "firstDrawableLeftResId=$firstDrawableLeftResId, firstLabelResId=$firstLabelResId, " +
                        "secondLabelResId=$secondLabelResId)"
    }

    /**
     * Like the classic entry, it takes the theme surface background through the secondary base
     * constructor, but its title is nullable.
     */
    data class KnockoutMenuItem(
            override val id: Int,
            override val firstEnabled: Boolean,
            @DrawableRes
            override val firstDrawableLeftResId: Int?,
            @StringRes val firstLabelResId: Int,
            @StringRes val secondLabelResId: Int?
    ) : CompetitionMenuItem(
            id = id,
            labelResId = firstLabelResId,
            titleResId = secondLabelResId,
            firstEnabled = firstEnabled,
            firstDrawableLeftResId = firstDrawableLeftResId,
            disabledCreationText = null
    ) {

        /**
         * Fixes id 9 and the knockout label and header title resources.
         */
        constructor(
                firstEnabled: Boolean,
                @DrawableRes
                firstDrawableLeftResId: Int?
        ) : this(
                id = 9,
                firstEnabled = firstEnabled,
                firstDrawableLeftResId = firstDrawableLeftResId,
                firstLabelResId = R.string.competition_list_switch_type_knockout,
                secondLabelResId = R.string.matchup_menu_knockout_header_title
        )

        /**
         * A non-null drawable selects hideEmptyState and a null one selects hideNoLeagues.
         */
        override fun applyTo(view: CompetitionActivesView?) {
            if (firstDrawableLeftResId != null) {
                view?.hideEmptyState()
            } else {
                view?.hideNoLeagues()
            }
        }

        /**
         * Replaces the generated toString under a KnockoutMenuViewModel prefix.
         */
        override fun toString(): String =
                "KnockoutMenuViewModel(id=$id, firstEnabled=$firstEnabled, " +
                        "firstDrawableLeftResId=$firstDrawableLeftResId, firstLabelResId=$firstLabelResId, " +
                        "secondLabelResId=$secondLabelResId)"
    }

    /**
     * The only subclass that forwards a caller-supplied disabledCreationText; it still gets the
     * theme surface background because backgroundResId is not passed.
     */
    data class RoundRobinMenuItem(
            override val id: Int,
            override val firstEnabled: Boolean,
            @DrawableRes
            override val firstDrawableLeftResId: Int?,
            @StringRes val firstLabelResId: Int,
            @StringRes val secondLabelResId: Int,
            override val disabledCreationText: String?
    ) : CompetitionMenuItem(
            id = id,
            labelResId = firstLabelResId,
            titleResId = secondLabelResId,
            firstEnabled = firstEnabled,
            firstDrawableLeftResId = firstDrawableLeftResId,
            disabledCreationText = disabledCreationText
    ) {

        /**
         * Fixes id 19 and the league label and header title resources, passing
         * disabledCreationText through unchanged.
         */
        constructor(
                firstEnabled: Boolean,
                @DrawableRes
                firstDrawableLeftResId: Int?,
                disabledCreationText: String?
        ) : this(
                id = 19,
                firstEnabled = firstEnabled,
                firstDrawableLeftResId = firstDrawableLeftResId,
                firstLabelResId = R.string.competition_list_switch_type_league,
                secondLabelResId = R.string.matchup_menu_league_header_title,
                disabledCreationText = disabledCreationText
        )

        /**
         * A non-null drawable selects hideContent and a null one selects hideDivisions.
         */
        override fun applyTo(view: CompetitionActivesView?) {
            if (firstDrawableLeftResId != null) {
                view?.hideContent()
            } else {
                view?.hideDivisions()
            }
        }

        /**
         * Replaces the generated toString and appends disabledCreationText.
         */
        override fun toString(): String =
                "RoundRobinMenuViewModel(id=$id, firstEnabled=$firstEnabled, " +
                        "firstDrawableLeftResId=$firstDrawableLeftResId, firstLabelResId=$firstLabelResId, " +
                        "secondLabelResId=$secondLabelResId, disabledCreationText=$disabledCreationText)"
    }

    /**
     * Each subclass picks one of two view calls from whether firstDrawableLeftResId is null;
     * callers may pass a null view.
     */
    abstract fun applyTo(view: CompetitionActivesView?)
}
