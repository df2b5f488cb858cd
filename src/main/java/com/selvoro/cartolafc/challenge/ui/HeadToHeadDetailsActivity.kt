/*
 * Shows the details of one head-to-head challenge and routes the options sheet's actions to
 * navigation, leave and delete flows. onCreate sets up the layout and gives the view model an
 * advertisement repository. It then waits for one visibilityMode value. Status "A" hides the menu
 * item and shows the partials fragment. Status "P" shows the edit fragment, picks the sheet mode
 * and shows the menu item. Leave and delete store an ErrorAction that a confirmation dialog runs.
 * The view model call then runs on Dispatchers.IO, and on success the cache is cleared and the
 * activity finishes with result 6857.
 */
package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.Auth.AuthHolder
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.challenge.repository.ChallengesRepositoryImpl
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.ui.view.EditCompetitionBottomSheet
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadEditViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.ErrorAction
import com.selvoro.cartolafc.coreview.observeOnce
import app.viewbinding.AdvertScreenBinding
import app.challenge.dialog.ChallengeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.lang.ref.WeakReference

class HeadToHeadDetailsActivity : BaseActivity(), EditCompetitionBottomSheet.EditCompetitionListener {


    /**
     * Built during construction, before onCreate. The apply block puts a weak reference to this
     * activity into AuthHolder.gidc, so it does not keep the activity alive, and passes the shared
     * auth instance to the factory.
     */
    private val repository: ChallengesRepository = ChallengesRepository.Factory().apply {
        val instance = AuthHolder.instance
        AuthHolder.gidc.activity = WeakReference(this@HeadToHeadDetailsActivity)
        auth = instance
    }.create()

    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var view: AdvertScreenBinding

    /**
     * The view model gets the challenge id from the "EXTRA_ID" intent extra as a Koin parameter. A
     * missing extra gives DEFAULT_ID, which is 0.
     */
    private val baseViewModel: HeadToHeadEditViewModel by viewModel {
        parametersOf(intent.getIntExtra("EXTRA_ID", DEFAULT_ID))
    }

    /**
     * Changes only when status "P" arrives. With status "A", or if the menu is used before the
     * observer fires, the sheet opens as PARTICIPANT.
     */
    private var mode: EditCompetitionBottomSheet.Mode = EditCompetitionBottomSheet.Mode.PARTICIPANT

    /**
     * Reads the same extra as the view model parameter, so both hold the same id, or 0 when the
     * extra is absent.
     */
    private val challengeId by lazy {
        intent.getIntExtra("EXTRA_ID", DEFAULT_ID)
    }

    /**
     * The delete is stored in errorAction instead of running at once, so it only runs from the
     * dialog's confirm callback. runDelete clears the field, but only after a successful delete.
     */
    override fun delete() {
        errorAction = object : ErrorAction {
            override fun invoke() {
                runDelete()
            }
        }

        val dialog = ChallengeDialog(this)
        dialog.onConfirm = {
            errorAction?.invoke()
        }
        dialog.show()
    }

    /**
     * OWNER mode uses openActivityWithResultCode and every other mode uses openActivityWithCode,
     * both with the challenge id.
     */
    override fun onInvite() {
        val navigator: AppNavigator by inject()
        if (mode == EditCompetitionBottomSheet.Mode.OWNER) {
            navigator.openActivityWithResultCode(challengeId, this)
        } else {
            navigator.openActivityWithCode(challengeId, this)
        }
    }

    /**
     * Works like delete: leaveCompetition runs only when the chicken-out dialog's block calls
     * errorAction. Unlike runDelete, a successful leave does not reset errorAction.
     */
    override fun onLeave() {
        errorAction = object : ErrorAction {
            override fun invoke() {
                leaveCompetition()
            }
        }

        showChickenOutDialog {
            errorAction?.invoke()
        }
    }

    /**
     * Only shows a short toast; this callback does not carry out any transfer.
     */
    override fun onTransfer() {
        Toast.makeText(applicationContext, "share", Toast.LENGTH_SHORT).show()
    }

    override fun onShare() {
        val navigator: AppNavigator by inject()
        navigator.openActivityForRequest(challengeId, this)
    }

    override fun onEdit() {
        val navigator: AppNavigator by inject()
        navigator.openEditHeadToHeadDetails(challengeId, this)
    }

    private val advertisementObserver by lazy {
        HeadToHeadDetailsObserver(this)
    }

