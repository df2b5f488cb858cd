package com.selvoro.cartolafc.api.athlete.market

internal interface AthleteMarketServiceAPI // todo: desenvolver consulta ao mercado de atletas
