/*
 * Runs a four-step wizard for creating a head-to-head challenge: a form page, a friend picker
 * page, an opponent picker page and a details page, all shown in a view pager. The pages move
 * forward through the PairSelectionCallback confirm and dismiss hooks and through handleDone. Back
 * navigation steps the pager back one page before it leaves the screen. On the last page, the
 * cached draft stored under DEFAULT_ID is read once and an analytics event is tracked. The draft
 * is then saved remotely, and on success the challenges cache is cleared, RESULT_DONE is set and
 * the activity finishes.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import android.widget.TextView
import app.analytics.Event2
import compat.ContextColors
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.exception.ChallengeOffensiveTextException
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.ui.entity.PersonType
import com.selvoro.cartolafc.challenge.ui.view.FragmentListPagerAdapter
import com.selvoro.cartolafc.challenge.viewmodel.CreateHeadToHeadViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.ErrorAction
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewbinding.StepsScreenBinding

class CreateHeadToHeadActivity : BaseActivity(), PairSelectionCallback {

    private val viewModel by viewModel<CreateHeadToHeadViewModel>()
    /**
     * Created on first use, which only happens when the last page saves a draft.
     */
    private val analyticsTracker: Tracker by lazy { Tracker.Factory.getTracker() }

    lateinit var viewBinding: StepsScreenBinding

    /**
     * Assigned inside the coroutine started in onCreate. handleDone reads its fragment count, so
     * calling handleDone before that coroutine runs throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPagerAdapter: FragmentListPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = StepsScreenBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeActionContentDescription(R.string.abc_action_bar_up_description)
        title = getString(R.string.create_head_to_head_title)

        // The creation cache is cleared first, and the pages are built only after that, in the
        // same coroutine.
        launch {
            createViewModel().clearCreationCache()

            // The list order sets the step order: index 0 is the form, 1 friends, 2 opponents and
            // 3 details. handleDone treats the last index as the save step.
            val fragments = listOf<BaseFragment>(
                HeadToHeadFormFragment.newInstance(
                    DEFAULT_ID,
                    OperationType.ADD
                ),
                PickPeopleFragment.newInstance(
                    DEFAULT_ID,
                    PersonType.FRIEND,
                    OperationType.ADD,
                    0
                ),
                PickPeopleFragment.newInstance(
                    DEFAULT_ID,
                    PersonType.OPPONENT,
                    OperationType.ADD,
                    0
                ),
                HeadToHeadDetailsFragment.newInstance(DEFAULT_ID, OperationType.UNKNOWN)
            )
            viewPagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
            viewBinding.viewPager.adapter = viewPagerAdapter
            viewBinding.viewPager.addOnPageChangeListener(HeadToHeadPageListener(this@CreateHeadToHeadActivity))
        }

        viewBinding.stepIndicator.contentDescription = getString(R.string.acessibility_steps_instructions)
        viewBinding.stepIndicator.setOnClickListener(HeadToHeadClickListener(this, 0))
    }

    override fun createViewModel(): CreateHeadToHeadViewModel {
        return viewModel
    }

    override fun onConfirm() {
        // Advances exactly one page, with no check against the page count here.
        viewBinding.viewPager.currentItem = viewBinding.viewPager.currentItem + 1
    }

    override fun onDismiss() {
        handleDone()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // From page 2 this goes to page 1. Only on page 0 does the activity close, sliding out to
        // the bottom.
        if (viewBinding.viewPager.currentItem > 0)
            viewBinding.viewPager.currentItem = viewBinding.viewPager.currentItem - 1
        else {
            super.onBackPressed()
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
        }
    }

    fun handleDone() {
        // With four pages, pages 0 to 2 advance and only page 3 (size 4 minus 1) starts the save.
        if (viewBinding.viewPager.currentItem < viewPagerAdapter.fragments.size - 1) {
            viewBinding.viewPager.currentItem = viewBinding.viewPager.currentItem + 1
        } else {
            launch {
                // Reads the draft under DEFAULT_ID and observes it once. A null draft does
                // nothing, so the screen stays open.
                createViewModel().saveLoadDelegate.getById(DEFAULT_ID, true)
                    .observeOnce { headToHead ->
                        headToHead?.let {
                            // The save is stored in errorAction and then invoked at the end of
                            // this block, after tracking.
                            errorAction = ErrorAction {
                                // The save runs in a coroutine on the activity scope, so the
                                // main thread is not held while it waits. The cache clear on IO
                                // finishes before setResult and finish.
                                this@CreateHeadToHeadActivity.launch {
                                    try {
                                        // A false result posts the failure alert and keeps the
                                        // wizard open on the last page.
                                        if (createViewModel().saveLoadDelegate.saveChangesRemotely(it)) {
                                            withContext(Dispatchers.IO) {
                                                val auth = Auth.AuthHolder.instance
                                                // The sign-in provider keeps a weak reference to the current screen
                                                Auth.AuthHolder.gidc.activityReference =
                                                    WeakReference(this@CreateHeadToHeadActivity)
                                                // Builds a repository that uses the current auth
                                                // instance and clears its cache before the result is
                                                // returned.
                                                ChallengesRepository.Factory()
                                                    .apply { this.auth = auth }
                                                    .create()
                                                    .clearCache()
                                            }
                                            // The success message is sent through the view model's
                                            // postError channel.
                                            createViewModel().postError(getString(R.string.challenge_creation_success_message))
                                            setResult(RESULT_DONE)
                                            finish()
                                        } else {
                                            createViewModel().postAlert(getString(R.string.failure))
                                        }
                                    } catch (exception: ChallengeOffensiveTextException) {
                                        val snackbar = Snackbar.make(
                                            viewBinding.root,
                                            exception.errorMessage,
                                            Snackbar.LENGTH_LONG
                                        )
                                        // Lets the snackbar show up to five lines, so a long
                                        // rejection message has room to display.
                                        snackbar.view.findViewById<TextView>(MaterialR.id.snackbar_text).maxLines = 5
                                        snackbar
                                            .setBackgroundTint(
                                                ContextColors.getColor(
                                                    this@CreateHeadToHeadActivity,
                                                    R.color.error_snackbar_color
                                                )
                                            )
                                            .show()
                                    }
                                }
                            }

                            // Tracking runs before errorAction is invoked, so the event is sent
                            // whether or not the save later succeeds.
                            analyticsTracker.trackAction(
                                Event2.Builder().apply {
                                    category = Category.COMPETITIONS.value
                                    action = Action.CREATE_HEAD_TO_HEAD.value
                                    // A rule of 4 is labelled THREE_ROUNDS. Any other value, for
                                    // example 1, is labelled ONE_ROUND.
                                    label = if (it.rule == FINAL_ROUND_RULE) Label.THREE_ROUNDS.toString() else Label.ONE_ROUND.toString()
                                }.build()
                            )

                            errorAction?.invoke()
                        }
                    }
            }
        }
    }

    companion object {
        /**
         * The id under which the pages and the save step share the draft being created.
         */
        const val DEFAULT_ID = 0
        /**
         * Result code set just before finish() after a successful save.
         */
        const val RESULT_DONE = 1023
        const val FINAL_ROUND_RULE = 4
    }
}
