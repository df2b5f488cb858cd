/*
 * Builds a ranking-change screen. onCreate inflates the layout and checks that each required child
 * is present, then wires an error view, a presenter, a cache-backed ranking repository and a
 * controller. It starts the first fetch and then observes three presenter LiveData values. The
 * static bindRanking fills a loaded model into the views, runs the ranking layout's final-state
 * animation and, once the layout invokes its end block, reveals the laurels, the result icon and
 * the dismiss handler. Sharing draws the content layout into a bitmap, inserts it into MediaStore,
 * hands the returned string to the navigator and tracks a sharing event. binding must be assigned
 * before bindRanking or any observer reads it, and controller must be assigned before a retry
 * click.
 */
package com.selvoro.cartolafc.minelia.ranking.change.view

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import auth.activity.ObdeRixResumeActivity
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.challenge.ui.MultiObserver
import com.selvoro.cartolafc.customization.crest.CrestClickListener
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.extensions.ViewExtensions
import com.selvoro.cartolafc.league.registration.view.RegistrationResultObserver
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.minelia.ranking.change.controller.TalmeRoController
import com.selvoro.cartolafc.minelia.ranking.change.controller.TalmeRoView
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import app.binding3.TalmeRoBinding
import knockout.DialogClickListener
import app.analytics.Event2
import com.selvoro.cartolafc.common.ImageLoader
import com.selvoro.cartolafc.ranking.Ranking
import java.lang.ref.WeakReference
import java.util.Locale
import app.ui.ClickDispatcher
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import ranking.RankingCachePolicy
import app.talmero.presenter.TalmeRoPresenter
import callbacks2.RoundSeenRepository
import app.route.Route
import cache.storage.CacheStorageAdapter
import compat.ContextColors
import tracking.holder.TrackerHolder

class TalmeRoActivity : ObdeRixResumeActivity() {

    /**
     * Injected by Koin on first access, not at construction.
     */
    private val shareHelper: AppNavigator by inject()

    /**
     * Built on first use; the builder only carries the tracker into the TrackerHolder constructor.
     */
    private val analyticsController: TrackerHolder by lazy {
        val builder = TrackerHolder.TrackerHolderBuilder()
        builder.tracker = Tracker.Factory.getTracker()
        TrackerHolder(builder.tracker)
    }
    /**
     * Created on first access while the error view is built in onCreate; the listener reads
     * controller only at click time, and controller is assigned later in the same onCreate.
     */
    private val errorViewRetryClickListener: View.OnClickListener by lazy { RetryClickListener(this) }
    /**
     * These handlers are constructed with the activity before onCreate runs, so their constructors
     * must not read binding or controller, which are set only in onCreate.
     */
    val stateObserver: MultiObserver = MultiObserver(this, 2)
    val progressObserver: ProgressVisibilityObserver = ProgressVisibilityObserver(this)
    val itemsObserver: RegistrationResultObserver = RegistrationResultObserver(this, 1)
    val shareClickListener = ClickDispatcher(this, 1)
    val dismissClickListener: CrestClickListener = CrestClickListener(this, 2)

    lateinit var presenter: TalmeRoPresenter

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, which
     * also applies to bindRanking and every observer.
     */
    lateinit var binding: TalmeRoBinding
    /**
     * Internal so RetryClickListener in the same module can call fetchItems on it.
     */
    internal lateinit var controller: TalmeRoController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root is cast to NestedScrollView when the binding is built,
        // so the layout's root must be one or a ClassCastException follows.
        val view = layoutInflater.inflate(R.layout.activity_talme_ro, null, false)

