package com.selvoro.cartolafc.coreview

/** What an activity's error dialog runs on Try again (BaseActivity.errorAction): an [Action]. */
typealias ErrorAction = Action
