package com.selvoro.cartolafc.sponsors.registration

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

/** Lazy initializer for the activity's loading presenter. */
internal val loadingPresenterInitializer: () -> VisibilityController = { VisibilityControllerImpl() }
