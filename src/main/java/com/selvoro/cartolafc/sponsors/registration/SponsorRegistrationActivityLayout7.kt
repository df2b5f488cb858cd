package com.selvoro.cartolafc.sponsors.registration

/** Action that does nothing; default for optional layout callbacks. */
internal val noOpLayoutAction: () -> Unit = {}
