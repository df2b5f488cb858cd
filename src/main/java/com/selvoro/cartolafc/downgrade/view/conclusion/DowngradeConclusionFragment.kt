/*
 * Shows the final downgrade step: it inflates the conclusion layout, wires two buttons and an
 * error view, and reports a page view on every resume. The hosting context supplies the
 * ConclusionRepository in onAttach, and savePendencies later hands the save to it. Failures
 * surface through the error presenter built in onViewCreated. The error view's retry listener is
 * the same lazy saveClickListener that the save button uses, so a retry repeats the save path.
 * savePendencies must run after onViewCreated, because errorPresenter is lateinit.
 */
package com.selvoro.cartolafc.downgrade.view.conclusion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.widget.ContentLoadingProgressBar
import com.selvoro.cartolafc.downgrade.view.DowngradeFragment
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.tracker.Tracker
import app.error2.DefaultErrorPresenter
import app.error2.ErrorPresenter
import java.io.IOException
import app.route.Route
import app.tracking.holders.TrackerWrapper

class DowngradeConclusionFragment : DowngradeFragment() {
    /**
     * Null when the context does not implement ConclusionRepository; savePendencies then skips the
     * repository call and raises no error.
     */
    private var listener: ConclusionRepository? = null
    private val analyticsController by lazy { TrackerWrapper(Tracker.Factory.getTracker()) }
    private val saveClickListener by lazy { ConclusionSaveClickListener(this) }
    private lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * JvmField exposes these as plain public fields with no getters or setters; both stay null
     * until onViewCreated looks them up.
     */
    @JvmField
    var progressBar: ContentLoadingProgressBar? = null
    @JvmField
    var contentView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ConclusionRepository
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_downgrade_conclusion, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen records the page again.
        val route = Route.Page("#!/downgrade/conclusao")
        analyticsController.tracker.trackEvent(route)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView = view.findViewById(R.id.downgradeConclusionContentView)
        progressBar = view.findViewById(R.id.downgradeConclusionProgressBar)
        view.findViewById<Button?>(R.id.downgradeFriendsSaveButton)
                ?.setOnClickListener(ConclusionClickListener(this, 0))

        view.findViewById<Button?>(R.id.downgradeConclusionSaveButton)
                ?.setOnClickListener(saveClickListener)

        val errorView = DefaultErrorView.Builder().apply {
            label = ErrorScreenLabel.DOWNGRADE
            listener = saveClickListener
            activity = requireActivity()
            stub = view.findViewById(R.id.downgradeConclusionErrorView)
        }.build()

        errorPresenter = ErrorPresenter.Builder().apply {
            this.view = errorView
            navigationView = errorView
            errorSnackBarView = errorView
        }.build()
    }

    /**
     * Suspends while the repository saves and hides any earlier error first. An IOException goes
     * to the presenter, while other exceptions propagate to the caller. The finally block hides
     * the progress bar on every path.
     */
    suspend fun savePendencies() {
        try {
            errorPresenter.hideError()
            listener?.savePendencies()
            progressBar?.visibility = View.GONE
            host?.showError()
        } catch (ioException: IOException) {
            errorPresenter.presentError(ioException)
        } finally {
            progressBar?.visibility = View.GONE
        }
    }
}
