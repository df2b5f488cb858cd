/*
 * Shows a list of people, first the friends list from the view model and then search results, and
 * lets the user select at most one, returning that person's teamId to the caller as the activity
 * result. onCreate reads the disabled ids from the incoming intent, wires the toolbar, search
 * field, list and footer button, and then starts observing the friends list. Both list handlers
 * replace the adapter's peopleList and recompute selectedItemPosition from the entities'
 * isSelected flags, so the selection state lives partly in the entities and partly here. The
 * footer button is visible only while selectedItemPosition holds a real index.
 */
package com.selvoro.cartolafc.competition.ui

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.entity.PeopleSearchEntity
import com.selvoro.cartolafc.competition.ui.view.SearchPeopleAdapter
import com.selvoro.cartolafc.competition.viewmodel.SearchPeopleViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.view.SearchEditText
import kotlinx.android.synthetic.main.activity_search_people.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.selvoro.cartolafc.coreview.R as CoreR

class SearchPeopleActivity : BaseActivity() {

    /**
     * Resolved through Koin's viewModel delegate, which creates the view model lazily on first
     * access.
     */
    override val baseViewModel by viewModel<SearchPeopleViewModel>()

    companion object {
        // PEOPLE_DISABLED is read from the incoming extras as an integer list, and PEOPLE_SELECTED
        // carries the chosen teamId back.
        const val SEARCH_PEOPLE_CODE = 131
        const val PEOPLE_SELECTED = "PEOPLE_SELECTED"
        const val PEOPLE_DISABLED = "PEOPLE_DISABLED"
    }

    /**
     * peopleList on this adapter is replaced wholesale on every friends-list or search update.
     */
    private val searchPeopleAdapter = SearchPeopleAdapter()

