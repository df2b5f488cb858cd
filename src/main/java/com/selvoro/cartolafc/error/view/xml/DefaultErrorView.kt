/*
 * Shows error screens, snackbar messages, a logout dialog and navigation for one screen. It holds
 * the root view, stub, retry listener and activity only through weak references, so calls do
 * nothing once those are gone. Each error method first logs an event when an analytics label was
 * given. It then posts an ErrorViewUpdater, carrying this object and the title, message and image
 * resources, to the main looper. Navigation methods act only while the activity is alive, and some
 * of them finish it. Instances come from the nested Builder, whose activity must be set before
 * build().
 */
package com.selvoro.cartolafc.error.view.xml

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.controller.UnauthorizedErrorDialogController
import com.selvoro.cartolafc.tracker.Tracker
import app.ui.dialog2.CancelDialog
import app.tracking23.ErrorTracker
import app.error.ErrorViewModel
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import navigation.MaintenanceNavigator
import home.viewmodel.AppNavigator
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.lang.ref.WeakReference

internal class DefaultErrorView(
    view: View?, anchorId: Int?,
    stub: ViewStub?, listener: View.OnClickListener?,
    activity: Activity,
    analyticsLabel: String?
) : ErrorView, NavigationView, ErrorSnackBarView, KoinComponent {

    /**
     * Resolved through Koin on first access; this works because the class is a KoinComponent.
     */
    private val appNavigator: AppNavigator by inject()

    internal val rootView: WeakReference<View> = WeakReference(view)
    private val anchorId: Int? = anchorId
    /**
     * Mutable and exposed as a plain field. errorView starts out empty, and while it stays empty
     * hideErrorView does nothing.
     */
    @JvmField internal var viewStub: WeakReference<ViewStub?> = WeakReference(stub)
    @JvmField internal var errorView: WeakReference<View?> = WeakReference(null)
    @JvmField internal val retryListener: WeakReference<View.OnClickListener?> = WeakReference(listener)
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * Lazy, so the tracker is only created when an error is first tracked with a non-null label.
     */
    private val errorAnalyticsController: ErrorTracker by lazy {
        ErrorTracker(Tracker.Factory.create())
    }
    /**
     * Created on first use. It attaches the activity read from activityRef, if still alive.
     */
    private val unauthorizedErrorDialogController: UnauthorizedErrorDialogController by lazy {
        val builder = UnauthorizedErrorDialogController.Builder()
        builder.listener = this
        activityRef.get()?.let { builder.interactor.attachActivity(it) }
        UnauthorizedErrorDialogController(builder.interactor, builder.listener)
    }

    private val analyticsLabel = analyticsLabel

    override fun showUnknownError(viewModel: ErrorViewModel.GenericErrorViewModel) {
        // With a null label tracking is skipped, but the error is still shown.
        analyticsLabel?.let { errorAnalyticsController.trackConnectionError(it) }
        showErrorOnMainThread(viewModel.titleResId, viewModel.messageResId, viewModel.imageResId)
    }

    override fun showGenericError(viewModel: ErrorViewModel.ConnectionErrorViewModel) {
        analyticsLabel?.let { errorAnalyticsController.trackServerError(it) }
        showErrorOnMainThread(viewModel.titleResId, viewModel.messageResId, viewModel.imageResId)
    }

    override fun showFullStadiumError(viewModel: ErrorViewModel.ParameterizedErrorViewModel) {
        analyticsLabel?.let { errorAnalyticsController.trackFullStadium(it) }
        showErrorOnMainThread(viewModel.titleResId, viewModel.messageResId, viewModel.imageResId)
    }

    private fun showErrorOnMainThread(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @DrawableRes imageResId: Int
    ) {
        // Posting lets callers use any thread. The view work runs later on the main thread, so the
        // error appears after this call returns. A new Handler is built on each call.
        Handler(Looper.getMainLooper()).post(
            ErrorViewUpdater(
                this,
                titleResId,
                messageResId,
                imageResId
            )
        )
    }

    override fun hideErrorView() {
        // This is also posted to the main looper. If show and then hide are called from one
        // thread, the hide runs after the update in queue order.
        Handler(Looper.getMainLooper()).post { errorView.get()?.visibility = View.GONE }
    }

    /***********************************************/
    /**                Navigation                 **/
    /***********************************************/

    override fun openProDowngrade() {
        // The activity is finished after the main context opens, so the user cannot go back to it.
        activityRef.get()?.let {
            appNavigator.openMainContext(it)
            it.finish()
        }
    }

    override fun openHomeScreen() {
        // Unlike the other routes, this one does not finish the current activity.
        activityRef.get()?.let(appNavigator::openActivityPrimary)
    }

    override fun openMaintenance() {
        activityRef.get()?.let {
            // Injected locally, so it is only resolved when this path actually runs.
            val maintenanceNavigator: MaintenanceNavigator by inject()
            maintenanceNavigator.select().navigate(it)
            it.finish()
        }
    }

    override fun openUpdateScreen() {
        activityRef.get()?.let(appNavigator::openUpdate)
    }

    override fun openTeamCreation() {
        activityRef.get()?.let {
            appNavigator.openTeamRegistrationWelcome(it)
            it.finish()
        }
    }

    /***********************************************/
    /**             Show Messages                 **/
    /***********************************************/

    override fun showMessage(@StringRes messageResId: Int) {
        // Shown only while the root view is alive. A null anchorId leaves the snackbar in its
        // default position.
        rootView.get()?.let {
            ErrorSnackbarBuilder().container(it).text(it.context.getString(messageResId))
                .anchorId(anchorId)
                .build()
                .show()
        }
    }

    override fun logout() {
        activityRef.get()?.let { activity ->
            activity.runOnUiThread {
                val dialog = CancelDialog(activity)
                dialog.onCancel = { unauthorizedErrorDialogController.onClick() }
                dialog.show()
            }
        }
    }

    /**
     * activity is lateinit, so build() throws UninitializedPropertyAccessException if it is unset.
     * label is passed on as its value string.
     */
    internal class Builder {
        var container: View? = null
        var anchorId: Int? = null
        var stub: ViewStub? = null
        var listener: View.OnClickListener? = null
        lateinit var activity: Activity
        var label: ErrorScreenLabel? = null

        fun build() = DefaultErrorView(container, anchorId, stub, listener, activity, label?.value)
    }
}
