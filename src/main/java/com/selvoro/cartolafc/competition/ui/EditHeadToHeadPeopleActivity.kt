/*
 * Hosts a people-picking fragment for one slot of a head-to-head and saves a changed selection
 * through the view model. The route path gives the head-to-head id, which keys the view model,
 * plus the person type and position that address the slot. When the head-to-head first loads, the
 * slot's current team id is recorded once as oldId. On done, the current selection is compared
 * with oldId and, if it differs, replaceParticipant is called. Success sets a result and finishes;
 * failure or a back press writes oldId back as the selected team.
 */
package com.selvoro.cartolafc.competition.ui

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.Transformations
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.viewmodel.PickPeopleViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.HeadToHeadEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditHeadToHeadPeopleActivity : BaseActivity() {

    /**
     * Falls back to default RouteDetails when path is null or yields nothing, so the view model
     * and slot lookups still receive values.
     */
    private val routeDetails: CompetitionsRoute.RouteDetails by lazyUIUnsafe {
        path?.let {
            CompetitionsRoute.extractRouteDetails(it)
        } ?: CompetitionsRoute.RouteDetails()
    }

    override val baseViewModel: PickPeopleViewModel by viewModel { parametersOf(routeDetails.id) }

    private var headToHeadEntity: HeadToHeadEntity? = null

    // Team id selected before editing; restored on back press or when saving fails.
    private var oldId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_head_to_head)
        setupToolbar()
        setupFragment()

        launch {
            val headToHeadLiveData = baseViewModel.getById(routeDetails.id)
            headToHeadLiveData.observe(this@EditHeadToHeadPeopleActivity, Observer {
                headToHeadEntity = it
                // oldId is only filled while it is still null, so later emissions of the
                // head-to-head don't move the baseline used for comparison and restore.
                oldId ?: run {
                    runBlocking {
                        extractId().observeOnce {
                            oldId = it
                        }
                    }
                }
            })
        }
    }

    /**
     * Maps a null current team id to -1, so an empty slot reads as -1 instead of null.
     */
    private suspend fun extractId(): LiveData<Int> =
            Transformations.map(
                    baseViewModel.getCurrentTeamID(routeDetails.personType, routeDetails.position)) {
                it ?: -1
            }

    override fun handleDone() {
        launch {
            // Nothing is saved until the head-to-head has been loaded by the observer in onCreate.
            if (headToHeadEntity == null) {
                return@launch
            }

            extractId().observeOnce {
                val oldId = this@EditHeadToHeadPeopleActivity.oldId
                // An unchanged selection, for example oldId 7 and current 7, returns without
                // saving or finishing.
                if (it == null || it == oldId) {
                    return@observeOnce
                }

                this@EditHeadToHeadPeopleActivity.launch {
                    // A missing oldId is passed as -1, the same value extractId reports for an
                    // empty slot.
                    if (baseViewModel.replaceParticipant(routeDetails.personType, routeDetails.position, oldId
                                    ?: -1, it)) {
                        baseViewModel.displayMessage(getString(R.string.head_to_head_saved))
                        setResult(4129)
                        finish()
                    } else {
                        baseViewModel.displayError(getString(R.string.generic_error))
                        restoreOriginalId()
                    }
                }
            }
        }
    }

    /**
     * Writes the recorded team back as the slot's selection, and does nothing if oldId was never
     * captured.
     */
    private fun restoreOriginalId(): Job = launch {
        oldId?.let {
            baseViewModel.setSelectedTeam(routeDetails.personType, routeDetails.position, it)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title)
    }

    private fun setupFragment() {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment, PickPeopleFragment().apply {
                    arguments = Bundle().apply {
                        // Passes the activity's route path to the fragment under the url_path key.
                        putString("url_path", path)
                    }
                })
                .commit()
    }

    override fun onBackPressed() {
        // The restore is launched and not awaited, so back navigation goes ahead without waiting
        // for it to finish.
        restoreOriginalId()
        super.onBackPressed()
    }
}
