package presenter

/**
 * The screen that tells the user the friends limit is reached.
 */
interface FriendsLimitContract {
    fun showFriendsLimitDialog()
    fun showFriendsLimitToast()
}
