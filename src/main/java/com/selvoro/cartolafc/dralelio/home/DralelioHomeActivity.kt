package com.selvoro.cartolafc.dralelio.home

import androidx.activity.ComponentActivity

/**
 * Home of the dralelio game, opened from the hub and from deep links (DEEPLINK_KEY). Its body
 * (DralelioHomeActivityLayout and the presenters the files beside it read) is not joined yet: the
 * screen opens empty.
 */
class DralelioHomeActivity : ComponentActivity()
