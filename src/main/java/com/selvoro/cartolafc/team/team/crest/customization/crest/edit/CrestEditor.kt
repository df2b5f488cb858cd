/*
 * Declares the contract for editing a team's crest: reading the current crest, checking whether a
 * chosen format, pattern and ornament can be used, looking up patterns and ornaments by id, and
 * saving a full set of choices with four colors. The nested Builder creates a CrestEditorImpl from
 * a caller-supplied TeamRepository and fixed, shared local repositories. Callers must call
 * setTeamRepository before build.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.edit

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsRepository
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.BorderColorsRepositoryImpl
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.ColorsRepositoryImpl
import com.selvoro.cartolafc.customization.format.fetch.FormatsRepository
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.ornament.fetch.OrnamentRepository
import com.selvoro.cartolafc.customization.ornament.fetch.repository.DefaultOrnamentLocalRepository
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.customization.pattern.fetch.DefaultPatternLocalRepository
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsRepository
import com.selvoro.cartolafc.team.team.crest.customization.crest.CustomCrest
import com.selvoro.cartolafc.team.team.crest.customization.format.CrestFormatsLocalRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import java.io.IOException

interface CrestEditor {

    @Throws(IOException::class, ProItemWithFreeUserException::class)
    suspend fun update(
        formatId: Int,
        patternId: Int,
        ornamentId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String,
        borderColor: String
    )

    /**
     * Takes only the three item ids and no colors, so it can be asked before the colors are
     * chosen.
     */
    @Throws(IOException::class)
    suspend fun canProceedWith(
        formatId: Int,
        patternId: Int,
        ornamentId: Int
    ): Boolean

    fun getPattern(patternId: Int): CustomPattern

    fun getOrnament(ornamentId: Int): CustomOrnament

    @Throws(IOException::class)
    suspend fun getCurrentCrest(): CustomCrest

    class Builder {

        /**
         * lateinit has no default, so calling build before setTeamRepository throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var repository: TeamRepository

        /**
         * Returns the same Builder so calls can be chained.
         */
        fun setTeamRepository(repository: TeamRepository): CrestEditor.Builder {
            this.repository = repository
            return this
        }

        fun build(): CrestEditor {
            // These repositories are singleton objects, so every editor built here shares the same
            // instances; only the team repository varies.
            val formatsRepository: FormatsRepository = CrestFormatsLocalRepository
            val ornamentRepository: OrnamentRepository = DefaultOrnamentLocalRepository
            val patternsRepository: PatternsRepository = DefaultPatternLocalRepository
            val backgroundColorsRepository: ColorsRepository = ColorsRepositoryImpl
            // Border colors have their own repository, separate from the one used for the
            // background.
            val borderColorsRepository: ColorsRepository = BorderColorsRepositoryImpl
            return CrestEditorImpl(
                repository,
                formatsRepository,
                ornamentRepository,
                patternsRepository,
                backgroundColorsRepository,
                borderColorsRepository
            )
        }
    }
}
