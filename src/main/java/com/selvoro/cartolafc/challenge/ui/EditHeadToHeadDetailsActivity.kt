/*
 * Hosts the head-to-head form fragment in edit mode for the challenge id from the intent, and
 * saves that challenge remotely when the pair-selection callback reports a dismiss. The view model
 * is built with the same id, so it and the fragment work on one challenge. On dismiss, the save is
 * stored in errorAction and run at once, and it stays stored until a save succeeds. A successful
 * save clears the challenges repository cache on the IO dispatcher, posts a message, sets the
 * result and finishes the activity; offensive-text errors show a snackbar instead.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import android.widget.TextView
import com.selvoro.cartolafc.auth.Auth.AuthHolder
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.exception.ChallengeOffensiveTextException
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadEditViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.ErrorAction
import com.selvoro.cartolafc.coreview.observeOnce
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import app.viewbinding.AdvertScreenBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditHeadToHeadDetailsActivity :
    BaseActivity(),
    PairSelectionCallback {

    /**
     * The id is passed into the view model's parameters, so the lazy challengeId below is resolved
     * when the view model is first built.
     */
    private val viewModel by viewModel<HeadToHeadEditViewModel> { parametersOf(challengeId) }

    /**
     * Falls back to 0 when the intent carries no "EXTRA_ID".
     */
    private val challengeId by lazy { intent.getIntExtra("EXTRA_ID", DEFAULT_VALUE) }

    lateinit var view: AdvertScreenBinding

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = AdvertScreenBinding.inflate(layoutInflater)
        setContentView(view.root)

        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.head_to_head_title_edit)

        // The fragment receives the same challenge id plus OperationType.EDIT, and replaces
        // whatever is in the container.
        launch {
            val fragment = HeadToHeadFormFragment()
            fragment.arguments = Bundle().apply {
                putInt("EXTRA_ID", challengeId)
                putSerializable("EXTRA_OPERATION", OperationType.EDIT)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, null)
                .commit()
        }
    }

    override fun onConfirm() {
    }

    override fun onDismiss() {
        // The save is wrapped in an ErrorAction and kept in errorAction, so it remains stored
        // after a failed save or an offensive-text error.
        errorAction = ErrorAction {
            launch {
                // Only the first value emitted for this id is handled.
                viewModel.saveLoadDelegate.getById(challengeId, true).observeOnce {
                    this@EditHeadToHeadDetailsActivity.launch {
                        try {
                            // A null challenge ends the coroutine with nothing saved and no
                            // message shown.
                            it ?: return@launch
                            if (viewModel.saveLoadDelegate.saveChangesRemotely(it)) {
                                val factory = ChallengesRepository.Factory()
                                val auth = AuthHolder.instance
                                // The activity is held through a WeakReference, so the auth holder
                                // does not keep it from being garbage collected.
                                AuthHolder.gidc.activityReference = WeakReference(this@EditHeadToHeadDetailsActivity)
                                factory.auth = auth
                                factory.create()
                                    .run {
                                        // The cache is cleared on the IO dispatcher, off the main
                                        // thread.
                                        withContext(kotlinx.coroutines.Dispatchers.IO) { clearCache() }
                                    }

                                // Cleared before finishing, so the stored save is not run again
                                // after success.
                                errorAction = null
                                viewModel.postError(getString(R.string.head_to_head_edit_success))
                                setResult(4129)
                                finish()
                            } else {
                                viewModel.postAlert(getString(R.string.head_to_head_create_data_error))
                            }
                        } catch (e: ChallengeOffensiveTextException) {
                            // Up to five lines of the exception's message are shown, on the
                            // notRenewed colour.
                            Snackbar.make(view.root, e.errorMessage, Snackbar.LENGTH_LONG).apply {
                                view.findViewById<TextView>(MaterialR.id.snackbar_text).maxLines = 5
                                setBackgroundTint(
                                    androidx.core.content.ContextCompat.getColor(this@EditHeadToHeadDetailsActivity, R.color.notRenewed)
                                )
                            }.show()
                        }
                    }
                }
            }
        }
        // Runs the action just stored, starting the first save attempt.
        errorAction?.invoke()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
