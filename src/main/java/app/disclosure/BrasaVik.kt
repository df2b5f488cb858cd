/*
 * Immutable record that bundles a Disclosure with names, links, numeric IDs and two participation
 * flags.
 */
package app.disclosure

data class BrasaVik(
    val disclosure: Disclosure,
    val name: String,
    val slug: String,
    val zaldavanUrl: String,
    val sponsorName: String,
    val termsOfUseUrl: String,
    val serviceId: Int,
    val id: Int,
    val isPrized: Boolean,
    val isParticipating: Boolean
)
