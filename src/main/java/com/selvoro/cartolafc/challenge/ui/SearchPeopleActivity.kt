/*
 * Lets the user search friends and pick at most one, shown in a list that is swapped for an
 * empty-state view when there are no results. The initial friends list and later search results
 * both feed showResults, which replaces the adapter items and rebuilds the selection from the
 * items' chosen flags. Item clicks toggle one chosen item tracked by selectedPosition, where
 * Int.MIN_VALUE means no selection. The footer button follows that field, shown only while
 * something is selected. Ids from the "PEOPLE_DISABLED" extra are passed to both the friends list
 * and every search.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.ui.view.SearchPeopleAdapter
import com.selvoro.cartolafc.challenge.viewmodel.SearchPeopleViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.view.SearchEditText
import kotlinx.coroutines.launch
import app.market.ItemSummary
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewbinding.SearchScreenBinding

class SearchPeopleActivity : BaseActivity() {

    lateinit var binding: SearchScreenBinding
    private val viewModel: SearchPeopleViewModel by viewModel()

    val adapter = SearchPeopleAdapter()
    // Considers only 1 select at a time
    var selectedPosition: Int = Int.MIN_VALUE

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is null when the extra is absent, and it is passed as is to the view model.
        val peopleDisabledIdsExtra: ArrayList<Int>? = this.intent.extras?.getIntegerArrayList("PEOPLE_DISABLED")

        with(binding.toolbar) {
            requestFocus()
            // The layout's toolbar attributes can't reach the view here (their numbers aren't those aapt gives), so the
            // screen sets its title and the close icon that its right listener answers itself.
            titleText = getString(R.string.escolha_amigo)
            actionIconRight = R.drawable.ic_close
            contentDescriptionDrawableRight = getString(R.string.close)
            clickRightListener = SearchPeopleClickListener(this@SearchPeopleActivity, 0)
            applyState()
        }

        // Whichever source emits last, search or friends list, decides what the list shows.
        viewModel.searchResults.observe(this,
            object: androidx.lifecycle.Observer<List<ItemSummary>> {
                override fun onChanged(people: List<ItemSummary>) {
                    showResults(activity = this@SearchPeopleActivity, list = people)
                }
            }
        )

        binding.editSearch.onSearchListener = SearchFieldListener(this, peopleDisabledIdsExtra)

        adapter.onItemClick = { position ->
            val item = adapter.items[position]
            if (item.chosen) {
                selectedPosition = Int.MIN_VALUE // if it already was selected, no particular selection for now
            } else {
                // The previous choice is cleared first so at most one item stays chosen. For
                // example, with 2 selected, a tap on 5 unchecks 2 and selects 5. A second tap on 5
                // resets the selection to Int.MIN_VALUE and unchecks 5.
                if (selectedPosition != Int.MIN_VALUE) {
                    adapter.items[selectedPosition].chosen = false
                    adapter.notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
            }
            item.chosen = !item.chosen
            adapter.notifyItemChanged(position)

            updateFooterButton()
        }

        with(binding.listSearch) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchPeopleActivity.adapter
        }
        binding.listSearch.addOnScrollListener(SearchPeopleScrollListener(this))

        with(binding.button) {
            label = getString(R.string.event_search_friends_button_label)
            setContentDescription(getString(R.string.event_search_friends_button_label))
            buttonColor = com.selvoro.cartolafc.android.R.drawable.button_st_main
            listener = SearchPeopleConfirmClickListener(this@SearchPeopleActivity, 0)
            bindButton()
        }

        // The friends list is requested once in a coroutine, and its LiveData is observed on this
        // activity's lifecycle.
        launch {
            viewModel.getFriendsList(peopleDisabledIdsExtra).observe(this@SearchPeopleActivity, Observer { list ->
                showResults(this@SearchPeopleActivity, list)
            })
        }

    }

    private class SearchFieldListener(
        private val activity: SearchPeopleActivity,
        private val disabledTeamsId: ArrayList<Int>?
    ) : SearchEditText.SearchListener {
        override fun onSearch(query: String) {
            // Each submitted query runs in a coroutine on the activity with the same disabled ids
            // as the initial list.
            activity.launch {
                activity.viewModel.searchPeople(query, disabledTeamsId)

            }
        }

        override fun onQueryChanged(query: String) {
            // An empty query resets the search
            if (query.isEmpty()) {
                // If results from search are cleared, shows initial list and hides the footer button
                activity.viewModel.friendsResults.value?.let {
                    showResults(activity, it)
                    // This runs after showResults, which may have animated the button in for an
                    // item still marked chosen, so the button ends up hidden anyway.
                    activity.binding.button.animateOut()
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Null is treated as an empty list. A non-empty list replaces the adapter items and takes
         * selectedPosition from the first item marked chosen. For example, a chosen item at index
         * 3 gives 3, and no chosen item gives Int.MIN_VALUE.
         */
        fun showResults(activity: SearchPeopleActivity, list: List<ItemSummary>?) {
            var resultList = list
            if (resultList == null) {
                resultList = emptyList()
            }
            when (resultList.isNotEmpty()) {
                true -> {
                    with(activity) {
                        binding.listSearch.visibility = View.VISIBLE
                        binding.customEmptyView.visibility = View.GONE
                        adapter.items = resultList
                        selectedPosition = resultList.indexOfFirst { it.chosen }.takeIf { it >= 0 } ?: Int.MIN_VALUE
                        adapter.notifyDataSetChanged()
                        updateFooterButton()
                    }
                }
                // On an empty list, selectedPosition and the footer button are left as they were.
                false -> {
                    with(activity) {
                        binding.listSearch.visibility = View.GONE
                        binding.customEmptyView.apply {
                            visibility = View.VISIBLE
                            imageResource = R.drawable.ic_empty_search
                            title = activity.getString(R.string.search_friends_empty_title)
                            message = activity.getString(R.string.search_friends_empty_msg)
                            bindViews()
                        }
                    }
                }
            }
        }
    }

    /**
     * Int.MIN_VALUE is the no-selection marker shared with the click handler and showResults.
     */
    fun updateFooterButton() {
        if (selectedPosition == Int.MIN_VALUE) {
            // If none is selected, the footer button should be hidden
            binding.button.animateOut()
        } else {
            binding.button.animateIn()
        }
    }
}
