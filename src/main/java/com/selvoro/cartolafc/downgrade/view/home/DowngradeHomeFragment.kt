/*
 * Builds the downgrade home screen from a DowngradeHomeViewModel read from the fragment arguments.
 * The model sets the description, the orange button's label and handler, and whether the challenge
 * button shows. The same step builds an error presenter over a ViewStub. save() runs in
 * lifecycleScope. It stores pending items through the host activity's ConclusionRepository, then
 * opens the home screen and finishes the activity. An IOException is handed to the error presenter
 * instead.
 */
package com.selvoro.cartolafc.downgrade.view.home

import app.tracking.holders.TrackerRef
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import com.selvoro.cartolafc.challenge.ui.HeadToHeadClickListener
import com.selvoro.cartolafc.downgrade.view.DowngradeFragment
import com.selvoro.cartolafc.downgrade.view.conclusion.ConclusionRepository
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.tracker.Tracker
import java.io.IOException
import kotlinx.coroutines.launch
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import app.error2.DefaultErrorPresenter
import app.error2.ErrorPresenter
import android.view.ViewStub
import android.widget.TextView
import app.route.Route

class DowngradeHomeFragment : DowngradeFragment() {
    /**
     * Assigned only inside onViewCreated when the arguments hold a view model, so save() must not
     * run before that step or without a model.
     */
    private lateinit var errorPresenter: ErrorPresenter

    private val analyticsController: TrackerRef by lazy {
        TrackerRef(Tracker.Factory.getTracker())
    }

    private val navigator: AppNavigator by inject()

    /**
     * Lazy, so the orange button and the error view's retry share this one listener instance.
     */
    private val saveClickListener: View.OnClickListener by lazy {
        DowngradeHomeSaveClickListener(this)
    }

    var orangeButton: Button? = null
    @JvmField
    var progressBar: ContentLoadingProgressBar? = null
    private var progressContainer: View? = null

    private var conclusionListener: ConclusionRepository? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity does not implement ConclusionRepository; save() then
        // skips saving but still navigates.
        conclusionListener = context as? ConclusionRepository
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ) = layoutInflater.inflate(R.layout.fragment_downgrade_home, viewGroup, false)

    override fun onResume() {
        super.onResume()
        orangeButton?.isEnabled = true
        // Runs on every resume, so returning to the screen re-enables the orange button and logs
        // one more page view.
        analyticsController.tracker.trackEvent(Route.Page("#!/downgrade/home"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getSerializable("DOWNGRADE_HOME_VIEW_MODEL_EXTRA") as? DowngradeHomeViewModel)?.let { viewModel ->
            progressBar = view.findViewById(R.id.loading)
            progressContainer = view.findViewById(R.id.loadingContainer)

            view.findViewById<TextView>(R.id.textFeedback).text = viewModel.description

            orangeButton = view.findViewById<Button?>(R.id.orangeButton)?.apply {
                // NoActionsRequired has hasSaveAction true and gets the save listener;
                // ActionsRequired has it false and gets a HeadToHeadClickListener of kind 2.
                setOnClickListener(
                    if (viewModel.hasSaveAction) {
                        saveClickListener
                    } else {
                        HeadToHeadClickListener(this@DowngradeHomeFragment, 2)
                    }
                )
                text = viewModel.orangeButtonText
            }
            // Shown only for NoActionsRequired, the one model whose showTouchPointProButton is
            // true.
            view.findViewById<Button?>(R.id.challengeButton)?.apply {
                setOnClickListener(
                    DowngradeHomeClickListener(this@DowngradeHomeFragment, 0)
                )
                isVisible = viewModel.showTouchPointProButton
            }
            val errorViewBuilder = DefaultErrorView.Builder()
            errorViewBuilder.label = ErrorScreenLabel.DOWNGRADE
            // Retrying from the error view goes through the same listener as the orange button.
            errorViewBuilder.listener = saveClickListener
            errorViewBuilder.activity = requireActivity()
            errorViewBuilder.stub = view.findViewById<ViewStub>(R.id.viewStub)
            val errorView = errorViewBuilder.build()
            // The same view handles every kind of error
            val presenterBuilder = ErrorPresenter.Builder()
            presenterBuilder.view = errorView
            presenterBuilder.errorSnackBarView = errorView
            presenterBuilder.navigationView = errorView
            errorPresenter = presenterBuilder.build()
        }
    }

    fun save() {
        // The coroutine is tied to the fragment's lifecycle and is cancelled when that ends; only
        // IOException is caught, so other exceptions propagate.
        lifecycleScope.launch {
            try {
                // Clears any earlier error before a retry runs.
                errorPresenter.hideError()
                conclusionListener?.savePendencies()
                progressBar?.visibility = View.GONE
                // With no attached activity the save still happens but no navigation follows.
                activity?.let {
                    navigator.openHomeScreen(it)
                    it.finish()
                }
            } catch (e: IOException) {
                errorPresenter.presentError(e)
            } finally {
                // Runs on success and on failure alike, so the progress bar is hidden either way.
                progressBar?.visibility = View.GONE
            }
        }
    }
}
