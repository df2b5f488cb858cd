/*
 * Fetches the full market status on a background IO coroutine, converts it to a MarketStatusVO,
 * stores it in the shared MarketState, then posts a bus event chosen by the status code. The
 * caller's origin is passed to the closed, typed and fallback events and to ErrorHandler, so a
 * receiver can tell which request a result answers. An ElravexException or IOException from the
 * fetch goes to ErrorHandler, and no event is posted. The cache is written before the event is
 * posted.
 */
package br.com.ralratro.cartolafc.market.repository.service

import app.league.events2.MarketStatusResult
import app.league.events2.MarketStatusTypeResult
import app.league.events2.ApiMessage
import app.competitions.model.MarketStatus
import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.base.repository.service.ErrorHandler
import br.com.ralratro.cartolafc.model.entities.ClosedDateVO
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import bus.EventBusProvider
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepositoryImpl
import com.selvoro.cartolafc.tracker.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

class MarketStatusServiceImpl : MarketCallback {

    private val eventManager: EventBusProvider = EventBusProvider.getInstance()
    private val marketCache: MarketState
    private val tracker: Tracker

    init {
        // Shared market state is created lazily on first use
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        // Every instance of this service writes to the object held in MarketState.instance, so
        // updates made here are visible to other code that reads it.
        marketCache = MarketState.instance
        tracker = Tracker.Factory.getTracker()
    }

    override fun onMarketUpdate(origin: Int) {
        // Returns at once; the fetch and the posting run on an IO thread in GlobalScope, so
        // results reach callers only through the bus or ErrorHandler.
        GlobalScope.launch(Dispatchers.IO) {
            val errorHandler = ErrorHandler()
            val marketStatusRepository = MarketStatusRepository.Factory.getInstance()

            try {
                // getFullStatus is reached through MarketStatusRepositoryImpl, so the factory must
                // return that type here.
                val marketStatusApiResult = (marketStatusRepository as MarketStatusRepositoryImpl).getFullStatus()
                // An exception carried in the result is not thrown; for the open and closed codes
                // it travels inside the event to subscribers.
                postMarketStatusEvent(marketStatusApiResult.data.toMarketStatusVO(), origin, marketStatusApiResult.exception)
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (t: IOException) {
                errorHandler.handleThrowable(t, origin)
            }
        }
    }

    private fun MarketStatus.toMarketStatusVO(): MarketStatusVO {
        return MarketStatusVO().also { marketStatusVO ->
            marketStatusVO.currentRound = currentRound
            // Market status codes start at 1
            marketStatusVO.marketStatus = status.status.ordinal + 1
            marketStatusVO.maxClassicLeaguesFree = maxLeagueFree
            marketStatusVO.maxClassicLeaguesPro = maxLeaguePro
            marketStatusVO.maxKnockoutLeaguesFree = maxKnockoutFree
            marketStatusVO.maxKnockoutLeaguesPro = maxKnockoutPro
            marketStatusVO.isMineLia = isMineLia
            // The closing date and time fields are read from the nested status object.
            marketStatusVO.closedDateVO = status.run {
                ClosedDateVO(closingDay, closingMonth, closingYear, closingHour, closingMinute, closingTime)
            }
            marketStatusVO.seasonYear = season
            marketStatusVO.isPostRanking = isPostRanking
            marketStatusVO.initialCartoletaAmount = initialCartoletaAmount
        }
    }

    private fun postMarketStatusEvent(marketStatusVO: MarketStatusVO, origin: Int, exception: IOException?) {
        marketStatusVO.let { vo ->
            this.eventManager.run {
                // Besides storing the whole VO, the league limits are copied into their own
                // MarketState fields.
                marketCache.also {
                    it.marketStatus = vo
                    it.lordeTiaMinFree = vo.maxClassicLeaguesFree
                    it.lordeTiaMinPro = vo.maxClassicLeaguesPro
                    it.lorveMexMinFree = vo.maxKnockoutLeaguesFree
                    it.lorveMexMinPro = vo.maxKnockoutLeaguesPro
                }

                // Example: a status ordinal of 1 gives code 2, so a MarketClosedEvent carrying
                // origin is posted. Codes 3 to 6 post MarketStatusTypeResult with that same code,
                // and any other value posts ApiMessage 6000.
                when (vo.marketStatus) {
                    1 -> {
                        tracker.logError("mercado aberto")
                        bus.post(MarketStatusResult(vo, exception))
                    }
                    2 -> {
                        tracker.logError("mercado fechado")
                        bus.post(MarketClosedEvent(vo, origin, exception))
                    }
                    3 -> {
                        tracker.logError("mercado em atualização")
                        bus.post(MarketStatusTypeResult(vo, 3, origin))
                    }
                    4 -> {
                        tracker.logError("mercado em manutenção")
                        bus.post(MarketStatusTypeResult(vo, 4, origin))
                    }
                    // Codes 4 and 5 log the same message, so subscribers can tell them apart only
                    // by the code in the event.
                    5 -> {
                        tracker.logError("mercado em manutenção")
                        bus.post(MarketStatusTypeResult(vo, 5, origin))
                    }
                    6 -> {
                        tracker.logError("fim de temporada")
                        bus.post(MarketStatusTypeResult(vo, 6, origin))
                    }
                    else -> bus.post(ApiMessage(6000, origin))
                }
            }
        }
    }
}
