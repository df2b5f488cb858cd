package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.MarketVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.MisaRioAthleteVO
import br.com.ralratro.cartolafc.model.entities.MatchesVO
import br.com.ralratro.cartolafc.model.entities.PositionVO
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.MisaRioAthletesEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllAthleteEvent
import br.com.ralratro.cartolafc.repository.CallbackRequest

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import retrofit2.Response

class AthleteRepositoryHttpImpl : BaseRepositoryHttp() {

    /**
     * Position 0 and no matches; results arrive as a RecoverAllAthleteEvent on the bus, not as a
     * return value.
     */
    fun recoverAllAthlete(@BaseErrorEvent.Origin origin: Int) {
        recoverAllAthlete(0, null, origin)
    }

    /**
     * Success posts an event on bus.repository. HTTP and network errors go only to
     * requestErrorService with the origin, and no event is posted.
     */
    fun recoverAllAthlete(@PositionVO.Type athletePositionId: Int, matchesVO: MatchesVO?, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager.webServiceAPI.recoverMarket().enqueue(
            object : CallbackRequest<MarketVO>() {

                override fun success(response: Response<MarketVO>) {
                    bus.repository.post(RecoverAllAthleteEvent(response.body(), athletePositionId, matchesVO, origin))
                }

                override fun failureHttp(response: Response<MarketVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }

            }
        )
    }

    /**
     * Returns the body, which may be null. An HTTP error returns null and is reported. A network
     * failure is reported and rethrown, so callers must not report it again.
     */
    suspend fun recoverMarket(@BaseErrorEvent.Origin origin: Int): MarketVO? =
        suspendCoroutine { continuation ->
            webServiceManager.webServiceAPI.recoverMarket().enqueue(
                object : CallbackRequest<MarketVO>() {

                    override fun success(response: Response<MarketVO>) {
                        continuation.resume(response.body())
                    }

                    override fun failureHttp(response: Response<MarketVO>) {
                        // The continuation resumes before the error is reported.
                        continuation.resume(null)
                        requestErrorService.failureHttp(response, origin)
                    }

                    override fun failure(throwable: Throwable) {
                        continuation.resumeWithException(throwable)
                        requestErrorService.failure(throwable, origin)
                    }

                }
            )
        }

    /**
     * Queries by the home and visiting club ids of the match; round is only passed through into
     * the event.
     */
    fun recoverAthletesByMatch(matchInfoVO: MatchInfoVO, @BaseErrorEvent.Origin origin: Int, round: Int) {
        webServiceManager.webServiceAPI
                .recoverAthletesByMatch(matchInfoVO.match.houseClubId, matchInfoVO.match.visitingClubId)
                .enqueue(object : CallbackRequest<MarketVO>() {
                    override fun success(response: Response<MarketVO>) {
                        bus.repository.post(RecoverAllAthleteEvent(response.body(), matchInfoVO, origin, round))
                    }

                    override fun failureHttp(response: Response<MarketVO>) {
                        requestErrorService.failureHttp(response, origin)
                    }

                    override fun failure(throwable: Throwable) {
                        requestErrorService.failure(throwable, origin)
                    }
                })
    }

    fun recoverMisaRioAthletes(reportList: List<ReportVO>?, matchInfoVOList: List<MatchInfoVO>, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager.webServiceAPI.recoverMisaRioAthletes().enqueue(
            object : CallbackRequest<List<MisaRioAthleteVO>>() {
                override fun success(response: Response<List<MisaRioAthleteVO>>) {
                    bus.repository.post(MisaRioAthletesEvent(response.body()?.toMutableList(), reportList?.toMutableList(), matchInfoVOList, origin))
                }

                override fun failureHttp(response: Response<List<MisaRioAthleteVO>>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }

            }
        )
    }
}
