/*
 * Hosts a PickPeopleFragment in edit mode for one participant slot of a head-to-head challenge and
 * handles the confirmed pick. Once the session loads, the slot's current team id is read once and
 * kept as originalId. On confirm, the activity waits for the slot's id to differ from that value.
 * It then either alerts that the owner's team was picked or asks the view model to replace the
 * participant. Success clears the repository cache, sets a result and finishes; failure, like
 * pressing back, writes originalId back to the slot.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.ui.entity.PersonType
import com.selvoro.cartolafc.challenge.viewmodel.PickPeopleViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.observeOnce
import app.viewbinding.ToolbarLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.team.HeadToHeadEntity
import java.lang.ref.WeakReference

class EditHeadToHeadPeopleActivity : BaseActivity(), PairSelectionCallback {

    /**
     * challengeId is lazy, so the intent extra is read when the view model is first built.
     */
    private val viewModel: PickPeopleViewModel by viewModel { parametersOf(challengeId, false) }

    override fun createViewModel() = viewModel

    /**
     * Missing int extras fall back to UNSET_ID (0); a missing person type extra makes the cast
     * throw.
     */
    private val challengeId: Int by lazy { intent.getIntExtra("EXTRA_ID", UNSET_ID) }
    private val personType: PersonType by lazy {
        intent.getSerializableExtra("EXTRA_PERSON_TYPE") as PersonType
    }
    private val position: Int by lazy { intent.getIntExtra("EXTRA_POSITION", UNSET_ID) }

    /**
     * Stays null until loadCompetition emits a session; onConfirm does nothing while it is null.
     */
    private var challengeSession: HeadToHeadEntity? = null
    private lateinit var view: ToolbarLayoutBinding
    /**
     * Null until the first read of the slot's id; restoring then does nothing, and replacement
     * passes -1 instead.
     */
    private var originalId: Int? = null

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(view.root)

        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.edit_people_title)

        supportFragmentManager.commit {
            add(
                R.id.container,
                PickPeopleFragment.newInstance(
                    challengeId,
                    personType,
                    OperationType.EDIT,
                    position
                )
            )
        }

        launch {
            // Null emissions are ignored, so challengeSession keeps its last loaded value.
            viewModel.loadCompetition(challengeId, false).observe(this@EditHeadToHeadPeopleActivity, {
                it?.let {
                    challengeSession = it
                    // The id is read once, after the session loads, so it is the selection before
                    // any edit and can be put back later (the slot's edits load the session again).
                    if (originalId == null) this@EditHeadToHeadPeopleActivity.launch { observeOriginalId() }
                }
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The restore is launched before super finishes the activity.
        launch { restoreOriginalId() }
        super.onBackPressed()
    }

    //endregion

    //region Pair Selection Callback
    override fun onConfirm() {
        launch {
            if (challengeSession == null) return@launch

            // The first id other than the original: the session may still hold it when this starts
            // observing, and the replacement's own writes load it again.
            val current = extractId()
            // An object rather than a lambda, so onChanged can remove itself. With originalId 12
            // and emissions 12 then 30, the 12 is skipped and 30 is handled once.
            current.observe(this@EditHeadToHeadPeopleActivity, object : androidx.lifecycle.Observer<Int> {
              override fun onChanged(newId: Int) {
                if (newId == originalId) return
                current.removeObserver(this)
                challengeSession?.let { session ->
                    // The owner's own team: picking it only posts an alert.
                    val id = session.ownerTeamId

                    // With ownerTeamId 7 and newId 7, only the alert is posted and no replacement
                    // runs.
                    when (newId) {
                        id -> viewModel.postAlert(getString(R.string.picked_you))
                        else -> this@EditHeadToHeadPeopleActivity.launch { confirmReplacement(newId) }
                    }
                }
              }
            })
        }
    }

    override fun onDismiss() {
        // Not in use
    }
    //endregion

    //region Private Functions
    // Current team id for this slot, -1 when none is selected
    private suspend fun extractId(): LiveData<Int> =
        viewModel.getCurrentTeamID(personType, position).switchMap { MutableLiveData(it ?: -1) }

    private suspend fun observeOriginalId() {
        extractId()
            .observeOnce { originalId = it }
    }

    private suspend fun restoreOriginalId() {
        // A no-op before originalId has been read.
        originalId?.let {
            viewModel.setSelectedTeam(personType, position, it)
        }
    }

    private suspend fun CoroutineScope.confirmReplacement(newId: Int) {
        // -1 stands for an unknown original, the same value extractId uses for an empty slot.
        val replaced = viewModel.replaceParticipant(
            personType,
            position,
            originalId ?: -1,
            newId
        )

        if (replaced) {
            // A repository built with the current auth is needed only to clear its cache after the
            // swap.
            val factory = ChallengesRepository.Factory()
            val auth = Auth.AuthHolder.instance
            // Auth provider keeps a weak reference to the current activity
            Auth.AuthHolder.gidc.activityReference = WeakReference(this@EditHeadToHeadPeopleActivity)
            factory.auth = auth
            val repository = factory.create()
            // Runs as a child job on the IO dispatcher and is not awaited before finishing.
            launch(Dispatchers.IO) { repository.clearCache() }

            viewModel.postError(getString(R.string.made_substitution))
            // The caller receives 4129 only after a successful replacement.
            setResult(4129)
            finish()
        } else {
            viewModel.postAlert(getString(R.string.not_available_participant))
            // The rejected pick is undone by putting originalId back into the slot.
            this@EditHeadToHeadPeopleActivity.launch { restoreOriginalId() }
        }
    }
    //endregion

    companion object {
        private const val UNSET_ID = 0
    }
}