    /**
     * Only result code 4129 reloads the details, with false as the second argument. It then sets
     * this activity's result to 6857, the same code that a successful leave or delete sets.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 4129) {
            launch {
                createViewModel().loadHeadToHeadDetails(challengeId, false)
                setResult(6857)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = AdvertScreenBinding.inflate(layoutInflater)
        setContentView(view.root)
        setSupportActionBar(view.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(com.selvoro.mobile.client.elravex.core.R.string.template_quarta_title)
        createViewModel().advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
            context = this@HeadToHeadDetailsActivity
            val instance = AuthHolder.instance
            AuthHolder.gidc.activity = WeakReference(this@HeadToHeadDetailsActivity)
            auth = instance
        }.createRepository()

        // The repository must be assigned, as it is just above, before this observer is attached.
        createViewModel().advertisementLiveData.observe(this, advertisementObserver)

        launch {

            // observeOnce handles only the first emission. A null value leaves no fragment in the
            // container and the mode unchanged. Fragments are added only when savedInstanceState
            // is null, because on recreation the fragment manager restores the one already there.
            createViewModel().visibilityMode.observeOnce {
                it?.let { market ->
                    createViewModel().presentAdvertisement(market.market.isPro)
                    val status = market.status.status
                    // Any status other than "A" or "P" changes neither the fragment nor the menu.
                    when (status) {
                        "A" -> {
                            // findItem returns null if the menu has not been inflated yet. The
                            // safe call then skips the change, and the item keeps its inflated
                            // visibility.
                            view.toolbar.menu.findItem(R.id.action_main_menu)?.isVisible = false
                            if (savedInstanceState == null) {
                                findPartials(challengeId)
                            }
                        }
                        "P" -> {
                            if (savedInstanceState == null) {
                                findNewEdit(challengeId)
                            }

                            // The opponent leader is checked first, so a team leading both squads
                            // becomes OPPONENT_LEADER. This mode decides which navigator call
                            // changePair makes and which sheet options appear.
                            mode = when (market.market.id) {
                                market.status.opponentSquad.leaderTeamId -> EditCompetitionBottomSheet.Mode.OPPONENT_LEADER
                                market.status.partnerSquad.leaderTeamId -> EditCompetitionBottomSheet.Mode.OWNER
                                else -> EditCompetitionBottomSheet.Mode.PARTICIPANT
                            }
                            view.toolbar.menu.findItem(R.id.action_main_menu)?.isVisible = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true shows the menu. The visibility of action_main_menu is set later by the status
     * observer.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_editing_details, menu)
        return true
    }

    override fun createViewModel() = baseViewModel

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_main_menu -> {
                // This activity is the listener, so a choice in the sheet calls delete, onInvite,
                // onLeave, onShare, onEdit or onTransfer above.
                EditCompetitionBottomSheet().showWithListener(
                    mode = mode,
                    listener = this,
                    fragmentManager = supportFragmentManager
                )
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * replace, not add, leaves exactly one fragment in the container, holding the challenge id
     * under "EXTRA_ID".
     */
    private fun findPartials(challengeId: Int) {
        val newInstance = HeadToHeadPartialsFragment().apply {
            arguments = Bundle().apply {
                putInt("EXTRA_ID", challengeId)
            }
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, newInstance)
        }.commit()
    }

    /**
     * Same as findPartials, but it also passes OperationType.EDIT as a serializable under
     * "EXTRA_OPERATION".
     */
    private fun findNewEdit(challengeId: Int) {

        val newInstance = NewHeadToHeadDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt("EXTRA_ID", challengeId)
                putSerializable("EXTRA_OPERATION", OperationType.EDIT)
            }
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, newInstance)
        }.commit()
    }

    /**
     * On success the repository cache is cleared before finishing, and the success text goes
     * through postError. On failure the generic error template goes through postAlert and the
     * screen stays open.
     */
    private fun leaveCompetition() {
        launch(Dispatchers.IO) {
            val success = createViewModel().leaveChallenge(challengeId)
            if (success) {
                repository.clearCache()
                createViewModel().postError(getString(R.string.msg_leave_challenge_success))
                setResult(6857)
                finish()
            } else {
                createViewModel().postAlert(getString(R.string.template_error_message))
            }
        }
    }

    /**
     * Same flow as leaveCompetition, but it also sets errorAction to null, so the stored action no
     * longer points at the delete.
     */
    private fun runDelete() {
        launch(Dispatchers.IO) {
            val success = createViewModel().deleteChallengeRemotely(challengeId)
            if (success) {
                repository.clearCache()
                errorAction = null
                createViewModel().postError(getString(R.string.msg_challenge_delete))
                setResult(6857)
                finish()
            } else {
                createViewModel().postAlert(getString(R.string.template_error_message))
            }
        }
    }
}
