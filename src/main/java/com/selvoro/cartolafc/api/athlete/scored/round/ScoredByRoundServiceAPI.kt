package com.selvoro.cartolafc.api.athlete.scored.round

internal interface ScoredByRoundServiceAPI // todo: desenvolver consulta aos atletas escalados por rodada
