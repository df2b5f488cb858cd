package com.selvoro.obderix.connect.mobile.accountManagement.home.menu

/**
 * The key of an entry of the account home's menu (MenuItem2.key; MenuAdapter.findItem looks an entry up by it).
 * Written from those two callers: the home screen that would list the entries is not in the first commit, so no
 * key is named yet.
 */
enum class MenuItemKey
