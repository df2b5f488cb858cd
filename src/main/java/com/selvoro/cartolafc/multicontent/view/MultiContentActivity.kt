package com.selvoro.cartolafc.multicontent.view

import analytics.MultiContentAnalyticsController
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.extensions.htmlSpanned
import com.selvoro.cartolafc.multicontent.controller.MultiContentController
import com.selvoro.cartolafc.tracker.Tracker
import com.dortavik.commercial.Commercial
import com.dortavik.commercial.ads.googleads.GoogleAds
import com.dortavik.multicontent.presentation.fragment.MultiContentFragment
import com.dortavik.multicontent.presentation.recommendation.builder.RecommendationBuilder
import com.dortavik.multicontent.presentation.recommendation.builder.SeeMoreButtonBuilder
import com.dortavik.multicontent.presentation.recommendation.builder.VideoCardBuilder
import contentevents.ContentInfo
import contentevents.ContentListener
import databinding.ActivityMultiContentBinding
import errorbinding.ErrorStubBinding
import errorstate.ErrorStateHolder
import java.lang.ref.WeakReference
import loadingstate.DefaultLoadingStateHolder
import loadingstate.LoadingStateHolder
import multicontentstate.MultiContentItemsStateHolder
import navigation.Navigator
import org.koin.android.ext.android.inject
import recommended.RecommendedVideo
import targeting.TargetingStore
import tinting.ImageTints
import tracking.ScreenView
import viewlookup.ChildViews

class MultiContentActivity : BaseActivity() {

    private lateinit var binding: ActivityMultiContentBinding

    /**
     * Read on first use, not at creation. A missing extra throws when the fragment is committed or
     * when onError falls back to the web view.
     */
    private val url by lazy {
        intent.extras?.getString("MULTI_CONTENT_URL_EXTRA_KEY")
            ?: throw IllegalArgumentException("url should be passed")
    }

