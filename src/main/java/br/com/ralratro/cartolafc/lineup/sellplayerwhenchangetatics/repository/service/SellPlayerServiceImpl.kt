/*
 * Turns an invalid-tactic notice into per-position sell sections and posts them on the event bus
 * as a SectionAthletesState. Each entry of quantityByPositionModel pairs a number of athletes to
 * sell with a list of athletes. For each position id from 1 to 6, the first entry whose list holds
 * any athlete of that position supplies that position's count and candidates. Positions with a
 * positive count become sections, and all the counts are summed into the total that the presenter
 * uses as the number of sells still to make.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.repository.service

import app.league.events2.SectionAthletesState
import bus.EventBusProvider
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO
import com.selvoro.cartolafc.lineupview.view.tacticchangealert.InvalidTacticToLineUpViewModel

class SellPlayerServiceImpl : InvalidTacticHandler{

    val bus: EventBusProvider by lazy {
        EventBusProvider.getInstance()
    }

    override fun onInvalidTactic(viewModel: InvalidTacticToLineUpViewModel) {
        val quantityByPositionModel = viewModel.quantityByPositionModel

        // When no entry holds an athlete of a position, that position gets an empty candidate list
        // here and a count of 0 below, so it gets no section.
        val goalKeepers = quantityByPositionModel.firstOrNull { it.second.any { athlete -> athlete.position.id == 1 } }
        val goalKeeperList = goalKeepers?.second ?: emptyList()

        val defenders = quantityByPositionModel.firstOrNull { it.second.any { athlete -> athlete.position.id == 2 } }
        val defenderList = defenders?.second ?: emptyList()

        val coaches = quantityByPositionModel.firstOrNull { it.second.any { athlete -> athlete.position.id == 5 } }
        val coachList = coaches?.second ?: emptyList()

        val forwards = quantityByPositionModel.firstOrNull { it.second.any { athlete -> athlete.position.id == 4 } }
        val forwardList = forwards?.second ?: emptyList()

        val midfielders = quantityByPositionModel.firstOrNull { it.second.any { athlete -> athlete.position.id == 3 } }
        val middleFieldList = midfielders?.second ?: emptyList()

        val scoutingAgents = quantityByPositionModel.firstOrNull { it.second.any { athlete -> athlete.position.id == 6 } }
        val scoutingAgentList = scoutingAgents?.second ?: emptyList()

        val goalKeeper = goalKeepers?.first ?: 0
        val defender = defenders?.first ?: 0
        val coach = coaches?.first ?: 0
        val forward = forwards?.first ?: 0
        val midFielder = midfielders?.first ?: 0
        val scoutingAgent = scoutingAgents?.first ?: 0

        val goalKeeperValue = goalKeeper
        val defenderValue = defender
        val coachValue = coach
        val forwardValue = forward
        val middleFieldValue = midFielder
        val scoutingAgentValue = scoutingAgent

        // Example: a count of 1 for id 1, a count of 2 for id 2 and no others give a total of 3,
        // so the user must make three picks before the screen closes.
        val amountToBeSold = goalKeeperValue + defenderValue + coachValue +
                forwardValue + middleFieldValue + scoutingAgentValue

        // Sections are appended in the order of ids 1, 2, 5, 4, 3, 6, and that order is the order
        // of the posted list.
        val sectionAthletes: ArrayList<SectionAthleteVO> = ArrayList()
        if (goalKeeperValue > 0) {
            sectionAthletes.add(
                SectionAthleteVO(
                    1,
                    goalKeeperValue,
                    goalKeeperList
                )
            )
        }
        if (defenderValue > 0) {
            sectionAthletes.add(
                SectionAthleteVO(
                    2,
                    defenderValue,
                    defenderList
                )
            )
        }
        if (coachValue > 0) {
            sectionAthletes.add(
                SectionAthleteVO(
                    5,
                    coachValue,
                    coachList
                )
            )
        }
        if (forwardValue > 0) {
            sectionAthletes.add(
                SectionAthleteVO(
                    4,
                    forwardValue,
                    forwardList
                )
            )
        }
        if (middleFieldValue > 0) {
            sectionAthletes.add(
                SectionAthleteVO(
                    3,
                    middleFieldValue,
                    middleFieldList
                )
            )
        }
        if (scoutingAgentValue > 0) {
            sectionAthletes.add(
                SectionAthleteVO(
                    6,
                    scoutingAgentValue,
                    scoutingAgentList
                )
            )
        }

        // Subscribers to SectionAthletesState, such as the presenter's
        // onRecoverSectionAthletesEvent, receive this state; the method itself returns nothing.
        bus.bus.post(
            SectionAthletesState(
                sectionAthletes,
                amountToBeSold
            )
        )
    }
}
