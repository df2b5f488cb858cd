/*
 * Describes navigation targets as hash-fragment path strings. There are fixed singletons, id-based
 * routes that build their path by interpolation, a template route that keeps format markers, and
 * many wrappers around a caller-supplied path. The base class defines equality and hashing by path
 * alone, so any two non-data routes with the same string are interchangeable in comparisons and as
 * map keys. Data-class subclasses instead generate equality from their constructor properties,
 * replacing the path-based versions.
 */
package app.route

sealed class Route(
    val path: String,
) {
    /**
     * As an object it compares through the base path equality, so Page("#!/home") equals it.
     */
    object HomeRoute : Route(path = "#!/home")

    /**
     * Paths here start with "!#/" where HomeRoute starts with "#!/". Since equality is an exact
     * string comparison, these never equal a route built with the other prefix.
     */
    object MissionsRoute : Route(path = "!#/missoes")

    object ActiveTaldaviaRoute : Route(path = "!#/bolao/boloes/ativos")

    object ExploreTaldaviaRoute : Route(path = "!#/bolao/boloes/explore")

    object EndedTaldaviaRoute : Route(path = "!#/bolao/boloes/encerrados")

    /**
     * As a data class it generates equals and hashCode over id, replacing the path-based ones; for
     * id 3 the path is "#!/bolao/boloes/3/configuracoes".
     */
    data class DralelioSettings(
        val id: Int,
    ) : Route(path = "#!/bolao/boloes/$id/configuracoes")

    data class DetailsDralelio(
        val id: Int,
    ) : Route(path = "#!/bolao/boloes/$id")

    /**
     * Example: id 12 gives "#!/liga/classica/12", and equality compares id through the generated
     * data-class methods.
     */
    data class LordeTia(
        val id: Int,
    ) : Route(path = "#!/liga/classica/${id}")

    /**
     * Not a data class, and id is not kept as a property, so only the built path remains;
     * PointsLeague(7) equals Page("#!/liga/pontos-corridos/7") under the base equality.
     */
    class PointsLeague(
        id: Int,
    ) : Route(path = "#!/liga/pontos-corridos/${id}")

    data class LorveMex(
        val id: Int,
    ) : Route(path = "#!/liga/mata-mata/${id}")

    /**
     * Wraps whatever path the caller passes, with no formatting or checking here, so an empty
     * string is stored as is.
     */
    class Page(path: String) : Route(path = path)

    /**
     * Each numbered route stores only its path, so under the base equality FirstRoute("x") equals
     * SecondRoute("x"). Only a type check such as a when branch tells them apart.
     */
    class FirstRoute(path: String) : Route(path = path)

    class SecondRoute(path: String) : Route(path = path)

    class ThirdRoute(path: String) : Route(path = path)

    class FifthRoute(path: String) : Route(path = path)

    class SixthRoute(path: String) : Route(path = path)

    class SeventhRoute(path: String) : Route(path = path)

    class EighthRoute(path: String) : Route(path = path)

    class TenthRoute(path: String) : Route(path = path)

    class EleventhRoute(path: String) : Route(path = path)

    class TwelfthRoute(path: String) : Route(path = path)

    class ThirteenthRoute(path: String) : Route(path = path)

    class FourteenthRoute(path: String) : Route(path = path)

    class FifteenthRoute(path: String) : Route(path = path)

    class SixteenthRoute(path: String) : Route(path = path)

    class SeventeenthRoute(path: String) : Route(path = path)

    class TwentiethRoute(path: String) : Route(path = path)

    class TwentyFirstRoute(path: String) : Route(path = path)

    class TwentySecondRoute(path: String) : Route(path = path)

    class TwentyThirdRoute(path: String) : Route(path = path)

    class TwentyFourthRoute(path: String) : Route(path = path)

    class TwentyFifthRoute(path: String) : Route(path = path)

    class TwentySixthRoute(path: String) : Route(path = path)

    class TwentySeventhRoute(path: String) : Route(path = path)

    class TwentyEighthRoute(path: String) : Route(path = path)

    class TwentyNinthRoute(path: String) : Route(path = path)

    class ThirtiethRoute(path: String) : Route(path = path)

    class ThirtyFirstRoute(path: String) : Route(path = path)

    class ThirtySecondRoute(path: String) : Route(path = path)

    class ThirtyFourthRoute(path: String) : Route(path = path)

    class ThirtyFifthRoute(path: String) : Route(path = path)

    class ThirtySixthRoute(path: String) : Route(path = path)

    class ThirtySeventhRoute(path: String) : Route(path = path)

    class ThirtyEighthRoute(path: String) : Route(path = path)

    class ThirtyNinthRoute(path: String) : Route(path = path)

    class FortiethRoute(path: String) : Route(path = path)

    class FortySecondRoute(path: String) : Route(path = path)

    class FortyThirdRoute(path: String) : Route(path = path)

    class FortyFourthRoute(path: String) : Route(path = path)

    class FortyFifthRoute(path: String) : Route(path = path)

    class FortySixthRoute(path: String) : Route(path = path)

    class FortySeventhRoute(path: String) : Route(path = path)

    class FortyEighthRoute(path: String) : Route(path = path)

    class FortyNinthRoute(path: String) : Route(path = path)

    class FiftiethRoute(path: String) : Route(path = path)

    class FiftyFirstRoute(path: String) : Route(path = path)

    class FiftySecondRoute(path: String) : Route(path = path)

    class FiftyThirdRoute(path: String) : Route(path = path)

    class FiftyFourthRoute(path: String) : Route(path = path)

    class FiftySixthRoute(path: String) : Route(path = path)

    // O path mantém os marcadores de formatação; não é preenchido aqui.
    data class ComparisonClubsDetails(
        val currentRound: Int,
        private val houseClubAbbreviation: String,
        private val visitingClubAbbreviation: String,
    ) : Route(path = "#!/jogos-da-rodada/%d/%s-%s")

    class FiftySeventhRoute(path: String) : Route(path = path)

    class FiftyEighthRoute(path: String) : Route(path = path)

    class FiftyNinthRoute(path: String) : Route(path = path)

    class SixtiethRoute(path: String) : Route(path = path)

    class SixtyFirstRoute(path: String) : Route(path = path)

    class SixtySecondRoute(path: String) : Route(path = path)

    class SixtyThirdRoute(path: String) : Route(path = path)

    class SixtyFourthRoute(path: String) : Route(path = path)

    class SixtyFifthRoute(path: String) : Route(path = path)

    class SixtySixthRoute(path: String) : Route(path = path)

    class SixtySeventhRoute(path: String) : Route(path = path)

    class SixtyEighthRoute(path: String) : Route(path = path)

    class SixtyNinthRoute(path: String) : Route(path = path)

    class SeventiethRoute(path: String) : Route(path = path)

    class SeventyFifthRoute(path: String) : Route(path = path)

    class SeventySixthRoute(path: String) : Route(path = path)

    class SeventySeventhRoute(path: String) : Route(path = path)

    class SeventyEighthRoute(path: String) : Route(path = path)

    class SeventyNinthRoute(path: String) : Route(path = path)

    /**
     * Like every wrapper above it, its identity in equals and hashCode comes solely from the
     * supplied path.
     */
    class EightiethRoute(path: String) : Route(path = path)

    /**
     * Any Route subtype with the same path is equal regardless of class; the data-class routes
     * replace this with their generated equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Route && other.path == path
    }

    /**
     * Consistent with equals: equal paths give equal hashes, so FirstRoute("x") and Page("x") land
     * in the same hash bucket.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }
}