    private val navigator by inject<Navigator>()
    private val multiContentDateStateHolder by lazy { MultiContentItemsStateHolder() }
    private val loadingStateHolder: LoadingStateHolder by lazy { DefaultLoadingStateHolder() }
    /**
     * Retry from the error view repeats the same fetch as onCreate, with the same state holders.
     */
    private val retryClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            multiContentController.fetchItems()
        }
    }
    /**
     * Lazy because it reads binding, so it must not be touched before onCreate assigns binding.
     */
    private val errorStateHolder: ErrorStateHolder by lazy {
        ErrorStateHolder.Builder().apply {
            errorView = DefaultErrorView.Builder().apply {
                lifecycleOwner = this@MultiContentActivity
                containerView = binding.content.root
                buttonOnClickListener = retryClickListener
                screenLabel = ErrorScreenLabel.MULTI_CONTENT
            }.build()
        }.build()
    }

    private val analyticsController by lazy { MultiContentAnalyticsController(Tracker.Factory.create()) }
    private val multiContentController: MultiContentController by lazy {
        val builder = MultiContentController.Builder()
        builder.multiContentDataStateHolder = multiContentDateStateHolder
        val auth = Auth.instance
        // A weak reference keeps the shared auth object from holding this activity alive. It is
        // set when the controller is first built, which is the fetch in onCreate.
        Auth.gidc.activityReference = WeakReference(this@MultiContentActivity)
        builder.auth = auth
        builder.errorStateHolder = errorStateHolder
        builder.loadingStateHolder = loadingStateHolder
        MultiContentController(
            builder.auth,
            builder.multiContentDataStateHolder,
            builder.loadingStateHolder,
            builder.errorStateHolder
        )
    }

    private val multiContentListener by lazy { MultiContentListener() }

    private val recommendationBuilder: RecommendationBuilder by lazy {
        RecommendationBuilder().apply {
            // Eight dp converted to pixels for the card corners. At density 2.0 this gives 16 px.
            val radiusValue = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                this@MultiContentActivity.resources.displayMetrics
            )
            type = 4
            // Adds 100 dp of bottom padding and zeroes top and right padding. At density 3.0 the
            // bottom becomes 300 px.
            addSpaceBottomInDp = { view: RecyclerView ->
                val bottom = view.context.resources.displayMetrics.density * 100
                view.setPadding(view.paddingLeft, 0, 0, bottom.toInt())
            }
            title = { view: TextView ->
                view.text = "Videos recomendados"
            }
            videoViewHolder = VideoCardBuilder().apply {
                roundedCorner = { card: CardView ->
                    card.radius = radiusValue
                }
                progressColorTint = { image: ImageView ->
                    // Tints the indicator, the image or the background, whichever the view supports
                    val target: View = image
                    when (target) {
                        is ProgressBar -> target.indeterminateDrawable.setTint(Color.parseColor("#ff7400"))
                        is ImageView -> ImageTints.setTintList(
                            target,
                            ColorStateList.valueOf(Color.parseColor("#ff7400"))
                        )
                        else -> target.background.setTint(Color.parseColor("#ff7400"))
                    }
                }
            }
            seeMoreButton = SeeMoreButtonBuilder().apply {
                roundedCorner = { card: CardView ->
                    card.radius = radiusValue
                }
            }
            onRecommendedContentClick = { video: RecommendedVideo ->
                navigator.openVideo(this@MultiContentActivity, video.id.toString())
            }
            onSeeMoreClick = {
                navigator.openMoreVideos(this@MultiContentActivity, it.recommendedVideo.link)
            }
        }
    }

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with Commercial.detach in onDestroy.
        Commercial.attach(this)
        val view = layoutInflater.inflate(2131558453, null, false)
        // Binds the layout's views, failing on the first required one that is missing
        var missingId = 2131362001
        if (ChildViews.find(2131362001, view) as FragmentContainerView? != null) {
            missingId = 2131363070
            val stubView = ChildViews.find(2131363070, view)
            if (stubView != null) {
                val stub = stubView as ViewStub
                val content = ErrorStubBinding(stub, stub)
                val progressBar = ChildViews.find(2131363517, view) as ContentLoadingProgressBar?
                if (progressBar != null) {
                    val toolbar = ChildViews.find(2131364517, view) as Toolbar?
                    if (toolbar != null) {
                        val layout = view as CoordinatorLayout
                        binding = ActivityMultiContentBinding(layout, content, progressBar, toolbar)
                        // The layout must be the content view before its toolbar can become the
                        // support action bar.
                        setContentView(layout)
                        setSupportActionBar(binding.toolbar)
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)

                        loadingStateHolder.isLoading.observe(this) { isLoading ->
                            binding.progressBarHorizontal.visibility = if (isLoading) View.VISIBLE else View.GONE
                        }

                        // The fragment factory is replaced on every emission, so fragments
                        // restored after recreation are built with the latest state. Only the
                        // first creation adds a new fragment.
                        multiContentDateStateHolder.items.observe(this) { state ->
                            supportFragmentManager.fragmentFactory =
                                MultiContentFragmentFactory(this@MultiContentActivity, state)

                            // After recreation the fragment manager restores the existing
                            // fragment, so adding another here would stack a second one in the
                            // same container.
                            if (savedInstanceState == null) {
                                TargetingStore.adTargeting = state.adTargeting
                                TargetingStore.loginStatus = "logado"
                                supportFragmentManager.commit {
                                    val fragmentUrl = url
                                    val fragment = MultiContentFragment(
                                        multiContentListener,
                                        GoogleAds.adBuilder(
                                            this@MultiContentActivity,
                                            state.adTargeting
                                        ),
                                        emptyList(),
                                        emptyList(),
                                        recommendationBuilder,
                                        null
                                    )
                                    MultiContentFragment.sharedParameters.putAll(emptyMap())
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
                                    add(2131362001, fragment)
                                }
                            }
                        }

                        // Fetching only after both observers are registered lets the first loading
                        // and items emissions reach them.
                        multiContentController.fetchItems()
                        // Returning here skips the missing-view throw below, which is reached only
                        // when a lookup failed.
                        return
                    }
                    missingId = 2131364517
                } else {
                    missingId = 2131363517
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a video or another screen logs a new screen
        // view.
        analyticsController.tracker.track(ScreenView.MultiContent)
    }

    override fun onDestroy() {
        super.onDestroy()
        Commercial.detach()
    }

    // endregion

    // region BaseActivity

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the back dispatcher, so it behaves like the system
        // back action.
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
            navigator.openVideo(this@MultiContentActivity, id.toString())
        }

        override fun onContentLoaded(multiContent: ContentInfo) {
            Log.d("MultiContent", multiContent.toString())
            // An empty title counts as no title, so the toolbar keeps its current text. The same
            // happens when htmlSpanned returns null.
            val title = multiContent.title.ifEmpty { null }
            if (title != null) {
                title.htmlSpanned()?.let {
                    binding.toolbar.title = it
                }
            }
        }

        override fun onLinkClick(contentName: String) {
            navigator.openContent(this@MultiContentActivity, contentName)
        }

        /**
         * On a load error the activity closes and the same URL opens in a web view instead.
         */
        override fun onError() {
            finish()
            navigator.openWebView(this@MultiContentActivity, url)
        }
    }
}
