/*
 * Shows the finished head-to-heads in a list. It observes the view model's finished head-to-heads
 * and, on each non-null value, gives the adapter the logged team id and the list before redrawing
 * every row. Tapping a row with a non-null id opens its champions details through AppNavigator.
 * The adapter's click listener is set in setupRecyclerView, which runs before the observer is
 * registered.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.ui.entity.FinishedHeadToHeadsEntity
import com.selvoro.cartolafc.challenge.ui.view.FinishedHeadToHeadAdapter
import com.selvoro.cartolafc.challenge.viewmodel.FinishedHeadToHeadsViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinishedHeadToHeadsActivity : BaseActivity() {

	private val baseViewModel by viewModel<FinishedHeadToHeadsViewModel>()

	override fun createViewModel() = baseViewModel

	private val finishedHeadToHeadsAdapter: FinishedHeadToHeadAdapter by lazy { FinishedHeadToHeadAdapter() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_finished_head_to_heads)
		setupToolbar()
		setupRecyclerView()
		// A null emission is ignored, so the list keeps its previous contents. Both adapter fields
		// are assigned before notifyDataSetChanged, so rebound rows see the new team id and the
		// new list together.
		baseViewModel.finishedHeadToHeads.observe(this, Observer { finishedHeadToHeadList: FinishedHeadToHeadsEntity? ->
			if (finishedHeadToHeadList != null) {
				finishedHeadToHeadsAdapter.loggedTeamId = finishedHeadToHeadList.loggedTeamId
				finishedHeadToHeadsAdapter.finishedHeadToHeadList = finishedHeadToHeadList.finishedHeadToHeads
				finishedHeadToHeadsAdapter.notifyDataSetChanged()
			}
		})
	}

	private fun setupToolbar() {
		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
		val actionBar = supportActionBar
		actionBar?.setDisplayHomeAsUpEnabled(true)
	}

	private fun setupRecyclerView() {
		// A null id does nothing, and the second argument is ignored. The navigator is a lazy Koin
		// delegate, so it is resolved only when the click uses it.
		finishedHeadToHeadsAdapter.setOnFinishedHeadToHeadListener { id, _ ->
			val navigator: AppNavigator by inject()
			id?.let { navigator.openHeadToHeadChampionsDetails(this@FinishedHeadToHeadsActivity, it) }
		}
		val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
		recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
		recyclerView.adapter = finishedHeadToHeadsAdapter
	}

}
