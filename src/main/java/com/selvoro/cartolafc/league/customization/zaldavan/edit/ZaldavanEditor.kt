/*
 * Declares how a league's zaldavan customization is read and updated, plus a builder that
 * assembles the implementation. Callers chain the three setters to supply the league, my-leagues
 * and pro-user repositories, then call build. Build adds fixed format, pattern, ornament and two
 * color sources and passes all eight to ZaldavanEditorImpl. getCurrentZaldavan and update are
 * suspend functions declaring IOException, and update also declares ProItemWithFreeUserException.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.edit

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsRepository
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.BorderColorsRepositoryImpl
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.ColorsRepositoryImpl
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.ornament.fetch.OrnamentRepository
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.customization.pattern.fetch.DefaultPatternLocalRepository
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsRepository
import com.selvoro.cartolafc.league.customization.format.repository.ZaldavanFormatLocalRepository
import com.selvoro.cartolafc.league.customization.format.repository.ZaldavanFormatRepository
import com.selvoro.cartolafc.league.customization.ornament.ZaldavanOrnamentLocalRepository
import com.selvoro.cartolafc.league.customization.zaldavan.CustomZaldavan
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.league.repository.LeagueRepository
import com.selvoro.cartolafc.team.team.pro.ProUserRepository
import java.io.IOException

interface ZaldavanEditor {

    fun getOrnament(ornamentId: Int): CustomOrnament

    fun getPattern(patternId: Int): CustomPattern

    @Throws(IOException::class)
    suspend fun getCurrentZaldavan(leagueSlug: String): CustomZaldavan

    @Throws(IOException::class, ProItemWithFreeUserException::class)
    suspend fun update(
        leagueSlug: String,
        formatId: Int,
        patternId: Int,
        ornamentId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String,
        borderColor: String
    )

    class Builder {
        // All three must be set before build, because reading an unset lateinit property throws
        // UninitializedPropertyAccessException.
        private lateinit var leagueRepository: LeagueRepository
        private lateinit var myLeaguesRepository: MyLeaguesRepository
        private lateinit var proUserRepository: ProUserRepository

        // apply returns the builder itself, so setters chain, e.g.
        // Builder().setLeagueRepository(a).setMyLeaguesRepository(b).
        fun setLeagueRepository(leagueRepository: LeagueRepository) = this.apply {
            this.leagueRepository = leagueRepository
        }

        fun setMyLeaguesRepository(myLeaguesRepository: MyLeaguesRepository) = this.apply {
            this.myLeaguesRepository = myLeaguesRepository
        }

        fun setProUserRepository(proUserRepository: ProUserRepository) = this.apply {
            this.proUserRepository = proUserRepository
        }

        fun build(): ZaldavanEditor {
            // These five sources cannot be configured; they are objects referenced directly, so
            // every built editor shares the same instances.
            val zaldavanFormatRepository: ZaldavanFormatRepository = ZaldavanFormatLocalRepository
            val patternRepository: PatternsRepository = DefaultPatternLocalRepository
            val ornamentRepository: OrnamentRepository = ZaldavanOrnamentLocalRepository
            val colorsRepository: ColorsRepository = ColorsRepositoryImpl
            val borderColorsRepository: ColorsRepository = BorderColorsRepositoryImpl

            // Arguments are positional and two share the type ColorsRepository, so swapping
            // colorsRepository and borderColorsRepository would still compile but pass each where
            // the other is expected.
            return ZaldavanEditorImpl(
                zaldavanFormatRepository,
                patternRepository,
                ornamentRepository,
                leagueRepository,
                myLeaguesRepository,
                proUserRepository,
                colorsRepository,
                borderColorsRepository
            )
        }
    }
}
