/*
 * Shows a screen that hosts a MultiContentFragment for a URL passed in the intent. onCreate binds
 * the layout by hand, links the loading observable to the horizontal progress bar, and observes
 * the items state holder; each emission swaps the fragment factory and, on a fresh start, adds the
 * fragment with its argument bundle. The controller shares the items, loading and error holders,
 * so its results flow back through those observers. The error view's retry button calls fetchItems
 * again, and the inner listener turns fragment callbacks into navigation and toolbar title
 * changes.
 */
package com.selvoro.cartolafc.multicontent.view

import analytics.MultiContentAnalyticsController
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import app.error2.ErrorPresenter
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.extensions.htmlSpanned
import com.selvoro.cartolafc.multicontent.controller.MultiContentController
import com.selvoro.cartolafc.tracker.Tracker
import com.dortavik.commercial.Commercial
import com.dortavik.multicontent.v2.presentation.MultiContentFragment
import contentevents.ContentInfo
import databinding.ActivityMultiContentBinding
import errorbinding.ErrorStubBinding
import java.lang.ref.WeakReference
import listener.MultiContentListener as ContentListener
import multicontentstate.MultiContentItems
import multicontentstate.MultiContentItemsStateHolder
import navigation.Navigator
import org.koin.android.ext.android.inject
import targeting.TargetingStore
import tracking.ScreenView
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

class MultiContentActivity : BaseActivity() {

    private lateinit var binding: ActivityMultiContentBinding

    /**
     * Read lazily, so a missing extra throws IllegalArgumentException only when url is first used,
     * when the fragment is added or onError runs, not at launch.
     */
    private val url by lazy {
        intent.extras?.getString("MULTI_CONTENT_URL_EXTRA_KEY")
            ?: throw IllegalArgumentException("url should be passed")
    }

