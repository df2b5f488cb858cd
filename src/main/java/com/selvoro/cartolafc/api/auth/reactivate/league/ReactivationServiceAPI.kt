package com.selvoro.cartolafc.api.auth.reactivate.league

internal interface ReactivationServiceAPI // todo: desenvolver reativação de times nas ligas
