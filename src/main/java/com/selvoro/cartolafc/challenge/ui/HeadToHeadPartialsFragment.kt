/*
 * Shows a head-to-head challenge's partial scores. onCreateView inflates the layout, checks that
 * each required child exists and packs the views into a ScrollListBinding kept in the binding
 * field. onViewCreated then connects the history list to the adapter, starts the load for the
 * challenge id and observes the view model's result and loading data. The binding helpers fill or
 * fade the profile, score and total views from team data, and each skips any view passed as null.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.sponsor.leave.SponsorClickListener
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.ui.view.HeadToHeadHistoryAdapter
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadPartialsViewModel
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.view.CustomTextColorView
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import kotlinx.coroutines.launch
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.team.Squad
import app.team.TeamInfoEntity
import app.viewbinding.ScrollListBinding
import app.viewbinding.ProfileHeaderBinding

class HeadToHeadPartialsFragment : BaseFragment() {

    companion object {
        /**
         * Bundle.getInt already returns 0 for a missing "EXTRA_ID" key, so this fallback only
         * applies when the fragment has no arguments at all.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun resetProfile(customProfile: CustomViewProfile?, pointsView: AppCompatTextView?) {
            customProfile?.setBackgroundResource(R.drawable.challenge_bg)
            customProfile?.setAlpha(1.0f)
            pointsView?.alpha = 1.0f
        }

        @JvmStatic
        fun dimProfile(customProfile: CustomViewProfile?, pointsView: AppCompatTextView?) {
            customProfile?.background = null
            customProfile?.setAlpha(0.2f)
            pointsView?.alpha = 0.2f
        }
    }

    private val viewModel: HeadToHeadPartialsViewModel by viewModel()
    /**
     * Lazy, so the arguments are read on first use inside onViewCreated, when the fragment is
     * attached, rather than at construction.
     */
    private val challengeId by lazy { arguments?.getInt("EXTRA_ID") ?: DEFAULT_VALUE }


    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to each
     * new recycler in onViewCreated.
     */
    val adapter: HeadToHeadHistoryAdapter = HeadToHeadHistoryAdapter()
    val service: AppNavigator by inject()
    /**
     * Null until onCreateView assigns it; every access below uses safe calls.
     */
    var binding: ScrollListBinding? = null

    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * The fields are assigned before bindViews so that the refresh displays the new values. The
     * click listener gets this team and the fragment.
     */
    fun bindProfile(profile: CustomViewProfile?, teamInfo: TeamInfoEntity) {
        profile?.title = teamInfo.playerName
        profile?.description = teamInfo.name
        profile?.shield = teamInfo.shieldPicture
        profile?.photo = teamInfo.profilePicture
        profile?.bindViews()
        profile?.setOnClickListener(HeadToHeadPartialsClickListener(teamInfo, this))
    }

    /**
     * With score 5 the view becomes visible and shows the partials_scored_athletes string
     * formatted with 5. With null it is GONE and takes no layout space.
     */
    fun bindScore(view: AppCompatTextView?, score: Int?) {
        if (score != null) {
            view?.visibility = View.VISIBLE
            view?.text = getString(R.string.partials_scored_athletes, score)
        } else {
            view?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_head_to_head_partials, container, false)
        // Every required child is looked up in order; the first missing one aborts with its id
        val firstText = ViewBindings.findChildViewById(view, R.id.champions_date_and_rule) as AppCompatTextView? ?: throw missingView(view, R.id.champions_date_and_rule)
        val secondText = ViewBindings.findChildViewById(view, R.id.champions_description) as AppCompatTextView? ?: throw missingView(view, R.id.champions_description)
        val thirdText = ViewBindings.findChildViewById(view, R.id.champions_title) as AppCompatTextView? ?: throw missingView(view, R.id.champions_title)
        val fourthText = ViewBindings.findChildViewById(view, R.id.partials_current_round) as AppCompatTextView? ?: throw missingView(view, R.id.partials_current_round)
        val nameView = ViewBindings.findChildViewById(view, R.id.partials_details) as AppCompatTextView? ?: throw missingView(view, R.id.partials_details)
        // Looked up only to fail fast if the guideline is missing; it is not passed into the
        // binding.
        ViewBindings.findChildViewById(view, R.id.partials_guideline) as Guideline? ?: throw missingView(view, R.id.partials_guideline)
        val headerView: View = ViewBindings.findChildViewById(view, R.id.partials_profile_header) ?: throw missingView(view, R.id.partials_profile_header)
        // The header child is bound as its own nested binding, reached later through
        // profileHeader.
        val headerLayout = ProfileHeaderBinding.bind(headerView)
        val contentGroup = ViewBindings.findChildViewById(view, R.id.champions_history_group) as Group? ?: throw missingView(view, R.id.champions_history_group)
        // Checked for presence only, like the guideline and the athlete_score_h image below.
        ViewBindings.findChildViewById(view, R.id.champions_history_title) as AppCompatTextView? ?: throw missingView(view, R.id.champions_history_title)
        val firstScore = ViewBindings.findChildViewById(view, R.id.partials_partner_points) as CustomTextColorView? ?: throw missingView(view, R.id.partials_partner_points)
        val firstScoreLabel = ViewBindings.findChildViewById(view, R.id.partials_partner_score) as AppCompatTextView? ?: throw missingView(view, R.id.partials_partner_score)
        val secondScore = ViewBindings.findChildViewById(view, R.id.partials_opponent_points) as CustomTextColorView? ?: throw missingView(view, R.id.partials_opponent_points)
        val secondScoreLabel = ViewBindings.findChildViewById(view, R.id.partials_opponent_score) as AppCompatTextView? ?: throw missingView(view, R.id.partials_opponent_score)
        val recycler = ViewBindings.findChildViewById(view, R.id.champions_history) as RecyclerView? ?: throw missingView(view, R.id.champions_history)
        ViewBindings.findChildViewById(view, R.id.athlete_score_h) as AppCompatImageView? ?: throw missingView(view, R.id.athlete_score_h)
        // The layout root must be a NestedScrollView, otherwise this cast throws
        // ClassCastException.
        val root = view as NestedScrollView
        // Arguments are positional, so their order must match the ScrollListBinding constructor.
        binding = ScrollListBinding(
            root, firstText, secondText, thirdText, fourthText, nameView, headerLayout,
            contentGroup, firstScore, firstScoreLabel, secondScore, secondScoreLabel, recycler
        )
        return root
    }

    /**
     * The message uses the full resource name, such as package:id/champions_title, so a crash
     * report shows which view is absent.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached to the binding's infoView.
        binding?.infoView?.setOnClickListener(
            SponsorClickListener(
                this,
                1
            )
        )

        // With nested scrolling off, the list scrolls together with the outer NestedScrollView
        // instead of separately.
        binding?.recycler?.isNestedScrollingEnabled = false
        binding?.recycler?.layoutManager = LinearLayoutManager(context)
        binding?.recycler?.adapter = adapter

        // The fetch runs in a coroutine, so onViewCreated returns without waiting for it.
        launch {
            viewModel.getHeadToHeadPartialsById(challengeId)
        }

        // Tied to viewLifecycleOwner, so observers stop when the view is destroyed and are not
        // stacked when the view is recreated.
        viewModel.result.observe(viewLifecycleOwner, HeadToHeadPartialsObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, PartialsObserver(this, 0))

        // These four header views are forced visible every time the view is created.
        binding?.profileHeader?.avatar?.visibility = View.VISIBLE
        binding?.profileHeader?.title?.visibility = View.VISIBLE
        binding?.profileHeader?.avatar3?.visibility = View.VISIBLE
        binding?.profileHeader?.value3?.visibility = View.VISIBLE
    }

    fun bindTotalScore(teamPointsView: CustomTextColorView?, squad: Squad) {
        // Sum of the participants' points; stays null when no participant has points
        val filteredList = squad.participantList?.mapNotNull { it.teamInfo.points?.toDouble() }
        // Example: points 10, null and 7.5 map to [10.0, 7.5] and reduce to 17.5. An empty list or
        // a null participantList leaves score null.
        val score = filteredList?.reduceOrNull { total, next -> total + next }
        // A null score shows the default_unset_value string instead. A null view matches neither
        // branch in effect, because the safe call does nothing.
        if (score != null && teamPointsView != null) {
            teamPointsView.setFormattedValue(score, getString(R.string.global_points_label))
        } else {
            teamPointsView?.setDefaultValue(R.string.default_unset_value)
        }
    }
}
