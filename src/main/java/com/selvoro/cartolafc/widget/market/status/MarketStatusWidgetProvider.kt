/*
 * Drives the home-screen market status widget: on each update it fetches market status and the
 * current round off the main thread, computes a countdown and redraws every widget instance. The
 * countdown both fills the progress bar and picks a light or default layout. Clicks come back to
 * this provider as broadcasts with custom actions, which onReceive turns into a tracked event and
 * navigation. Adding and removing the widget are tracked as analytics events.
 */
package com.selvoro.cartolafc.widget.market.status

import tracker.widget.WidgetTrackingEvents
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.RemoteViews
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl
import com.selvoro.cartolafc.round.repository.service.RoundServiceImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.widget.market.status.controller.MarketStatusFormatter
import com.selvoro.cartolafc.widget.market.status.controller.MarketStatusWidgetController
import com.selvoro.cartolafc.widget.market.status.navigator.MarketStatusNavigator
import com.selvoro.cartolafc.cache.JsonCache
import market.status.DefaultMarketStatusFormatter
import org.koin.core.get
import round.Round
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.competitions.model.Status2
import app.cache3.ListCacheSerializer
import cache.storage.CacheStorageAdapter
import app.analytics.Event2

class MarketStatusWidgetProvider : AppWidgetProvider() {

    private val presenter: MarketStatusFormatter by lazy {
        DefaultMarketStatusFormatter()
    }

    /**
     * Builds the round repository by hand with a cache backed by the app database, so it needs the
     * Application to have set AppDatabase.instance first.
     */
    private val controller by lazy {

        val roundRepository = RoundRepositoryImpl(
            service = RoundServiceImpl(
                api = ElravexAPI.roundServiceAPI
            ),
            cacheFlow = CacheFlow.Builder<List<Round>>()
                .setDatePicker(CacheClock)
                .setRepository(
                    CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")).cacheDao()
                    )
                )
                .setSerializer(@Suppress("UNCHECKED_CAST") (ListCacheSerializer.INSTANCE as JsonCache<List<Round>>))
                .build()
        )

        MarketStatusWidgetController(MarketStatusRepository.Factory.getInstance(), roundRepository)
    }

    private val analyticsController by lazy {
        WidgetTrackingEvents(Tracker.Factory.getTracker())
    }

    private val navigator: MarketStatusNavigator by lazy {
        MarketStatusNavigator.KoinHolder.INSTANCE.get()
    }

    /**
     * Tracked on each removal of widget instances.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        analyticsController.tracker.trackAction(
            Event2.Builder().apply {
                category = Category.WIDGET.value
                action = Action.WIDGET_MARKET.value
                label = Label.WIDGET_REMOVE.value
            }.build()
        )
    }

    /**
     * Tracked only when the first instance of this widget is added.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        analyticsController.tracker.trackAction(
            Event2.Builder().apply {
                category = Category.WIDGET.value
                action = Action.WIDGET_MARKET.value
                label = Label.WIDGET_ADD.value
            }.build()
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base call keeps the standard widget broadcasts (update, enable, delete) flowing to
        // the callbacks above before custom actions are checked.
        super.onReceive(context, intent)
        // These actions are the ones placed on the click PendingIntents in updateAppWidget; any
        // other action is ignored here.
        when (intent?.action) {
            MARKET_STATUS_ACTION_CLICK_WIDGET -> {
                analyticsController.trackMarketWidgetClick()
                navigator.openRoundStatus(context)
            }
            DEEP_LINK_BOLAO_PALPITES -> {
                analyticsController.trackMarketWidgetClick()
                navigator.openMarketStatus(context)
            }
        }
    }

    override fun onUpdate(context: Context?, manager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, manager, appWidgetIds)
        // Launch returns at once, so the widgets are redrawn later from the IO dispatcher after
        // the fetch completes.
        AuthCoroutineScope.createScope(Dispatchers.IO).launch {
            // A null fetch result leaves every widget as it was; round may itself be null and is
            // passed on as a null end date.
            controller.fetchItems().await()?.let { (marketStatus, round) ->
                presenter.run {
                    // One timestamp is used for the countdown and for every widget's time text, so
                    // all instances show the same moment.
                    val now = Calendar.getInstance().timeInMillis
                    val countdown = computeCountdown(
                        marketStatus.status.status,
                        round?.endDate,
                        marketStatus.nextClosingDate,
                        now
                    )

                    appWidgetIds?.let {
                        for (appWidgetId in appWidgetIds) {
                            // Without a manager no widget is redrawn.
                            manager?.let { updateAppWidget(appWidgetId, it, marketStatus.status, context, countdown, now) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws one widget instance from a single status and countdown; the countdown also sets the
     * progress bar against a maximum of 100.
     */
    private fun MarketStatusFormatter.updateAppWidget(
        appWidgetId: Int,
        appWidgetManager: AppWidgetManager,
        status: Status2,
        context: Context?,
        countdown: Int,
        now: Long
    ) {
        val resourceId = when {
            // A countdown of 85 picks the light layout, while 79 keeps the default one.
            countdown >= 80 -> R.layout.widget_market_status_light
            else -> R.layout.widget_market_status
        }

        val views = RemoteViews(context?.packageName, resourceId)
        views.setTextViewText(R.id.marketStatus, getStatusLabel(status.status))
        views.setTextViewText(R.id.marketStatusDay, formatTime(status, now))
        views.setTextViewTextSize(R.id.marketStatusDay, TypedValue.COMPLEX_UNIT_SP, getStatusWeight(status.status))
        views.setProgressBar(R.id.progressBar, 100, countdown, false)

        // Only OPEN, CLOSED and GAME_OVER get a click handler; any other status leaves the button
        // without one on this redraw.
        when (status.status) {
            StatusEnum.OPEN, StatusEnum.CLOSED -> {
                val intent = Intent(context, MarketStatusWidgetProvider::class.java)
                intent.action = MARKET_STATUS_ACTION_CLICK_WIDGET
                // Both branches share REQUEST_CODE, but their intents differ in action, so the
                // system keeps them as separate PendingIntents.
                val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE)
                views.setOnClickPendingIntent(R.id.marketStatusButton, pendingIntent)
            }
            StatusEnum.GAME_OVER -> {
                val intent = Intent(context, MarketStatusWidgetProvider::class.java)
                intent.action = DEEP_LINK_BOLAO_PALPITES
                val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE)
                views.setOnClickPendingIntent(R.id.marketStatusButton, pendingIntent)
            }
            else -> Unit
        }

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    companion object {
        private const val REQUEST_CODE = 0
        private const val MARKET_STATUS_ACTION_CLICK_WIDGET =
            "com.selvoro.cartolafc.widget.market.status.ACTION_CLICK_WIDGET"
        /**
         * Used only as a broadcast action string matched in onReceive.
         */
        private const val DEEP_LINK_BOLAO_PALPITES = "elravex://deeplink/bolao/palpites"
    }
}
