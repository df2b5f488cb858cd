/*
 * Defines how the team's shirt is read, checked against pro-only items and saved, plus a Builder
 * that creates the implementation. The Builder combines a caller-supplied TeamRepository with
 * fixed collar, pattern and color repositories, so only the team source varies between editors.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.edit

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsRepository
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.ColorsRepositoryImpl
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch.CollarRepository
import com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch.repository.CollarLocalRepository
import com.selvoro.cartolafc.team.team.shirt.customization.pattern.ShirtPatternLocalRepository
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.CustomShirt
import java.io.IOException

interface ShirtEditor {
    /**
     * Per the implementation, a missing team or one still needing a sponsor yields a shirt instead
     * of an exception.
     */
    @Throws(IOException::class)
    suspend fun getCurrentShirt(): CustomShirt
    fun getPattern(patternId: Int): CustomPattern
    /**
     * Declared to throw ProItemWithFreeUserException when a non-pro team picks a pro-only collar
     * or pattern.
     */
    @Throws(IOException::class, ProItemWithFreeUserException::class)
    suspend fun update(collarId: Int, patternId: Int, backgroundColor: String, primaryColor: String, secondaryColor: String)
    /**
     * Reports the same pro check as update as a Boolean rather than throwing it.
     */
    @Throws(IOException::class)
    suspend fun canProceedWith(collarId: Int, patternId: Int): Boolean

    /**
     * setTeamRepository must be called before build, because reading the unset lateinit field
     * throws UninitializedPropertyAccessException.
     */
    class Builder {

        private lateinit var repository: TeamRepository

        fun setTeamRepository(repository: TeamRepository) = apply {
            this.repository = repository
        }

        /**
         * The three lookup repositories are singleton objects cast to their interfaces, so every
         * built editor shares them.
         */
        fun build(): ShirtEditor {
            return ShirtEditorImpl(
                repository,
                CollarLocalRepository as CollarRepository,
                ShirtPatternLocalRepository as PatternsRepository,
                ColorsRepositoryImpl as ColorsRepository
            )
        }
    }
}
