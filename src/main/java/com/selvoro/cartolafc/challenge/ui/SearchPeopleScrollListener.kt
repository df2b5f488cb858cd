package com.selvoro.cartolafc.challenge.ui

import androidx.recyclerview.widget.RecyclerView

class SearchPeopleScrollListener(
    val activity: SearchPeopleActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // With no results there is no footer state to change.
        if (activity.adapter.items.isEmpty()) {
            return
        }
        when {
            // Scrolling down hides the footer button; scrolling up restores it.
            dy > 0 -> {
                activity.binding.button.hide()
            }
            dy < 0 -> {
                activity.updateFooterButton()
            }
        }
    }
}
