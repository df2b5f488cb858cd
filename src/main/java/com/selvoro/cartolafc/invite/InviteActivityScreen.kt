package com.selvoro.cartolafc.invite

import androidx.activity.ComponentActivity

/**
 * The list of pending invites and requests, opened by AppNavigator.openInvite and by deep links.
 * InviteActivity.kt beside it holds the screen's item composables; this file holds the class so
 * that its callers compile without them. Its body (InviteActivityLayoutBody and the controllers
 * the files beside it read) is not joined yet: the screen opens empty.
 */
class InviteActivity : ComponentActivity()
