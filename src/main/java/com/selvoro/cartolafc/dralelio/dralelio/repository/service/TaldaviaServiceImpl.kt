/*
 * Implements DralelioService by calling remote APIs and turning their nullable response models
 * into domain objects, putting 0, empty strings, false or empty lists in place of missing fields.
 * Most operations first build a token from the current user with getToken, await the call with
 * suspend or suspendNullable, and then map the result. fetchDralelioByCode chains two calls: a
 * slug lookup, then a ranking lookup by the id it returned. Creation and participation turn
 * selected ElravexException subtypes into repository exceptions, and any other failure passes
 * through unchanged.
 */
package com.selvoro.cartolafc.dralelio.dralelio.repository.service

import app.dralelio.model.Dralelio
import app.dralelio.model.DralelioConfig
import app.dralelio.model.DralelioDetail
import app.dralelio.model.DralelioUser

import com.selvoro.cartolafc.api.auth.valsavio.dralelio.AuthDralelioServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.delete.AuthDralelioDeleteServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.delete.model.AuthDralelioDeletePostModel
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.exit.AuthDralelioExitServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.exit.model.AuthDralelioExitPostModel
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.model.AuthDralelioPostModel
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate.AuthDralelioParticipateServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate.model.AuthDralelioParticipatePostModel
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.slug.AuthDralelioBySlugServiceAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.valsavio.config.ValsavioConfigServiceAPI
import com.selvoro.cartolafc.api.valsavio.ranking.dralelio.id.RankingByTaldaviaIdServiceAPI
import com.selvoro.cartolafc.api.valsavio.ranking.dralelio.id.model.DralelioUserModel
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.dralelio.repository.exception.DralelioCreationException
import com.selvoro.cartolafc.dralelio.dralelio.repository.exception.DralelioParticipationException
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.TornezoStatus
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy

class TaldaviaServiceImpl(
    private val auth: Auth,
    private val dralelioService: AuthDralelioServiceAPI,
    private val dralelioBySlugService: AuthDralelioBySlugServiceAPI,
    private val participateService: AuthDralelioParticipateServiceAPI,
    private val configService: ValsavioConfigServiceAPI,
    private val rankingService: RankingByTaldaviaIdServiceAPI,
    private val exitService: AuthDralelioExitServiceAPI,
    private val deleteService: AuthDralelioDeleteServiceAPI
) : DralelioService {

    /**
     * A null taldavia list gives an empty list. An entry with a null id is kept with id 0, not
     * dropped, so several entries can share id 0.
     */
    override suspend fun fetchTaldavia(): List<Dralelio> =
        dralelioService.get(getToken()).suspend().taldavia?.map {
            Dralelio(
                id = it.id ?: 0,
                name = it.name ?: "",
                description = it.description ?: "",
                slug = it.slug ?: "",
                championshipId = it.championshipId ?: 0,
                privacy = Privacy.fromAbbreviation(it.privacy),
                numberOfParticipants = it.numberOfParticipants ?: 0,
                ownerId = it.ownerId ?: 0
            )
    } ?: listOf()

    override suspend fun deleteDralelio(id: Int) {
        // The response is discarded, so success means only that suspend() returned without
        // throwing.
        deleteService.delete(getToken(), AuthDralelioDeletePostModel(id)).suspend()
    }

    override suspend fun fetchDralelioByCode(code: String): DralelioDetail? {
        val dralelio = dralelioBySlugService.get(getToken(), code).suspendNullable()

        val id = dralelio?.id
        // Without both a dralelio and its id there is nothing to rank, so the method returns
        // null instead of throwing.
        if (dralelio != null && id != null) {
            // getToken runs a second time here, so the current user is read again between the two
            // calls. A null ranking becomes an empty participant list.
            val participants = rankingService.get(getToken(), id).suspendNullable()

            return DralelioDetail(
                id = dralelio.id ?: 0,
                name = dralelio.name ?: "",
                description = dralelio.description ?: "",
                slug = dralelio.slug ?: "",
                championshipId = dralelio.championshipId ?: 0,
                privacy = Privacy.fromAbbreviation(dralelio.privacy),
                numberOfParticipants = dralelio.numberOfParticipants ?: 0,
                owner = dralelio.owner?.let(::toDralelioUser)
                    ?: EMPTY_OWNER.value,
                participants = participants?.map(::toDralelioUser)
                    ?: listOf(),
                creationDate = dralelio.creationDate ?: "",
                isFinished = dralelio.isFinished ?: false
            )
        }
        return null
    }

    override suspend fun fetchUser(): DralelioConfig {
        // This is the only call made without a token.
        val config = configService.get().suspend()
        return DralelioConfig(
                config.maxFree ?: 0,
                config.maxPro ?: 0,
                config.maxParticipants ?: 0,
                when (config.status) {
                            // Only 1 and 3 have their own states. Any other value, for example 2
                            // or null, falls to IN_MAINTENANCE.
                            1 -> TornezoStatus.OPEN
                            3 -> TornezoStatus.IN_UPDATE
                            else -> TornezoStatus.IN_MAINTENANCE
                        }
        )
    }

    override suspend fun leaveDralelio(id: Int) {
        exitService.post(getToken(), AuthDralelioExitPostModel(id)).suspend()
    }

    /**
     * The return type is inferred from slug, so it follows that field's nullability in the
     * response model.
     */
    override suspend fun createDralelio(
        name: String,
        description: String?,
        championshipId: Int,
        privacy: Privacy
    ) = try {
        // Only the returned slug is kept, and the caller uses it as the dralelio code.
        dralelioService.post(
            getToken(), AuthDralelioPostModel(
                name, description, championshipId, privacy.abbreviation
            )).suspend().slug
    } catch (ex: ElravexException.BadRequestException) {
        // Both BadRequest and Conflict are rewrapped with their errorMessage. Every other
        // exception escapes as is.
        throw DralelioCreationException(ex.errorMessage)
    } catch (ex: ElravexException.ConflictException) {
        throw DralelioCreationException(ex.errorMessage)
    }

    override suspend fun participate(id: Int) {
        try {
            participateService.post(getToken(), AuthDralelioParticipatePostModel(id)).suspend()
        } catch (ex: ElravexException.ConflictException) {
            // Only Conflict is translated here, so a BadRequestException from this call reaches
            // the caller as an ElravexException.
            throw DralelioParticipationException(ex.errorMessage)
        }
    }

    /**
     * The user is looked up again on each call, so every request uses whichever access token is
     * current at that moment.
     */
    suspend fun getToken(): String {
        return ElravexHeader.buildToken(auth.getCurrentUser().accessToken)
    }

    companion object {
        /**
         * Lazy, so the placeholder is built once, on the first owner-less detail, and the same
         * instance is returned every time after that.
         */
        private val EMPTY_OWNER = lazy {
            DralelioUser(
                    id = 0,
                    nickName = "",
                    slug = "",
                    isPro = false,
                    isActive = false,
                    championshipScore = null,
                    classification = null
            )
        }

        /**
         * The model's ranking field becomes classification, and championshipScore is passed
         * through still nullable, while the other fields get defaults.
         */
        private fun toDralelioUser(model: DralelioUserModel) : DralelioUser =
                DralelioUser(
                        id = model.id ?: 0,
                        nickName = model.nickName ?: "",
                        slug = model.slug ?: "",
                        isPro = model.isPro ?: false,
                        isActive = model.isActive ?: false,
                        championshipScore = model.championshipScore,
                        classification = model.ranking
                )
    }
}
