package com.selvoro.cartolafc.league.detail.classic.view.team

/** Click handler used when none is given; does nothing. */
internal val lineupReadyLayoutDefaultOnClick: () -> Unit =
    {}
