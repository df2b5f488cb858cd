package competition.market.presenter

/**
 * The market screen as its presenter drives it, outside the presenter's LiveData streams.
 */
interface CompetitionMarketView {
    fun showEmptyState()
    fun hideLoading()
    fun hideLoadingDialog()
    fun showErrorMessage(errorMessage: String)
}
