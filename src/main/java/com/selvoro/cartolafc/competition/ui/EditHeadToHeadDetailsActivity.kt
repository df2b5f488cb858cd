package com.selvoro.cartolafc.competition.ui

import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadEditViewModel
import com.selvoro.cartolafc.coreview.Action
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.core.lazyUIUnsafe
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditHeadToHeadDetailsActivity : BaseActivity() {

    /**
     * Injection of Dependency Tree
     *  */
    override val baseViewModel: HeadToHeadEditViewModel by viewModel {
        // Resolving the view model forces routeDetails, so it must not be touched before the
        // intent's path is available.
        parametersOf(routeDetails.id)
    }

    //
    // Properties
    //

    /**
     * Convert the intent's [path] into a [CompetitionsRoute.RouteDetails] instance for easier reading and
     * handling.
     * @info this is lazy because we need [path] to be available. So, it's better we convert this
     * details after the activity is ready.
     */
    internal val routeDetails: CompetitionsRoute.RouteDetails by lazyUIUnsafe {
        // A missing path yields a default RouteDetails, so the view model is still built with that
        // default id.
        path?.let {
            CompetitionsRoute.extractRouteDetails(it)
        } ?: CompetitionsRoute.RouteDetails()
    }

    //
    // Lifecycle
    //

    /**
     * On create, all views should be found, configured and populated with data
     * Use [savedInstanceState] if you wish to recreate the previous state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_head_to_head_flow)

        // Prepare view
        setupToolbar()

        // Launch into coroutine scope
        launch {
            // Start initial fragment with url path
            val fragment = HeadToHeadFormFragment::class.java.newInstance().apply {
                arguments = Bundle().apply {
                    // The fragment gets the raw path, which may be null, not the parsed
                    // routeDetails.
                    putString("url_path", path)
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment)
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.title)
    }

    /**
     * Stores an action that saves the head to head changes remotely and,
     * on success, finishes this flow; then runs it.
     */
    override fun handleDone() {
        // Store for a while..
        action = object : Action {
            override fun invoke() {
                launch {
                    baseViewModel
                        .getById(routeDetails.id, true)
                        .observeOnce { entity ->
                            this@EditHeadToHeadDetailsActivity.launch {
                                // A null entity ends the flow silently, with no save and no
                                // message.
                                entity?.let {
                                    // Save changes remotely
                                    val saved = baseViewModel.saveChangesRemotely(it)

                                    if (saved) {
                                        // Cleared only on success, so after a failed save the
                                        // stored action stays set.
                                        action = null

                                        // success, show message and finish this flow
                                        baseViewModel.displayMessage(getString(R.string.head_to_head_saved))
                                        // The caller can check this result code to know the save
                                        // succeeded.
                                        setResult(4129)
                                        finish()
                                    } else
                                        baseViewModel.displayError(getString(R.string.generic_error))
                                }
                            }
                        }
                }
            }
        }

        // Invoke the flow
        action?.invoke()
    }

}