    // Int.MIN_VALUE means that no item is selected
    private var selectedItemPosition = Int.MIN_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_people)

        // This is null when the extra is absent, and it is passed unchanged to both the
        // friends-list and search requests.
        val disabledTeamsId = intent.extras?.getIntegerArrayList(PEOPLE_DISABLED)

        setupToolbar()
        setupSearchField(disabledTeamsId)
        setupRecyclerView()
        setupFooterButton()

        // The returned LiveData is observed with this activity as lifecycle owner, so updates are
        // delivered only while the activity is active.
        launch {
            baseViewModel
                    .getFriendsList(disabledTeamsId)
                    .observe(this@SearchPeopleActivity, Observer { handleFriendsListState(it) })
        }
    }

    private fun setupToolbar() {
        toolbar.apply {
            requestFocus()
            setClickRightListener(View.OnClickListener { onBackPressed() })
            build()
        }
    }

    private fun setupSearchField(disabledTeamsId: ArrayList<Int>?) {
        // Registering here, before any search runs, routes every later value of searchResults to
        // handleSearchResultState.
        baseViewModel.searchResults.observe(
                this,
                Observer { searchResults -> handleSearchResultState(searchResults) }
        )

        people_search_field.setOnSearchListener(
                object : SearchEditText.OnSearchListener {
                    override fun onSearch(query: String) {
                        launch {
                            baseViewModel.searchPeople(query, disabledTeamsId)
                        }
                    }

                    override fun onTextChanged(query: String) {
                        // Clearing the field restores the cached defaultFriendsList without a new
                        // request, and nothing changes if that cache is null. hide() runs after
                        // the handler's manageButtonVisibility, so the footer stays hidden even if
                        // a cached friend is still flagged.
                        if (query.isEmpty()) {
                            baseViewModel.defaultFriendsList?.let {
                                handleFriendsListState(it)
                                custom_footer_button.hide()
                            }
                        }
                    }
                }
        )
    }

    private fun setupRecyclerView() {
        // Keeps at most one item selected. If item 2 is selected and item 5 is tapped, item 2 is
        // unflagged and redrawn, selectedItemPosition becomes 5, and item 5 is flagged. Tapping 5
        // again resets the position to Int.MIN_VALUE and clears its flag.
        searchPeopleAdapter.setOnPeopleSelectedListener { position ->
            val item = searchPeopleAdapter.peopleList[position]

            if (item.isSelected) {
                selectedItemPosition = Int.MIN_VALUE
            } else {
                if (hasItemSelected()) {
                    searchPeopleAdapter.peopleList[selectedItemPosition].isSelected = false
                    searchPeopleAdapter.notifyItemChanged(selectedItemPosition)
                }
                selectedItemPosition = position
            }

            // The flip comes after the bookkeeping so that both branches share it.
            item.isSelected = !item.isSelected
            searchPeopleAdapter.notifyItemChanged(position)

            manageButtonVisibility()
        }
        recycler_view.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchPeopleAdapter
        }

        recycler_view.addOnScrollListener(
                (object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Scrolling down hides the footer, and scrolling up shows it again only if
                        // a selection exists. Scrolls over an empty list are ignored.
                        if (searchPeopleAdapter.peopleList.isNotEmpty()) {
                            when {
                                dy > 0 -> {
                                    custom_footer_button.hide()
                                }
                                dy < 0 -> {
                                    manageButtonVisibility()
                                }
                            }
                        }
                    }
                })
        )
    }

    fun setupFooterButton() {
        val listener: View.OnClickListener = View.OnClickListener {
            val result = Intent()
            // This indexes without a check and relies on the footer being clickable only while
            // selectedItemPosition holds a real index.
            val selectedTeamId = searchPeopleAdapter.peopleList[selectedItemPosition].teamId
            result.putExtra(PEOPLE_SELECTED, selectedTeamId)
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        custom_footer_button.apply {
            setLabel(getString(R.string.search_people_button_label))
            setFooterBackgroundColor(CoreR.drawable.shape_transparent_gray_gradient)
            setButtonColor(CoreR.drawable.ripple_orange)

            setListener(listener)
            build()
        }
    }

    fun manageButtonVisibility() {
        if (selectedItemPosition == Int.MIN_VALUE) {
            custom_footer_button.hide()
        } else {
            custom_footer_button.show()
        }
    }

    private fun hasItemSelected(): Boolean {
        return selectedItemPosition != Int.MIN_VALUE
    }

    private fun showEmptyFriendsState() {
        empty_view.apply {
            visibility = View.VISIBLE
            setImageResource(CoreR.drawable.vector_empty_grandstand)
            setTitle(getString(R.string.search_people_empty_friends_title))
            setMessage(getString(R.string.search_people_empty_friends_message))
            build()
        }
    }

    private fun showEmptySearchState() {
        empty_view.apply {
            visibility = View.VISIBLE
            setImageResource(CoreR.drawable.vector_deflated_ball)
            setTitle(getString(R.string.search_people_empty_search_title))
            setMessage(getString(R.string.search_people_empty_search_message))
            build()
        }
    }

    private fun handleSearchResultState(searchResults: List<PeopleSearchEntity>?) {
        val peopleSearchEntity = searchResults ?: emptyList()

        if (peopleSearchEntity.isNotEmpty()) {
            recycler_view.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
            searchPeopleAdapter.peopleList = peopleSearchEntity
            // The selection is restored from the flags. If only index 3 is flagged the result is
            // 3, and if none is flagged indexOfFirst gives -1, which becomes Int.MIN_VALUE.
            selectedItemPosition = peopleSearchEntity.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: Int.MIN_VALUE
            searchPeopleAdapter.notifyDataSetChanged()
            manageButtonVisibility()
        } else {
            // On an empty result the adapter's list and selectedItemPosition keep their previous
            // values and are only hidden.
            recycler_view.visibility = View.GONE
            showEmptySearchState()
        }
    }

    /**
     * This is also called from onTextChanged with the cached list. It mirrors
     * handleSearchResultState but shows the empty-friends state instead.
     */
    internal fun handleFriendsListState(peopleSearchEntity: List<PeopleSearchEntity>?) {
        val response = peopleSearchEntity ?: emptyList()

        if (response.isNotEmpty()) {
            recycler_view.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
            searchPeopleAdapter.peopleList = response
            selectedItemPosition = response.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: Int.MIN_VALUE
            searchPeopleAdapter.notifyDataSetChanged()
            manageButtonVisibility()
        } else {
            recycler_view.visibility = View.GONE
            showEmptyFriendsState()
        }
    }
}
