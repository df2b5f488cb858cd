/*
 * Holds the text and images shown in a welcome view: a title, a description, optional crest and
 * photo URLs, optional team and user names, and an optional navigation bundle. The sealed base has
 * two forms. Default fixes the Portuguese greeting and description and leaves every optional field
 * null. Parameterized takes every value from its caller. Both forms share one equals, hashCode and
 * toString defined on the base, and both carry the same two placeholder drawables.
 */
package app.team.registration

sealed class TeamRegistrationWelcomeViewModel(
    val title: String,
    val crestUrl: String?,
    val photoUrl: String?,
    val teamName: String?,
    val userName: String?,
    val description: String,
    val navigationBundle: TeamRegistrationNavigationBundle?
) {
    // Drawable resource ids used as placeholders.
    val crestPlaceholderResId = R.drawable.crest_default
    /**
     * Both placeholders are constants, the same for every instance of either form.
     */
    val photoPlaceholderResId = R.drawable.ic_photo_primary_24_dp

    /**
     * Every Default equals every other Default, since all of its fields are the same constants.
     */
    class Default : TeamRegistrationWelcomeViewModel(
        title = "Bem-vindo, cartoleiro(a)!",
        crestUrl = null,
        photoUrl = null,
        teamName = null,
        userName = null,
        description = "Crie sua conta, um escudo e um uniforme para seu time começar bem a temporada!",
        navigationBundle = null
    )

    /**
     * Each argument is passed straight through to the base, and nullable fields stay null when the
     * caller passes null.
     */
    class Parameterized(
        title: String,
        crestUrl: String?,
        photoUrl: String?,
        teamName: String?,
        userName: String?,
        description: String,
        navigationBundle: TeamRegistrationNavigationBundle?
    ) : TeamRegistrationWelcomeViewModel(
        title,
        crestUrl,
        photoUrl,
        teamName,
        userName,
        description,
        navigationBundle
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Comparing runtime classes rather than the base type keeps a Default from equaling a
         * Parameterized, even when every field matches.
         */
        if (javaClass != other?.javaClass) return false

        /**
         * The class check above guarantees that this cast succeeds.
         */
        other as TeamRegistrationWelcomeViewModel

        if (title != other.title) return false
        if (crestUrl != other.crestUrl) return false
        if (photoUrl != other.photoUrl) return false
        if (teamName != other.teamName) return false
        if (userName != other.userName) return false
        if (description != other.description) return false
        /**
         * The placeholder ids never differ between instances, so these two checks never change the
         * result.
         */
        if (crestPlaceholderResId != other.crestPlaceholderResId) return false
        if (photoPlaceholderResId != other.photoPlaceholderResId) return false
        if (navigationBundle != other.navigationBundle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (crestUrl?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (teamName?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + crestPlaceholderResId
        result = 31 * result + photoPlaceholderResId
        // This uses the bundle's hash, which is its team's hash.
        result = 31 * result + (navigationBundle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed name is the base type for both forms, so this output does not show whether
        // an instance is Default or Parameterized.
        return "TeamRegistrationWelcomeViewModel(title='$title', crestUrl=$crestUrl, photoUrl=$photoUrl, teamName=$teamName, userName=$userName, description='$description', crestPlaceholderResId=$crestPlaceholderResId, photoPlaceholderResId=$photoPlaceholderResId, navigationBundle=$navigationBundle)"
    }
}
