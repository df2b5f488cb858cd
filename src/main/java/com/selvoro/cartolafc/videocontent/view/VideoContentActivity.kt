/*
 * Hosts a video content screen: onCreate binds the layout by hand, registers observers for loading
 * and content, then asks the controller to fetch items. Lazily built state holders, the error
 * presenter and the tracker are handed to the controller through its builder, and the activity
 * reacts to them. Loading changes toggle the progress bar, and fetched content places a
 * VideoContentFragment in the container. Binding must be assigned before anything touching the
 * error presenter or retry listener is read. A screen view is tracked on each resume.
 */
package com.selvoro.cartolafc.videocontent.view

import analytics.AnalyticsController
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.videocontent.container.VideoContentContainerImpl
import com.selvoro.cartolafc.videocontent.controller.VideoContentController
import com.selvoro.videocontent.VideoContentFragment
import com.dortavik.commercial.releaseWelredor
import databinding.ActivityVideoContentBinding
import errorlayout.ErrorStubBinding
import app.error2.ErrorPresenter
import events.TrackingEvent
import home.viewmodel.AppNavigator
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import state.VideoContentDateState
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal class VideoContentActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoContentBinding

    private val videoContentService: AppNavigator by inject()

    /**
     * Evaluated only on first access, which happens when the content observer first reads
     * videoContentContainer; if the extra is absent that access throws IllegalArgumentException.
     */
    private val url: String by lazy { intent.extras?.getString("VIDEO_CONTENT_URL_EXTRA_KEY")
        ?: throw IllegalArgumentException("url should be passed") }

    private val videoContentContainer: VideoContentContainerImpl by lazy {
        val videoUrl = url
        VideoContentContainerImpl(this, videoContentService, videoUrl)
    }

    private val videoContentDateState: VideoContentDateState by lazy {
        VideoContentDateState()
    }

    private val loadingState: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    /**
     * Reads binding.errorLayout, so first access must come after onCreate assigns binding; the
     * retry listener passed here is itself lazy and refers back to the controller.
     */
    private val errorState: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            view = DefaultErrorView.Builder().apply {
                activity = this@VideoContentActivity
                stub = binding.errorLayout.errorStub
                listener = this@VideoContentActivity.retryClickListener
                label = ErrorScreenLabel.VIDEO_CONTENT
            }.build()
        }.build()
    }

    private val gaTracker: Tracker = Tracker.Factory.create()

    private val analyticsController: AnalyticsController by lazy {
        AnalyticsController(gaTracker)
    }

    /**
     * First access also stores a weak reference to this activity in Auth.gidc.activity as a side
     * effect. The builder fields are read back and passed positionally, with the tracker placed
     * before the loading and error holders, so the argument order must match the constructor.
     */
    private val videoContentController: VideoContentController by lazy {
        val builder = VideoContentController.Builder().apply {
            val authInstance = Auth.instance
            Auth.gidc.activity = WeakReference(this@VideoContentActivity)
            auth = authInstance
            videoContentDateStateHolder = videoContentDateState
            loadingStateHolder = loadingState
            errorStateHolder = errorState
            gaTracker = this@VideoContentActivity.gaTracker
        }
        val auth = builder.auth
        val videoContentDateStateHolder = builder.videoContentDateStateHolder
        val loadingStateHolder = builder.loadingStateHolder
        val errorStateHolder = builder.errorStateHolder
        val tracker = builder.gaTracker
        VideoContentController(auth, videoContentDateStateHolder, tracker, loadingStateHolder, errorStateHolder)
    }

    /**
     * Hides the clicked view, makes the error layout's root visible and starts a new fetch through
     * the controller.
     */
    private val retryClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            it.isGone = true
            binding.errorLayout.rootView.visibility = View.VISIBLE
            videoContentController.fetchItems()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_video_content, null, false)
        // Binds the layout's views; fails with the id of the first one that is missing.
        var missingId = R.id.video_content_fragment_container
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, missingId)
        if (fragmentContainer != null) {
            missingId = R.id.video_content_error_stub
            val errorView = ViewBindings.findChildViewById<View>(view, missingId)
            if (errorView != null) {
                val errorStub = errorView as ViewStub
                val errorLayout = ErrorStubBinding(errorStub, errorStub)
                val loadingProgress = ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, R.id.video_content_loading)
                if (loadingProgress != null) {
                    val root = view as CoordinatorLayout
                    binding = ActivityVideoContentBinding(root, fragmentContainer, errorLayout, loadingProgress)
                    setContentView(root)

                    // Tied to this activity's lifecycle; true shows the progress bar and false
                    // removes it from layout with GONE.
                    loadingState.observable.observe(this) {
                        binding.loadingProgress.setVisibility(if (it) View.VISIBLE else View.GONE)
                    }

                    videoContentDateState.content.observe(this) { content ->
                        if (savedInstanceState == null) {
                            supportFragmentManager.commit {
                                val containerId = binding.fragmentContainer.id
                                val container = videoContentContainer
                                val applicationContext = container.context.applicationContext
                                // Keeps the container's base configuration and adds the user's
                                // player metrics from the fetched content.
                                val configuration = container.configuration.copy(metrics = content)
                                replace(
                                    containerId,
                                    VideoContentFragment.newInstance(
                                        applicationContext,
                                        container.videoContentService,
                                        configuration
                                    )
                                )
                            }
                        }
                    }

                    // Called after both observers are registered, so the first loading and content
                    // values reach them.
                    videoContentController.fetchItems()
                    return
                }
                // Set only here because the loading lookup above used the literal id rather than
                // missingId.
                missingId = R.id.video_content_loading
            }
        }
        // Turns the numeric id into its resource name for a readable failure message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the activity's own teardown in super.onDestroy.
        releaseWelredor()
    }

    override fun onResume() {
        super.onResume()
        // Sends the same fixed screen path on every resume, including returns from the background.
        analyticsController.tracker.track(TrackingEvent.ScreenView("#!/videos/video"))
    }
}
