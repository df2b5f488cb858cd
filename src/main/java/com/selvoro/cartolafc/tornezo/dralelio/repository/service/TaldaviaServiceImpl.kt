/*
 * Exposes dralelio operations (config limits, listing, creation, joining and detail lookup) by
 * calling remote service interfaces and turning their nullable response models into non-null
 * domain objects, with absent fields set to 0, empty strings or false. Each authenticated request
 * first builds a header token from the current credentials through getToken. Creation and
 * participation map certain server exceptions to domain exceptions carrying the server message.
 * The detail lookup chains two requests: it resolves the slug to a record, then loads that
 * record's ranking by id.
 */
package com.selvoro.cartolafc.tornezo.dralelio.repository.service

import com.selvoro.cartolafc.api.auth.valsavio.dralelio.AuthDralelioServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.model.AuthDralelioPostModel
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate.AuthDralelioParticipateServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate.model.AuthDralelioParticipatePostModel
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.slug.AuthDralelioBySlugServiceAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.valsavio.config.ValsavioConfigServiceAPI
import com.selvoro.cartolafc.api.valsavio.dralelio.id.ranking.RankingByTaldaviaIdServiceAPI
import com.selvoro.cartolafc.api.valsavio.dralelio.id.ranking.model.DralelioUserModel
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.tornezo.dralelio.repository.exception.DralelioCreationException
import com.selvoro.cartolafc.tornezo.dralelio.repository.exception.DralelioParticipationException
import com.selvoro.cartolafc.tornezo.dralelio.repository.model.Privacy
import dralelio.Dralelio
import dralelio.DralelioConfig
import dralelio.DralelioDetail
import dralelio.DralelioUser

class TaldaviaServiceImpl(
    private val auth: Auth,
    private val dralelioService: AuthDralelioServiceAPI,
    private val dralelioBySlugService: AuthDralelioBySlugServiceAPI,
    private val participateService: AuthDralelioParticipateServiceAPI,
    private val configService: ValsavioConfigServiceAPI,
    private val rankingService: RankingByTaldaviaIdServiceAPI
) : TaldaviaService {
    companion object {
        /**
         * Shared placeholder for a detail with no owner, so DralelioDetail always gets a
         * non-null owner. It is built once, on first use.
         */
        private val EMPTY_OWNER by lazy {
            DralelioUser(
                0, "", "", false, false,
                null, null
            )
        }
    }

    /**
     * Maps a ranking or owner model to a user, setting a missing id to 0, missing nickname and
     * slug to empty strings and missing pro or active flags to false; championshipScore and
     * ranking are passed on as they are, so they may stay null.
     */
    private fun DralelioUserModel.toUser() = DralelioUser(id ?: 0, nickName ?: "", slug ?: "",
        isPro ?: false, isActive ?: false, championshipScore, ranking)

    /**
     * Any limit the server leaves out becomes 0, so a caller sees zero allowed dralelios or
     * participants rather than null.
     */
    override suspend fun getConfig(): DralelioConfig = configService.get().suspend().let {
        DralelioConfig(
            it.maxFree ?: 0, it.maxPro ?: 0, it.maxParticipants ?: 0
        )
    }

    @Throws(DralelioParticipationException::class)
    override suspend fun participate(id: Int) {
        // Only a conflict is turned into DralelioParticipationException, carrying the server
        // message. Any other failure passes through unchanged.
        try {
            // The token is read fresh for this request, so a change to the stored credentials
            // takes effect on the next call.
            participateService.post(token = getToken(), body = AuthDralelioParticipatePostModel(id = id)).suspend()
        } catch (e: ElravexException.ConflictException) {
            throw DralelioParticipationException(e.errorMessage)
        }

    }

    /**
     * Returns the slug of the new dralelio. Privacy is always sent as "A".
     */
    override suspend fun save(name: String, description: String?, championshipId: Int): String {
        try {
            return dralelioService.post(
                token = getToken(), body = AuthDralelioPostModel(
                    name = name, description = description,
                    championshipId = championshipId, privacy = "A"
                )
            ).suspend().slug
        } catch (e: ElravexException.BadRequestException) {
            // A bad request and a conflict both become DralelioCreationException with the server
            // message. Other failures pass through.
            throw DralelioCreationException(e.errorMessage)
        } catch (e: ElravexException.ConflictException) {
            throw DralelioCreationException(e.errorMessage)
        }
    }

    /**
     * Reads the credentials on every call and wraps their token with ElravexHeader.buildToken;
     * each public method here calls it right before its own request instead of caching the header.
     */
    suspend fun getToken() = auth.getCredentials().token.let {
        ElravexHeader.buildToken(it)
    }

    override suspend fun get(): List<Dralelio> {
        // Each record in the response's valsavio list becomes one Dralelio; missing numeric fields
        // become 0 and missing text becomes an empty string, so a record with no id shows up with
        // id 0 instead of being dropped.
        return dralelioService.get(token = getToken()).suspend().valsavio.map {
            Dralelio(
                it.id ?: 0, it.name ?: "", it.description ?: "",
                it.slug ?: "", it.championshipId ?: 0, (it.privacy == "A").let {
                    Privacy.OPEN
                }, it.numberOfParticipants ?: 0, it.ownerId ?: 0
            )
        }
    }

    /**
     * Returns null when the slug is unknown or the dralelio has no id.
     */
    override suspend fun get(
        slug: String
    ): DralelioDetail? {

        // Finds dralelio by slug
        val dralelio = dralelioBySlugService.get(token = getToken(), tornezo = slug)
            .suspendNullable() ?: return null

        // Loads info
        val id = dralelio.id ?: return null
        // A second token is built for this request. A null ranking response still yields a detail,
        // whose user list is then empty because of the orEmpty below.
        val ranking = rankingService.get(token = getToken(), id = id).suspendNullable()

        // Builds result
        return DralelioDetail(
            id, dralelio.name ?: "", dralelio.description ?: "",
            dralelio.slug ?: "", dralelio.championshipId ?: 0, (dralelio.privacy == "A").let {
                Privacy.OPEN
            }, dralelio.numberOfParticipants ?: 0,
            dralelio.owner?.toUser() ?: EMPTY_OWNER,
            ranking?.map { it.toUser() }.orEmpty()
        )

    }

}
