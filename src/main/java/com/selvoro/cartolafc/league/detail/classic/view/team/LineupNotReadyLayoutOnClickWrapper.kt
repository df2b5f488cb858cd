/*
 * Returns a new lambda that, when invoked, simply calls onClick.
 */
package com.selvoro.cartolafc.league.detail.classic.view.team

internal fun lineupNotReadyLayoutOnClickWrapper(
    onClick: () -> Unit
): () -> Unit =
    { onClick() }
