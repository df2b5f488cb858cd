package com.selvoro.cartolafc.league.regulation.view.warning

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The banner that tells the user the regulation is still unanswered; a tap hands on to the
 * listener, which opens the accept alert.
 */
class RegulationWarningView(
    context: Context,
    viewModel: RegulationWarningViewModel,
    listener: View.OnClickListener
) : AppCompatTextView(context) {

    init {
        text = viewModel.description
        contentDescription = viewModel.description
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener(listener)
    }
}
