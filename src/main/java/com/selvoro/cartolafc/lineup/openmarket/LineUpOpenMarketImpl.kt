/*
 * Keeps an editable, in-memory copy of the user's line-up: starters, substitutes, captain, tactic,
 * team value and budget. Every public operation except save first calls
 * updateIfHasNoModifications. That call fetches the saved line-up in the background, loads tactics
 * and positions once, and then merges in the server data. The modified flag links these steps:
 * edits set it, save clears it, and while it is set a response from the same or an older round
 * does not replace local state. Team value and remaining budget are pushed to two observable
 * values whenever they change.
 */
package com.selvoro.cartolafc.lineup.openmarket

import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.service.SaveLineUpInput
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepository
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.tactic.repository.TacticRepository
import com.selvoro.cartolafc.tactic.repository.TacticRepositoryImpl
import com.selvoro.cartolafc.team.team.Team
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import observable.MutableObservableValue
import tactics.Tactic
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Takes concrete repository classes but keeps them only through their interfaces.
 */
public class LineUpOpenMarketImpl(
    lineUpRepository: LineUpRepositoryImpl,
    tacticRepository: TacticRepositoryImpl,
    positionRepository: PositionRepositoryImpl
) : LineUpOpenMarket {
    private val lineUpRepository: LineUpRepository = lineUpRepository
    private val tacticRepository: TacticRepository = tacticRepository
    private val positionRepository: PositionRepository = positionRepository
    /**
     * True while local edits have not been saved; it decides whether a refresh may overwrite state
     * and whether a network IOException is swallowed.
     */
    private var modified: Boolean = false
    private val scope = AuthCoroutineScope.createScope(Dispatchers.IO)
    private var starters: MutableSet<Athlete> = mutableSetOf()
    private var substitutes: MutableSet<Athlete> = mutableSetOf()
    private var captainId: Int? = null
    /**
     * Patrimony from the last server response; it is refreshed on every successful fetch, even
     * when the line-up itself is kept.
     */
    private var budget: Double = 0.0
    private var teamValue: Double = 0.0
    private var positions: List<Position> = listOf()
    private var tacticId: Int = 0
    private var tactics: List<Tactic> = listOf()
    /**
     * Round number of the last line-up applied from the server, compared with each new response's
     * round.
     */
    private var version: Int = 0
    private var team: Team? = null
    private val teamValueFlow = MutableObservableValue<Double>()
    private val budgetFlow = MutableObservableValue<Double>()

    override suspend fun getLineUp(): LineUpOpenMarketOutput {
        updateIfHasNoModifications()

        // Returns copies, so callers never hold the mutable sets.
        val lineUp = if (starters.isEmpty()) {
            emptyList()
        } else {
            starters.toList()
        }

        val substitutes = if (substitutes.isEmpty()) {
            emptyList()
        } else {
            substitutes.toList()
        }

        val captainId = captainId

        val tactic = tactics.firstOrNull { it.id == tacticId }

        val teamValue = this.teamValue
        teamValueFlow.setValue(teamValue)

        val budget = this.calculateRemainingBudget()
        budgetFlow.setValue(budget)

        val team = team

        // For each position, the cheapest starter's price, or 0.0 when no starter plays there. For
        // example, starters priced 8.5 and 6.0 at one position give 6.0.
        val positionThresholdPrices = positions.map { position ->
            val id = position.id
            val price = starters.filter { it.position.id == position.id }.minByOrNull { it.price }?.price ?: 0.0
            PositionThresholdPrice(
                id,
                price
            )
        }

        return LineUpOpenMarketOutput(
            lineUp,
            substitutes,
            captainId,
            tactic,
            teamValue,
            budget,
            team,
            positionThresholdPrices
        )
    }

    override suspend fun removeSubstitute(id: Int) {
        updateIfHasNoModifications()
        val removed = substitutes.firstOrNull { it.id == id }
        if (removed != null) {
            substitutes.remove(removed)
            modified = true
        }
    }

    override suspend fun removeCaptain() {
        updateIfHasNoModifications()
        captainId = null
        modified = true
    }

    /**
     * Does nothing when no captain is set, and it skips the refresh. Substitutes are sent keyed by
     * their position id as a string, which works because there is at most one substitute per
     * position.
     */
    override suspend fun save() {
        val captainId = captainId
        if (captainId != null) {
            val startersId = starters.map { it.id }
            lineUpRepository.saveLineUp(
                SaveLineUpInput(
                    startersId,
                    substitutes.associate { it.position.id.toString() to it.id },
                    tacticId,
                    captainId
                )
            )
            // Cleared only after saveLineUp returns; if it throws, the edits stay marked as
            // modified.
            modified = false
        }
    }

    override suspend fun removeAllInvalidSubstitutes() {
        updateIfHasNoModifications()
        // A substitute stays only if it is not more expensive than the cheapest starter of its position
        val substitutes = substitutes.filter {
            // With no starter at that position the threshold is 0.0, so any substitute with a
            // positive price is dropped.
            val thresholdPrice = getSubstitute(it.position.id)?.price ?: 0.0
            !(thresholdPrice < it.price)
        }.toMutableSet()
        // The flag is set only when the filter actually removed someone.
        if (this.substitutes != substitutes) {
            this.substitutes = substitutes
            modified = true
        }
    }

    override suspend fun removeAllAthletes() {
        updateIfHasNoModifications()
        starters.clear()
        substitutes.clear()
        captainId = null
        // Computed after clearing, so team value becomes 0.0 and the remaining budget equals the
        // whole patrimony.
        val teamValue = this.calculateTeamValue()
        teamValueFlow.setValue(teamValue)
        this.teamValue = teamValue
        val budgetCalculated = calculateRemainingBudget()
        budgetFlow.setValue(budgetCalculated)
        modified = true
    }

    override suspend fun addAthlete(athlete: Athlete) {
        updateIfHasNoModifications()

        val tactic = tactics.firstOrNull { it.id == tacticId }

        if (tactic != null) {
            val position = positions.firstOrNull { it.id == athlete.position.id }
            if (position != null) {
                // A position missing from the tactic counts as a limit of 0, so the athlete is not
                // added. For example, a limit of 2 with one starter already there gives 2 - 1 = 1
                // > 0, so the athlete is added.
                val max = tactic.quantitiesByPosition?.firstOrNull { it.first == position.id }?.second ?: 0
                val quantity = starters.count { it.position.id == position.id }

                // When the tactic or position is unknown or the slot is full, the call returns
                // with no change and modified is left as it was.
                if (max - quantity > 0) {
                    starters.add(athlete)
                    val teamValue = this.calculateTeamValue()
                    teamValueFlow.setValue(teamValue)
                    this.teamValue = teamValue
                    val budgetCalculated = calculateRemainingBudget()
                    budgetFlow.setValue(budgetCalculated)
                    modified = true
                }
            }
        }
    }

    override suspend fun setCaptain(id: Int) {
        updateIfHasNoModifications()
        captainId = id
        modified = true
    }

    override suspend fun sellAthlete(id: Int): Athlete? {
        updateIfHasNoModifications()

        // Only starters are searched; a substitute with this id is not sold and null is returned.
        val athlete = starters.firstOrNull { it.id == id }
        if (athlete != null) {
            starters.remove(athlete)

            if (captainId == id) {
                captainId = null
            }

            val teamValue = this.calculateTeamValue()
            teamValueFlow.setValue(teamValue)
            this.teamValue = teamValue
            val budgetCalculated = calculateRemainingBudget()
            budgetFlow.setValue(budgetCalculated)

            modified = true
        }

        return athlete
    }

    override suspend fun changeTactic(id: Int) {
        updateIfHasNoModifications()

        val tactic = tactics.firstOrNull { it.id == id }

        var shouldConfirmSubstitute = false
        var substitute: Athlete? = null
        var quantities: List<Pair<Int, Int>>? = null

        if (tactic != null) {
            quantities = tactic.quantitiesByPosition
            // Finds a substitute that the new tactic leaves without a slot: the tactic must give
            // position id 2 a quantity of 0 and a substitute must hold that position. The caller
            // learns this through shouldConfirmSubstitute.
            substitute = quantities?.firstOrNull { it.first == 2 && it.second == 0 }?.let { x ->
                substitutes.firstOrNull { it.position.id == x.first }
            }
            shouldConfirmSubstitute = substitute != null
        }

        if (tactic != null) {
            // Collects, for each position over its new limit, the excess count paired with all
            // starters there. For example, a limit of 2 against 3 starters gives (1, those 3).
            val invalidAthletes = positions.mapNotNull { position ->
                val max = quantities?.firstOrNull { it.first == position.id }?.second ?: 0
                val athletes = starters.filter { it.position.id == position.id }
                val excess = athletes.size - max
                if (excess > 0) excess to athletes else null
            }

            if (invalidAthletes.isNotEmpty()) {
                // Throwing here leaves the tactic and substitutes unchanged, though tactics and
                // the line-up may already have been refreshed.
                throw InvalidLineUpTacticException(invalidAthletes, id, shouldConfirmSubstitute)
            }

            tacticId = tactic.id
            if (substitute != null) {
                substitutes.remove(substitute)
            }
        }

        // Set even when the id matched no tactic.
        modified = true
    }

    /**
     * True only when exactly 12 starters are held.
     */
    override val hasChanges: Boolean
        get() = starters.size == 12

    override suspend fun addSubstitute(athlete: Athlete) {
        updateIfHasNoModifications()
        // Keeps at most one substitute per position by replacing any current one.
        val substitute = substitutes.firstOrNull { it.position.id == athlete.position.id }
        if (substitute != null) {
            substitutes.remove(substitute)
        }

        substitutes.add(athlete)
        modified = true
    }

    /**
     * Returns the cheapest starter of the position, or null when there is none; the removal rule
     * and the isLoaded check use the same comparison.
     */
    override suspend fun getSubstitute(positionId: Int): Athlete? {
        updateIfHasNoModifications()
        return starters.filter { it.position.id == positionId }.minByOrNull { it.price }
    }

    override fun isFull(): Boolean = modified

    override val savedTacticState: MutableObservableValue<Double>
        get() = teamValueFlow

    override val isSaved: Boolean
        get() = captainId != null

    /**
     * False as soon as some substitute costs more than a starter of the same position.
     */
    override val isLoaded: Boolean
        get() {
            substitutes.forEach { substitute ->
                starters.forEach { starter ->
                    if (starter.position.id == substitute.position.id && starter.price < substitute.price) return false
                }
            }
            return true
        }

    override val tacticState: MutableObservableValue<Double>
        get() = budgetFlow

    override val remainingFunds: Double
        get() = budget

    private fun calculateTeamValue(): Double {
        return starters.sumOf { it.price }
    }

    /**
     * Both values go through their decimal strings and are rounded to two places before
     * subtracting, which avoids binary floating-point leftovers. For example, a budget of 120.5
     * and a team value of 80.25 give 40.25.
     */
    private fun calculateRemainingBudget(): Double {
        val scale = 2
        val mode: RoundingMode = RoundingMode.HALF_EVEN

        val remaining = BigDecimal(remainingFunds.toString())
            .setScale(scale, mode)
            .subtract(BigDecimal(teamValue.toString()).setScale(scale, mode))
        return remaining.toDouble()
    }

    private suspend fun tryUpdateLineup(lineUpDeferred: Deferred<CachedData<LineUpOutput>>) {
        val lineUpOutput = lineUpDeferred.await().data
        budget = lineUpOutput.patrimony
        // Server data is discarded only when it is from the same or an older round and there are
        // local edits. For example, with version 5 and modified set, round 5 is ignored but round
        // 6 replaces everything and clears modified.
        val responseToUpdate = lineUpOutput.takeUnless { it.currentRound <= version && modified }

        if (responseToUpdate != null) {
            starters = responseToUpdate.athletes.toMutableSet()
            substitutes = responseToUpdate.substitutes.toMutableSet()
            captainId = responseToUpdate.captainId
            tacticId = responseToUpdate.schemeId
            teamValue = responseToUpdate.teamValue
            version = responseToUpdate.currentRound
            modified = false
            team = responseToUpdate.team
        }
    }

    /**
     * Loaded once; a non-empty list is never fetched again.
     */
    private suspend fun tryUpdatePositions() {
        if (positions.isEmpty()) {
            positions = positionRepository.getPositions().data
        }
    }

    private suspend fun tryUpdateTactics() {
        if (tactics.isEmpty()) {
            tactics = tacticRepository.getTactics().data
        }
    }

    private suspend fun updateIfHasNoModifications() {
        try {
            // The line-up request starts first so it runs on the IO scope while tactics and
            // positions load, and it is awaited last.
            val lineUpDeferred = scope.async { lineUpRepository.getLineUp() }
            tryUpdateTactics()
            tryUpdatePositions()
            tryUpdateLineup(lineUpDeferred)
        } catch (e: IOException) {
            // With unsaved edits a network failure is ignored and the local state is used. Without
            // edits the error reaches the caller. Other exception types always propagate.
            if (!modified) {
                throw e
            }
        }
    }
}
