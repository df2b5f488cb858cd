/*
 * Builds a lineup position by position from market athletes, following the tactic's per-position
 * counts and a running budget. For each position it keeps likely athletes whose price fits an even
 * share of what remains, ranks them with the two private comparators, shuffles the top eight and
 * takes the required count. Any shortfall throws and no partial lineup is returned.
 */
package com.selvoro.cartolafc.lineupview.automatedlineup.generator

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryImpl
import com.selvoro.cartolafc.lineupview.controller.AutomatedLineupGenerator
import tactics.Tactic

class AutomatedLineUpGeneratorImpl(
    marketAthletesRepository: MarketAthletesRepositoryImpl
) : AutomatedLineupGenerator {
    /**
     * Total slots the budget is split across; the per-athlete cap divides by the slots still
     * unfilled.
     */
    private val lineUpSize = 12
    private val marketAthletesRepository: MarketAthletesRepository = marketAthletesRepository

    override suspend fun generateLineup(patrimony: Double, tactic: Tactic): List<Athlete> {
        val selectedAthletes = mutableListOf<Athlete>()
        var remainingPatrimony = patrimony
        val atleticasMercado = marketAthletesRepository.fetchAthletes()
        // Each pair is a position id and a count; a null map yields an empty lineup, and zero
        // counts are skipped.
        tactic.quantitiesByPosition?.forEach { positionQuantity ->
            if (positionQuantity.second > 0) {
                val positionAthleticas = atleticasMercado.filter {
                    it.position.id == positionQuantity.first
                }
                val likelyPositionAthleticas = positionAthleticas.filter { it.status.isLikely }
                if (likelyPositionAthleticas.size < positionQuantity.second)
                    throw InsufficientLikelyAthletesException()
                // Each athlete may cost at most an even share of the remaining patrimony
                val validAthletes = likelyPositionAthleticas.filter {
                    // Example: patrimony 100 with nothing picked gives a cap of 100 / 12 ≈ 8.33;
                    // after two picks costing 10, the cap is 90 / 10 = 9.
                    it.price <= (remainingPatrimony / (lineUpSize - selectedAthletes.size))
                }
                if (validAthletes.size < positionQuantity.second)
                    throw InsufficientPatrimonyException()
                // Best eight by average (higher price breaks ties), picked at random
                val validAthletesTestSource = validAthletes.sortedWith(
                    PriceTiebreakComparator(MelvaDorComparator())
                ).run {
                    val sliceSize = 8
                    if (size < sliceSize)
                        this
                    else
                        slice(0 until sliceSize)
                }.shuffled()
                val atletasEscolhidos =
                    validAthletesTestSource.slice(0 until positionQuantity.second)
                // Lowering the budget here tightens the cap for every later position.
                remainingPatrimony -= atletasEscolhidos.sumOf { it.price }
                selectedAthletes.addAll(atletasEscolhidos)
            }
        }
        return selectedAthletes
    }

    /**
     * Orders athletes by average, highest first.
     */
    private class MelvaDorComparator : Comparator<Athlete> {
        override fun compare(a1: Athlete, a2: Athlete): Int = compareValues(a2.average, a1.average)
    }

    /**
     * Keeps the wrapped order and, on equal averages, puts the higher price first.
     */
    private class PriceTiebreakComparator(
        private val averageComparator: Comparator<Athlete>
    ) : Comparator<Athlete> {
        override fun compare(a1: Athlete, a2: Athlete): Int {
            val averageResult = averageComparator.compare(a1, a2)
            if (averageResult == 0) {
                return compareValues(a2.price, a1.price)
            }
            return averageResult
        }
    }
}
