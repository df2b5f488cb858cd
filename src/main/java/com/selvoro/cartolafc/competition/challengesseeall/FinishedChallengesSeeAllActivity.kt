/*
 * Shows a list of finished head-to-head challenges under a toolbar with an up button. onCreate
 * inflates the binding and sets it as content, wires the adapter's click callback, attaches the
 * adapter to the RecyclerView, then observes the view model's list and hands each emitted list to
 * the adapter. Tapping a row opens the details screen for that challenge id.
 */
package com.selvoro.cartolafc.competition.challengesseeall

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerToolbarBinding
import com.selvoro.cartolafc.coreview.BaseActivity
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinishedChallengesSeeAllActivity : BaseActivity() {
    private val viewModel: FinishedChallengesSeeAllViewModel by viewModel()

    /**
     * Hands the Koin-provided view model to BaseActivity.
     */
    override fun createViewModel() = viewModel

    private lateinit var view: RecyclerToolbarBinding

    val finishedHeadToHeadsAdapter by lazy {
        FinishedChallengesSeeAllAdapter()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = RecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(view.root)
        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The status argument is unused; only the id reaches the navigator, which is resolved from
        // Koin on each click.
        finishedHeadToHeadsAdapter.onItemClick = { finishedChallengeId, status ->
            val navigator by inject<AppNavigator>()
            navigator.openHeadToHeadChampionsDetails(this@FinishedChallengesSeeAllActivity, finishedChallengeId)
        }
        view.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = finishedHeadToHeadsAdapter
        }
        // With the activity as lifecycle owner, updates arrive only while it is started, and each
        // one goes to addList.
        viewModel.finishedHeadToHeads.observe(this) {
            finishedHeadToHeadsAdapter.addList(it)
        }
    }
}