        // Looks up a required child of the inflated layout and fails with its resource name when absent
        fun <T : View> requireChild(id: Int): T {
            // The cast to T is unchecked, so a view of the wrong type fails with
            // ClassCastException where the result is assigned, not here.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val actionButton = requireChild<Button>(R.id.talme_ro_action_button)
        val leadIcon = requireChild<ImageView>(R.id.talme_ro_lead_icon)
        val detailGroup = requireChild<Group>(R.id.talme_ro_detail_group)
        val detailIcon = requireChild<ImageView>(R.id.comparisonCrest)
        // Looked up only to enforce that it exists; the result is not kept in the binding.
        requireChild<TextView>(R.id.actives_league_content)
        val resultGroup = requireChild<Group>(R.id.talme_ro_result_group)
        val resultIcon = requireChild<ImageView>(R.id.substitute_empty_icon)
        val badgeIcon = requireChild<ImageView>(R.id.talme_ro_share_icon)
        val avatarIcon = requireChild<ImageView>(R.id.talme_ro_laurels)
        val progressBar = requireChild<ContentLoadingProgressBar>(R.id.profile_loading)
        val closeIcon = requireChild<ImageView>(R.id.talme_ro_close_icon)
        val talmeRoLayout = requireChild<AnimatedTalmeRoLayout>(R.id.talme_ro_rankings)
        val titleText = requireChild<TextView>(R.id.talme_ro_title)
        val subtitleText = requireChild<TextView>(R.id.talme_ro_subtitle)
        val rootLayout = requireChild<ConstraintLayout>(R.id.talme_ro_content)
        val footerText = requireChild<TextView>(R.id.teamName)
        // Arguments are positional and must follow TalmeRoBinding's constructor order.
        binding = TalmeRoBinding(view as NestedScrollView, actionButton, leadIcon, detailGroup,
            detailIcon, resultGroup, resultIcon, badgeIcon, avatarIcon, progressBar, closeIcon,
            talmeRoLayout, titleText, subtitleText, rootLayout, footerText)
        // Must come before the findViewById below, because errorStateStub is searched in the
        // activity's content view.
        setContentView(binding.root)

        val errorView = DefaultErrorView.Builder().apply {
            activity = this@TalmeRoActivity
            stub = findViewById<ViewStub>(R.id.errorStateStub)
            listener = errorViewRetryClickListener
        }.build()
        TalmeRoView.TalmeRoCallbacks()
        // The same error view instance fills all three presenter parameters.
        presenter = TalmeRoPresenter(errorView,
            errorView,
            errorView)
        // WeakReference lets Auth.gidc point at this activity without keeping it from being
        // garbage collected.
        val presenterSession = TalmeRoController.PresenterSession().apply {
            this.presenter = this@TalmeRoActivity.presenter
            val auth = Auth.instance
            Auth.gidc.activity = WeakReference(this@TalmeRoActivity)
            this.session = auth
        }

        // Throws IllegalStateException when AppDatabase.instance is null, so the Application must
        // initialize the database before this screen opens.
        val cache = CacheFlow.CacheFlowBuilder<List<Ranking>>().apply {
            datePicker = CacheClock
            val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            repository = CacheStorageAdapter(database.getTeamDao())
            serializer = RankingCachePolicy
        }.build()
        val rankingService = RankingServiceImpl(ElravexAPI.rankingServiceAPI)
        val rankingRepository = RankingRepositoryImpl(cache, rankingService)
        // The line-up repository takes the Auth instance stored in the presenter session as its
        // provider.
        val lineUpRepository = LineUpRepository.Factory().apply {
            provider = presenterSession.session
        }.create()
        controller = TalmeRoController(rankingRepository,
            lineUpRepository,
            MarketStatusRepository.Factory.getInstance(),
            presenterSession.presenter,
            RoundSeenRepository((AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getRoundDao())
        )
        // The fetch starts before the observers below are attached; LiveData hands an observer the
        // latest value once it becomes active, so a result that arrives early is still delivered.
        controller.fetchItems()

        presenter.viewState.observe(this, itemsObserver)
        presenter.loading.observe(this, stateObserver)
        presenter.rankingSubmitting.observe(this, progressObserver)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Shares only for this request code when the first result is a grant; an empty
        // grantResults array, as in a cancelled request, is skipped. NO_FLAGS serves as index 0.
        if (requestCode == RC_SHARE_RANKING && grantResults.isNotEmpty() && grantResults[NO_FLAGS] == PackageManager.PERMISSION_GRANTED) {
            captureAndShare()
        }
    }

    fun captureAndShare() {
        // Any exception in capture or insert ends in the toast. A null string from insertImage
        // fails the non-null parameter check of shareRankingImage and lands there too.
        try {
            val bitmap = captureBitmap()
            shareRankingImage(
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Elravex - Ranking", ""))
        } catch (exception: Exception) {
            Toast.makeText(this, "Não foi possível gerar a imagem", Toast.LENGTH_SHORT).show()
        }
    }

    fun captureBitmap(): Bitmap {
        // The result group is hidden and the close icon shown only for the snapshot. Both are
        // reset before returning, and the close icon goes back to INVISIBLE whatever it was
        // before.
        binding.resultGroup.visibility = View.INVISIBLE
        binding.closeIcon.visibility = View.VISIBLE
        val bitmap = ViewExtensions.drawViewGroup(binding.rootLayout)
        binding.resultGroup.visibility = View.VISIBLE
        binding.closeIcon.visibility = View.INVISIBLE
        return bitmap
    }

    /**
     * imageUrl is the string that MediaStore.insertImage returned for the saved bitmap.
     */
    fun shareRankingImage(imageUrl: String) {
        shareHelper.openActivityWithTwoStrings(this, imageUrl, "Compartilhe o seu ranking")
        val analytics = analyticsController
        // bindRanking sets the tag to the ranking name; before binding, or with a tag that is not
        // a String, the label is empty.
        val rankingTag = binding.titleText.tag as? String ?: ""
        val event = Event2.Builder().apply {
            category = Category.SHARING.value
            action = Action.NEW_RANKING.value
            // Locale.ROOT keeps the lowercasing independent of the device locale.
            label = rankingTag.lowercase(Locale.ROOT)
        }.build()
        analytics.tracker.trackAction(event)
    }

    companion object {
        const val NO_FLAGS = 0
        /**
         * Only permission results carrying this code trigger a share.
         */
        private const val RC_SHARE_RANKING = 4422

        @JvmStatic
        fun bindRanking(activity: TalmeRoActivity, model: TalmeRoViewModel) {
            val binding = activity.binding
            with(binding.detailIcon) {
                ImageLoader.downloadImage(model.crestUrl,
                    ContextColors.getDrawable(activity, model.crestPlaceholderResId), this)
            }
            with(binding.footerText) {
                text = model.teamName
            }
            with(binding.leadIcon) {
                // A new DialogClickListener is created on every bind.
                setOnClickListener(DialogClickListener(activity, 1))
            }
            with(binding.badgeIcon) {
                setOnClickListener(activity.shareClickListener)
            }
            with(binding.titleText) {
                text = model.title
                contentDescription = model.titleAccessibility
                tag = model.rankingName
            }
            with(binding.subtitleText) {
                text = model.seasonText
            }
            with(binding.actionButton) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // e.g. "#1A2B3C" parses but "blue-ish" does not.
                setBackgroundColor(Color.parseColor(model.buttonColor))
            }
            with(binding.talmeRoLayout) {
                // The action button gets the dismiss listener only when the ranking layout invokes
                // this block; until then it keeps whatever listener it had.
                val onAnimationEnd = {
                    with(activity.binding.avatarIcon) {
                        setImageResource(model.laurelsResId)
                        setColorFilter(Color.parseColor(model.laurelsColor))
                        startAnimation(AnimationUtils.loadAnimation(context,
                            R.anim.zoomout_to_fill_with_overshoot_medium))
                    }
                    with(activity.binding.resultIcon) {
                        // A null iconResId leaves the result icon unchanged and unanimated.
                        model.iconResId?.let {
                            setImageResource(it)
                            startAnimation(AnimationUtils.loadAnimation(context,
                                R.anim.jackinthebox_in))
                        }
                    }
                    with(activity.binding.actionButton) {
                        setOnClickListener(activity.dismissClickListener)
                    }
                }
                // The layout receives the ranking resources, the start and end indexes and the
                // block to invoke when it finishes.
                setFinalState(model.rankingResIds, onAnimationEnd, model.fromIndex,
                    model.toIndex)
            }
            val analytics = activity.analyticsController
            // The page route uses the lowercased ranking name, e.g. "Ouro" tracks
            // "#!/novo-nivel/ouro".
            analytics.tracker.trackEvent(
                Route.Page("#!/novo-nivel/" + model.rankingName.lowercase(Locale.ROOT)))
        }
    }

}
