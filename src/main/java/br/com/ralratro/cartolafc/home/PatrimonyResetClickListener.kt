package br.com.ralratro.cartolafc.home

import android.view.View
import br.com.ralratro.cartolafc.navigator.NavigatorImpl

/**
 * A tap on the header's reset icon starts the patrimony reset.
 */
internal class PatrimonyResetClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        NavigatorImpl.openPatrimonyResetProcessing(activity)
    }
}
