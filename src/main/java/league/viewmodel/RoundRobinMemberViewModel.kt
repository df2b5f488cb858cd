/*
 * Models the cards of a round-robin league's member list as one sealed type. Member and Owner
 * carry a team through their overridden properties, while RoundRobinMemberPlain,
 * RoundRobinMemberHighlighted and RoundRobinMemberEmpty carry display text and an icon through the
 * base constructor. EmptySlot and the EMPTY instance stand for unfilled entries.
 */
package league.viewmodel

import androidx.annotation.DrawableRes

/**
 * Every constructor value has a default, so subclasses that pass nothing, such as Member, Owner
 * and EmptySlot, get null text, no icon and false flags.
 */
sealed class RoundRobinMemberViewModel(@DrawableRes val iconResId: Int? = null,
                                    val isVisible: Boolean = false,
                                    val isHighlighted: Boolean = false,
                                    val name: String? = null, val shortName: String? = null,
                                    val subtitle: String? = null,
                                    val detailText: String? = null) {

    /**
     * Set in the body rather than the constructor, so every instance gets the same photo and crest
     * placeholders.
     */
    val photoPlaceholderResId: Int? = R.drawable.ic_photo_primary_24_dp
    val crestPlaceholderResId: Int? = R.drawable.im_club_white_24dp

    /**
     * What the league screen's member card reads: a team of the league, its owner, or a free
     * slot. Only Member and Owner carry a team; an empty slot keeps these defaults.
     */
    open val id: Int get() = 0
    open val isConfirmed: Boolean get() = false
    open val playerName: String? get() = null
    open val teamName: String? get() = null
    open val shieldUrl: String? get() = null
    open val photoUrl: String? get() = null
    open val isPro: Boolean get() = false
    /**
     * Both placeholder getters just expose the fixed resources above, so they are the same for
     * every subtype.
     */
    val shieldPlaceholder: Int? get() = crestPlaceholderResId
    val photoPlaceholder: Int? get() = photoPlaceholderResId

    /**
     * Being a data class, Member generates its own equals and hashCode from these constructor
     * properties instead of using the base versions below; Owner does the same.
     */
    data class Member(override val playerName: String, override val teamName: String, override val isConfirmed: Boolean,
                      override val shieldUrl: String, override val id: Int, override val photoUrl: String,
                      override val isPro: Boolean = false) : RoundRobinMemberViewModel()

    data class Owner(override val playerName: String, override val teamName: String, override val isConfirmed: Boolean,
                     override val shieldUrl: String, override val id: Int, override val photoUrl: String,
                     override val isPro: Boolean = false) : RoundRobinMemberViewModel()

    /**
     * A single shared instance; it compares equal only to itself, because its base fields match no
     * other subtype's class check.
     */
    object EmptySlot : RoundRobinMemberViewModel()

    /**
     * Differs from RoundRobinMemberHighlighted only in passing false rather than true for
     * isHighlighted.
     */
    class RoundRobinMemberPlain(name: String, shortName: String, isVisible: Boolean, subtitle: String, @DrawableRes iconResId: Int, detailText: String) :
            RoundRobinMemberViewModel(iconResId, isVisible, false, name, shortName, subtitle, detailText)

    class RoundRobinMemberHighlighted(name: String, shortName: String, isVisible: Boolean,  subtitle: String, @DrawableRes iconResId: Int, detailText: String) :
            RoundRobinMemberViewModel(iconResId, isVisible, true, name, shortName, subtitle, detailText)

    /**
     * Every argument is optional, so the no-argument call builds an all-null, hidden,
     * non-highlighted card.
     */
    class RoundRobinMemberEmpty(@DrawableRes iconResId: Int? = null, isVisible: Boolean = false, isHighlighted: Boolean = false,
                                name: String? = null, shortName: String? = null, subtitle: String? = null, detailText: String? = null):
            RoundRobinMemberViewModel(iconResId, isVisible, isHighlighted, name, shortName, subtitle, detailText) {

        companion object {
            /**
             * A shared default-valued instance for callers that need an empty card without
             * building one.
             */
            val EMPTY = RoundRobinMemberEmpty()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact same runtime class keeps a plain and a highlighted card with
        // identical text from being equal.
        if (javaClass != other?.javaClass) return false

        other as RoundRobinMemberViewModel

        // Only the base constructor values and the two placeholders are compared; the team
        // properties such as playerName and id are not.
        if (iconResId != other.iconResId) return false
        if (isVisible != other.isVisible) return false
        if (isHighlighted != other.isHighlighted) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (subtitle != other.subtitle) return false
        if (detailText != other.detailText) return false
        if (photoPlaceholderResId != other.photoPlaceholderResId) return false
        if (crestPlaceholderResId != other.crestPlaceholderResId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields equals compares, multiplying by 31 at each step, with null
        // contributing 0, so equal objects get equal hashes.
        var result = iconResId ?: 0
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isHighlighted.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (detailText?.hashCode() ?: 0)
        result = 31 * result + (photoPlaceholderResId ?: 0)
        result = 31 * result + (crestPlaceholderResId ?: 0)
        return result
    }

}
