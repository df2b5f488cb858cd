/*
 * Turns competition path strings into a RouteDetails value holding ids, position, operation and
 * person type. extractRouteDetails tests each pattern with matchEntire, so a path must match a
 * pattern completely, and it returns at the first match. The patterns use different literal
 * segments, so at most one of them fits a given path. Fields a route does not carry keep the -1 or
 * UNKNOWN defaults.
 */
package com.selvoro.cartolafc.competition

import com.selvoro.cartolafc.competition.ui.entity.OperationType
import com.selvoro.cartolafc.competition.ui.entity.OperationType.ADD
import com.selvoro.cartolafc.competition.ui.entity.OperationType.EDIT
import com.selvoro.cartolafc.competition.ui.entity.OperationType.INVITE
import com.selvoro.cartolafc.competition.ui.entity.OperationType.UNKNOWN
import com.selvoro.cartolafc.competition.ui.entity.PersonType

class CompetitionsRoute {

    /**
     * -1 marks an id, invite id or position that the matched route did not contain.
     */
    data class RouteDetails (
        val id: Int = -1,
        val inviteId: Int = -1,
        val position: Int = -1,
        val operation: OperationType = UNKNOWN,
        val personType: PersonType = PersonType.UNKNOWN
    )

    companion object {

        private const val competitionRoot = "^/competitions"
        /**
         * Has no $ anchor, so find in extractCompetitionId also accepts longer paths that start
         * this way, while matchEntire still needs the whole path to match.
         */
        private val competitionRootRoute = Regex("^/competitions/(\\d+)/?")
        private val competitionPartialRoute = Regex("^/competitions/partials/(\\d+)/?")
        private val competitionChampionsRoute = Regex("^/competitions/finished/(\\d+)/?")

        private val addFormRoute = Regex("^/competitions/(\\d+)/add/?$")
        private val addFriendRoute = Regex("^/competitions/(\\d+)/add/friend/(\\d+)/?$")
        private val addOpponentRoute = Regex("^/competitions/(\\d+)/add/opponent/(\\d+)/?$")
        /**
         * Groups in order: competition id, invite id, position.
         */
        private val inviteOpponentRoute = Regex("^/competitions/(\\d+)/invite/(\\d+)/opponent/(\\d+)/?$")

        private val competitionEditRoute = Regex("^/competitions/edit/(\\d+)/?$")
        private val competitionEditFriendRoute = Regex("^/competitions/edit/(\\d+)/friend/(\\d+)/?$")
        private val competitionEditOpponentRoute = Regex("^/competitions/edit/(\\d+)/opponent/(\\d+)/?$")

        private val detailsWithInviteRoute = Regex("^/competitions/(\\d+)/invite/?$")

        /**
         * Reads the leading numeric id from any route that begins with it, e.g.
         * "/competitions/12/add/friend/3" gives 12. "/competitions/edit/7" gives null because
         * "edit" is not digits. A digit run too large for Int also gives null, since toIntOrNull
         * is used.
         */
        fun extractCompetitionId(route: String): Int? {
            val competitionRootResult = competitionRootRoute.find(route)

            return competitionRootResult?.destructured?.let {
                val (idRaw) = it
                // This return exits extractCompetitionId itself, not just the let block.
                return idRaw.toIntOrNull()
            }
        }

        /**
         * Example: "/competitions/4/invite/9/opponent/2" gives id 4, inviteId 9, position 2,
         * INVITE, OPPONENT. Unlike extractCompetitionId, toInt here throws NumberFormatException
         * when a matched digit run exceeds Int range.
         */
        fun extractRouteDetails(route: String): RouteDetails {
            val competitionRootResult = competitionRootRoute.matchEntire(route)

            if (competitionRootResult != null) {
                val (idRaw) = competitionRootResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = UNKNOWN,
                    personType = PersonType.UNKNOWN
                )
            }

            // Partials and finished routes carry only the id, so the result looks the same as a
            // root route.
            val partialRouteResult = competitionPartialRoute.matchEntire(route)

            if (partialRouteResult != null) {
                val (idRaw) = partialRouteResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = UNKNOWN,
                    personType = PersonType.UNKNOWN
                )
            }

            val competitionChampionsResult = competitionChampionsRoute.matchEntire(route)

            if (competitionChampionsResult != null) {
                val (idRaw) = competitionChampionsResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = UNKNOWN,
                    personType = PersonType.UNKNOWN
                )
            }

            val addFormResult = addFormRoute.matchEntire(route)

            if (addFormResult != null) {
                val (idRaw) = addFormResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = ADD,
                    personType = PersonType.UNKNOWN
                )
            }

            val addFriendResult = addFriendRoute.matchEntire(route)

            if (addFriendResult != null) {
                val (idRaw, positionRaw) = addFriendResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = ADD,
                    personType = PersonType.FRIEND,
                    position = positionRaw.toInt()
                )
            }

            val addOpponentResult = addOpponentRoute.matchEntire(route)

            if (addOpponentResult != null) {
                val (idRaw, positionRaw) = addOpponentResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = ADD,
                    personType = PersonType.OPPONENT,
                    position = positionRaw.toInt()
                )
            }

            val inviteOpponentResult = inviteOpponentRoute.matchEntire(route)

            if (inviteOpponentResult != null) {
                // Destructuring follows the group order, so position is the third captured number.
                val (idRaw, inviteIdRaw, position) = inviteOpponentResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    inviteId = inviteIdRaw.toInt(),
                    position = position.toInt(),
                    operation = INVITE,
                    personType = PersonType.OPPONENT
                )
            }

            // Edit routes put "edit" before the id, the reverse of the add routes'
            // "/competitions/<id>/add" layout.
            val competitionEditRouteResult = competitionEditRoute.matchEntire(route)

            if (competitionEditRouteResult != null) {
                val (idRaw) = competitionEditRouteResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = EDIT,
                    personType = PersonType.UNKNOWN
                )
            }

            val competitionEditFriendRouteResult = competitionEditFriendRoute.matchEntire(route)

            if (competitionEditFriendRouteResult != null) {
                val (idRaw, positionRaw) = competitionEditFriendRouteResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = EDIT,
                    personType = PersonType.FRIEND,
                    position = positionRaw.toInt()
                )
            }

            val competitionEditOpponentRouteResult = competitionEditOpponentRoute.matchEntire(route)

            if (competitionEditOpponentRouteResult != null) {
                val (idRaw, positionRaw) = competitionEditOpponentRouteResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = EDIT,
                    personType = PersonType.OPPONENT,
                    position = positionRaw.toInt()
                )
            }

            // personType and inviteId keep their defaults here, so only the id and INVITE are set.
            val detailsWithInviteResult = detailsWithInviteRoute.matchEntire(route)

            if (detailsWithInviteResult != null) {
                val (idRaw) = detailsWithInviteResult.destructured

                return RouteDetails(
                    id = idRaw.toInt(),
                    operation = INVITE
                )
            }

            // No pattern matched, so the id is -1 and both enums are UNKNOWN. Callers can test id
            // against -1 to spot an unrecognised path.
            return RouteDetails()
        }
    }
}
