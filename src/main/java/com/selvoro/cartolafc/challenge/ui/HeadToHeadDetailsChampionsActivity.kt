/*
 * Shows the detail screen of a head-to-head champions challenge. onCreate inflates the layout,
 * looks up each required child by id and wraps the needed ones in a ProfileBinding. It then sets
 * up the toolbar, a close click and the history list. Loading starts through the view model in a
 * coroutine, and the view model's champions and isLoading data are watched by observer objects
 * that receive this activity. bindProfile fills a CustomViewProfile from a TeamInfoEntity and does
 * nothing for null.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.challenge.ui.view.HeadToHeadHistoryAdapter
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadDetailsChampionsViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.team.TeamInfoEntity
import app.viewbinding.ProfileBinding

class HeadToHeadDetailsChampionsActivity : BaseActivity() {

    /**
     * The view model is created lazily with challengeId as its parameter, so the intent extra is
     * first read when viewModel is first used.
     */
    private val viewModel: HeadToHeadDetailsChampionsViewModel by viewModel {
        parametersOf(challengeId)
    }
    val adapter = HeadToHeadHistoryAdapter()
    /**
     * If the intent has no "EXTRA_ID" extra, the id falls back to DEFAULT_ID, which is 0.
     */
    private val challengeId by lazy { intent.getIntExtra("EXTRA_ID", DEFAULT_ID) }
    lateinit var view: ProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, and its root is handed to setContentView below.
        val root = layoutInflater.inflate(R.layout.activity_head_to_head_champions, null, false)

        // Looks up a required child of the inflated layout, failing with its resource name
        fun requireChild(id: Int): View =
            androidx.viewbinding.ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // Views that must exist in the layout but are not kept in the binding
        requireChild(R.id.champions_label) as TextView
        val firstText = requireChild(R.id.champions_date_and_rule) as AppCompatTextView
        val secondText = requireChild(R.id.champions_description) as AppCompatTextView
        val thirdText = requireChild(R.id.champions_title) as AppCompatTextView
        requireChild(R.id.champions_content) as ConstraintLayout
        val rankText = requireChild(R.id.champions_close) as AppCompatTextView
        val firstProfile = requireChild(R.id.champions_leader) as CustomViewProfile
        val group = requireChild(R.id.champions_history_group) as Group
        requireChild(R.id.champions_history_title) as AppCompatTextView
        val secondProfile = requireChild(R.id.champions_partner) as CustomViewProfile
        val list = requireChild(R.id.champions_history) as RecyclerView
        requireChild(R.id.champions_scroll) as ScrollView
        val toolbar = requireChild(R.id.screen_toolbar) as Toolbar
        // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        val rootLayout = root as LinearLayoutCompat
        view = ProfileBinding(
            rootLayout,
            firstText,
            secondText,
            thirdText,
            rankText,
            firstProfile,
            group,
            secondProfile,
            list,
            toolbar
        )
        setContentView(rootLayout)
        // The toolbar must be set as the action bar first, or supportActionBar is null and the up
        // button is never enabled.
        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A click on the view bound as position closes the screen.
        view.position.setOnClickListener {
            finish()
        }
        view.teamList.setLayoutManager(LinearLayoutManager(view.teamList.context))
        view.teamList.setAdapter(adapter)
        // Loading runs in a coroutine, so onCreate returns without waiting for it, and results
        // reach the views only through the observers below.
        launch {
            viewModel.getHeadToHeadChampions()
        }
        viewModel.champions.observe(this, ChampionsDetailsObserver(this, 0))
        viewModel.isLoading.observe(this, InviteVisibilityObserver(this, 0))
    }

    /**
     * Returns the same lazily created view model used in onCreate.
     */
    override fun createViewModel() = viewModel

    companion object {
        const val DEFAULT_ID = 0

        @JvmStatic
        fun bindProfile(
            profile: CustomViewProfile,
            teamInfoEntity: TeamInfoEntity?
        ) {
            // For a null entity the profile keeps whatever it showed before.
            if (teamInfoEntity != null) {
                profile.title = teamInfoEntity.name
                profile.description = teamInfoEntity.playerName
                profile.shield = teamInfoEntity.shieldPicture
                profile.photo = teamInfoEntity.profilePicture
                profile.biggerMode = true
                // bindViews runs after every property is set, so the view is drawn with all the
                // new values.
                profile.bindViews()
            }
        }
    }
}