    private val navigator by inject<Navigator>()
    /**
     * Shared by the controller, as its itemsRepository, and by the observer in onCreate that
     * builds fragments from each emitted state.
     */
    private val multiContentDateStateHolder by lazy { MultiContentItemsStateHolder() }
    private val loadingStateHolder: VisibilityController by lazy { VisibilityControllerImpl() }
    /**
     * The retry button repeats the same fetch that onCreate starts, through the same controller
     * instance.
     */
    private val retryClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            multiContentController.fetchItems()
        }
    }
    /**
     * Lazy because it reads binding.content.root, the error ViewStub, which exists only after
     * onCreate assigns binding; touching it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private val errorStateHolder: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            view = DefaultErrorView.Builder().apply {
                activity = this@MultiContentActivity
                stub = binding.content.root
                listener = retryClickListener
                label = ErrorScreenLabel.MULTI_CONTENT
            }.build()
        }.build()
    }

    private val analyticsController by lazy { MultiContentAnalyticsController(Tracker.Factory.create()) }
    /**
     * Dependencies only collects the four values before they are passed positionally to the
     * constructor. The activity is stored as a WeakReference, so the auth object can reach it
     * without keeping it alive after destruction. The controller is first built at the fetchItems
     * call in onCreate, after binding is assigned, which the error holder needs.
     */
    private val multiContentController: MultiContentController by lazy {
        val builder = MultiContentController.Dependencies()
        builder.itemsRepository = multiContentDateStateHolder
        val auth = Auth.instance
        Auth.gidc.activityReference = WeakReference(this@MultiContentActivity)
        builder.authService = auth
        builder.errorView = errorStateHolder
        builder.loadingView = loadingStateHolder
        MultiContentController(
            builder.authService,
            builder.itemsRepository,
            builder.loadingView,
            builder.errorView
        )
    }

    /**
     * This instance is passed to the fragment constructed in onCreate, so fragment callbacks reach
     * this activity.
     */
    internal val multiContentListener: ContentListener by lazy { MultiContentListener() }

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // After a recreation super.onCreate restores the fragment through the factory set by then
        supportFragmentManager.fragmentFactory = MultiContentFragmentFactory(this, MultiContentItems(hashMapOf()))
        super.onCreate(savedInstanceState)
        // Paired with Commercial.detach in onDestroy.
        Commercial.attach(this)
        // Inflated without a parent; the root becomes the content view only after every required
        // child is found.
        val view = layoutInflater.inflate(R.layout.activity_multi_content, null, false)
        // Binds the layout's views, failing on the first required one that is missing
        var missingId = R.id.multi_content_fragment_container
        if (ViewBindings.findChildViewById<View>(view, missingId) as FragmentContainerView? != null) {
            missingId = R.id.video_content_error_stub
            val stubView = ViewBindings.findChildViewById<View>(view, missingId)
            if (stubView != null) {
                val stub = stubView as ViewStub
                // The stub serves as both the binding's root and its single view.
                val content = ErrorStubBinding(stub, stub)
                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.video_content_loading) as ContentLoadingProgressBar?
                if (progressBar != null) {
                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.view_holder_invite_teams_checkbox_confirm) as Toolbar?
                    if (toolbar != null) {
                        // The cast requires the layout's root to be a CoordinatorLayout; any other
                        // root throws ClassCastException.
                        val layout = view as CoordinatorLayout
                        binding = ActivityMultiContentBinding(layout, content, progressBar, toolbar)
                        setContentView(layout)
                        setSupportActionBar(binding.toolbar)
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)

                        // Observing with the activity as lifecycle owner stops updates once it is
                        // destroyed; true shows the bar, false hides it with GONE so it takes no
                        // space.
                        loadingStateHolder.observable.observe(this) { isLoading ->
                            binding.progressBarHorizontal.visibility = if (isLoading) View.VISIBLE else View.GONE
                        }

                        // The fragment factory is replaced on every emission, so fragments
                        // built later get the latest state. Only the first creation adds a new
                        // fragment.
                        multiContentDateStateHolder.items.observe(this) { state ->
                            supportFragmentManager.fragmentFactory =
                                MultiContentFragmentFactory(this@MultiContentActivity, state)

                            // After recreation the fragment manager restores the existing
                            // fragment, so adding another would stack a duplicate in the
                            // container; the targeting store is also left untouched then, while
                            // the factory swap above still runs.
                            if (savedInstanceState == null) {
                                TargetingStore.adTargeting = state.adTargeting
                                TargetingStore.loginStatus = "logado"
                                supportFragmentManager.commit {
                                    val fragmentUrl = url
                                    val fragment = MultiContentFragment(multiContentListener)
                                    // The URL and flags go in arguments because the fragment
                                    // manager keeps arguments across recreation; the listener, not
                                    // storable in a Bundle, goes to the constructor. Bundle(0)
                                    // only sets the initial capacity.
                                    fragment.arguments = Bundle(0).apply {
                                        putString("EXTRA_URL", fragmentUrl)
                                        putBoolean("EXTRA_MY_FAVORITES", false)
                                        putBoolean("EXTRA_STICKY_BANNER", true)
                                        putInt(
                                            "EXTRA_STICKY_BANNER_ON_SCREEN_DURATION",
                                            4
                                        )
                                        putBoolean(
                                            "ACTIVE_CUSTOM_RECOMMENDATION",
                                            true
                                        )
                                        putBoolean(
                                            "REGISTER_IMPRESSION",
                                            false
                                        )

                                        putString(
                                            "CUSTOM_RECOMMENDATION_URL",
                                            "https://recommendations.example/v3/portal/ab/FANTASY-ANDROID-VIDEOS-FLOW-item?responseFormat=legacyPublishing"
                                        )
                                        putString("OBDERIX", "")
                                        putString("GLBID", "")
                                    }
                                    // Goes into the FragmentContainerView whose presence the
                                    // binding code checked above.
                                    add(R.id.multi_content_fragment_container, fragment)
                                }
                            }
                        }

                        // Starts the first load. Because the observers are already registered,
                        // each state change from this fetch reaches them.
                        multiContentController.fetchItems()
                        return
                    }
                    // Reached only when the toolbar lookup failed. For example, with the
                    // container, stub and progress bar found but no toolbar, missingId ends as
                    // this id and the exception names it.
                    missingId = R.id.view_holder_invite_teams_checkbox_confirm
                } else {
                    missingId = R.id.video_content_loading
                }
            }
        }
        // Reached when any required view is missing; missingId holds the id of the first lookup
        // that failed, which becomes its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from a video or a link records another screen
        // view.
        analyticsController.tracker.track(ScreenView.MultiContent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes Commercial.attach from onCreate.
        Commercial.detach()
    }

    // endregion

    // region BaseActivity

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, acts like the system back action.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // endregion

    private inner class MultiContentListener : ContentListener {

        override fun onVideoClick(id: Long) {
            // The numeric id is passed to the navigator as its decimal string.
            navigator.openVideo(this@MultiContentActivity, id.toString())
        }

        fun onContentLoaded(multiContent: ContentInfo) {
            Log.d("MultiContent", multiContent.toString())
            // An empty title becomes null, so the toolbar keeps its current title. A non-empty one
            // is parsed as HTML and applied only if the result is not null.
            val title = multiContent.title.ifEmpty { null }
            if (title != null) {
                title.htmlSpanned()?.let {
                    binding.toolbar.title = it
                }
            }
        }

        override fun onLink(contentName: String) {
            navigator.openUrl(this@MultiContentActivity, contentName)
        }

        fun onError() {
            // Closes this screen and opens the same URL through the navigator instead.
            finish()
            navigator.openUrl(this@MultiContentActivity, url)
        }
    }
}
