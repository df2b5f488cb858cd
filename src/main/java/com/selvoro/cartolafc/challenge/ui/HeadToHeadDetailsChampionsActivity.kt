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
     * The view model is created on first access and receives challengeId, so it must not be
     * touched before the intent is available in onCreate.
     */
    private val viewModel: HeadToHeadDetailsChampionsViewModel by viewModel {
        parametersOf(challengeId)
    }
    val adapter = HeadToHeadHistoryAdapter()
    /**
     * A missing extra falls back to DEFAULT_ID, which is 0.
     */
    private val challengeId by lazy { intent.getIntExtra("EXTRA_ID", DEFAULT_ID) }
    lateinit var view: ProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(2131558441, null, false)

        // Looks up a required child of the inflated layout, failing with its resource name
        fun requireChild(id: Int): View =
            androidx.viewbinding.ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // Views that must exist in the layout but are not kept in the binding
        requireChild(2131362397) as TextView
        val firstText = requireChild(2131362497) as AppCompatTextView
        val secondText = requireChild(2131362498) as AppCompatTextView
        val thirdText = requireChild(2131362500) as AppCompatTextView
        requireChild(2131362523) as ConstraintLayout
        val rankText = requireChild(2131362723) as AppCompatTextView
        val firstProfile = requireChild(2131363211) as CustomViewProfile
        val group = requireChild(2131363298) as Group
        requireChild(2131363300) as AppCompatTextView
        val secondProfile = requireChild(2131363423) as CustomViewProfile
        val list = requireChild(2131363950) as RecyclerView
        requireChild(2131364080) as ScrollView
        val toolbar = requireChild(2131364396) as Toolbar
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
        // The layout must be the content view before the toolbar inside it is made the action bar.
        setContentView(rootLayout)
        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        view.position.setOnClickListener {
            finish()
        }
        view.teamList.setLayoutManager(LinearLayoutManager(view.teamList.context))
        view.teamList.setAdapter(adapter)
        // The observers are registered after this call starts, but LiveData hands its latest value
        // to a new active observer, so a result that arrives first is still shown.
        launch {
            viewModel.getHeadToHeadChampions()
        }
        viewModel.champions.observe(this, ChampionsDetailsObserver(this, 0))
        viewModel.isLoading.observe(this, InviteVisibilityObserver(this, 0))
    }

    override fun createViewModel() = viewModel

    companion object {
        const val DEFAULT_ID = 0

        @JvmStatic
        fun bindProfile(
            profile: CustomViewProfile,
            teamInfoEntity: TeamInfoEntity?
        ) {
            // A null team leaves the profile view with whatever it already showed.
            if (teamInfoEntity != null) {
                profile.title = teamInfoEntity.name
                profile.description = teamInfoEntity.playerName
                profile.shield = teamInfoEntity.shieldPicture
                profile.photo = teamInfoEntity.profilePicture
                profile.biggerMode = true
                // Called only after every field is set, so the view is drawn from the complete
                // team data.
                profile.bindViews()
            }
        }
    }
}
