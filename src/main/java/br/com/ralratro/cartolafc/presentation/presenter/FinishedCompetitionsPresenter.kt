/*
 * Drives a finished-competitions screen. A request goes to the service, and its results come back
 * as event-bus events handled on the main thread. Those handlers switch the view between the list,
 * the empty state, progress and error views. `attachView` and `setErrorPresenter` must both be
 * called before a refresh or any event arrives, because both fields are `lateinit`. Each handler
 * stores its event so that an invalid-cache exception carried by it is handed to the error
 * presenter once.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.domain.FinishedCompetitionsServiceImpl
import br.com.ralratro.cartolafc.model.event.FinishedCompetitionsEmptyStateEvent
import br.com.ralratro.cartolafc.model.event.FinishedCompetitionsEvent
import br.com.ralratro.cartolafc.presentation.ui.fragment.FinishedCompetitionsView
import com.selvoro.cartolafc.error.presenter.ErrorPresenter
import com.selvoro.core.lazyUIUnsafe
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FinishedCompetitionsPresenter : BasePresenterImpl() {

    val service: FinishedCompetitionsServiceImpl by lazyUIUnsafe { FinishedCompetitionsServiceImpl() }

    private lateinit var view: FinishedCompetitionsView

    private lateinit var errorPresenter: ErrorPresenter

    private var finishedCompetitionsEvent: FinishedCompetitionsEvent? = null

    private var finishedCompetitionsEmptyStateEvent: FinishedCompetitionsEmptyStateEvent? = null

    fun attachView(view: FinishedCompetitionsView) {
        this.view = view
        // The list is set up as soon as the view is attached, before any data event can call
        // `insertAllItems` on it.
        view.setupRecyclerView()
    }

    fun setErrorPresenter(errorPresenter: ErrorPresenter) {
        this.errorPresenter = errorPresenter
    }

    fun register() {
        // EventBus throws if an already-registered subscriber is registered again, so this check
        // makes repeated `register` calls harmless; `unregister` has no such check.
        if (!bus.service.isRegistered(this)) {
            bus.service.register(this)
        }
    }

    fun unregister() {
        bus.service.unregister(this)
    }

    fun recoverFinishedCompetitions() {
        service.recoverFinishedCompetitions(10290)
    }

    /**
     * Sends the same request as `recoverFinishedCompetitions`, but first clears the screen down to
     * the progress indicator alone, so the stale list, empty state or error stays hidden until a
     * result event arrives.
     */
    fun refreshFinishedCompetitions() {
        view.hideEmptyState()
        view.hideErrorView()
        view.hideRecyclerView()
        view.showProgress()

        service.recoverFinishedCompetitions(10290)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishedCompetitionsRecovered(event: FinishedCompetitionsEvent) {
        // Kept so that `handleInvalidCacheMessage` can read the exception this event carries.
        finishedCompetitionsEvent = event
        view.insertAllItems(event.finishedCompetitionList)
        view.hideLoadingDialog()
        view.hideErrorView()
        view.hideProgress()
        view.hideEmptyState()
        view.showRecyclerView()
        view.hideAdvertising()

        handleInvalidCacheMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishedCompetitionsEmptyState(event: FinishedCompetitionsEmptyStateEvent) {
        finishedCompetitionsEmptyStateEvent = event
        view.hideLoadingDialog()
        view.hideErrorView()
        view.hideProgress()
        view.hideRecyclerView()
        view.showEmptyState()
        view.showAdIfUserIsFree()

        handleInvalidCacheMessage()
    }

    private fun handleInvalidCacheMessage() {
        // The list event is checked first. If it carries an exception, that exception is shown,
        // the event is cleared so it cannot be shown again, and the method returns. As a result,
        // at most one error is shown per call, and an empty-state exception is reached only when
        // the stored list event has none.
        finishedCompetitionsEvent?.let {
            it.finishedCompetitionsInvalidCacheException?.let { exception ->
                errorPresenter.presentInvalidCacheError(exception)
                finishedCompetitionsEvent = null
                return
            }
        }

        finishedCompetitionsEmptyStateEvent?.let {
            it.finishedCompetitionsEmptyStateInvalidCacheException?.let { exception ->
                errorPresenter.presentInvalidCacheError(exception)
                finishedCompetitionsEmptyStateEvent = null
            }
        }
    }
}
