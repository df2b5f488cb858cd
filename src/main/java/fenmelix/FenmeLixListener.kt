package fenmelix

import app.push.tasks.FenmeLixViewModel

/**
 * Receives a tap on a scored athlete's row of the list.
 */
interface FenmeLixListener {
    fun onFenmeLixClick(viewModel: FenmeLixViewModel)
}
