package lorvemex

/**
 * A screen that lists knockout leagues; a league card's click hands its view model here.
 */
interface LorveMexView {
    fun showLorveMex(item: LorveMexViewModel)
}
