/*
 * Builds fixed sample data and passes it to InviteActivityLayout for a preview. The data holds
 * three invites, one of each invite kind, and two requests. Loading and error are both passed as
 * null, so only the lists carry state.
 */
package com.selvoro.cartolafc.invite

import app.invite.model.Invite
import app.invite.model.LeagueInviteNavigationBundle
import app.invite.model.RequestInvite
import androidx.compose.runtime.Composable

@Composable
fun InviteActivity.DefaultPreviewContent() {
    // The classic and knockout entries share id 1 and differ in isAccepted (true and false) and
    // text. Every slug is empty, while every navigation bundle gets a non-empty string, and the
    // click handlers open a league only when navigationBundle?.leagueSlug is non-null.
    val invitesList = listOf(
        Invite.LordeTiaInvite(
            id = 1,
            teamName = "Team Name",
            teamImage = "Image Classic League",
            name = "Classic League Name",
            state = "Fechada",
            validAdmission = true,
            membersCount = 2,
            isAccepted = true,
            slug = "",
            navigationBundle = LeagueInviteNavigationBundle("classic-slug")
        ),
        Invite.LorveMexInvite(
            id = 1,
            teamName = "Team Name",
            teamImage = "Image Knockout League",
            name = "Knockout League Name",
            state = "Fechada",
            validAdmission = true,
            membersCount = 2,
            isAccepted = false,
            slug = "",
            navigationBundle = LeagueInviteNavigationBundle("knockout-slug")
        ),
        Invite.RoundRobinLeagueInvite(
            id = 12,
            adminName = "doze",
            adminImage = "url",
            name = "competition",
            state = "Aberta",
            membersCount = 1,
            isAccepted = false,
            slug = "",
            navigationBundle = LeagueInviteNavigationBundle("competition-slug")
        )
    )

    // Both entries are LordeTiaRequestInvite; the second only borrows the knockout text and
    // slug.
    val requestsList = listOf(
        RequestInvite.LordeTiaRequestInvite(
            id = 1,
            teamName = "Team Name",
            teamImage = "Image Classic League",
            name = "Classic League Name",
            state = "Fechada",
            validAdmission = true,
            membersCount = 2,
            isAccepted = true,
            slug = "",
            navigationBundle = LeagueInviteNavigationBundle("classic-slug")
        ),
        RequestInvite.LordeTiaRequestInvite(
            id = 1,
            teamName = "Team Name",
            teamImage = "Image Knockout League",
            name = "Knockout League Name",
            state = "Fechada",
            validAdmission = true,
            membersCount = 2,
            isAccepted = false,
            slug = "",
            navigationBundle = LeagueInviteNavigationBundle("knockout-slug")
        )
    )
    // Both lists are non-null and non-empty, and showLoading is null rather than false. In
    // InviteActivityLayoutBody's when, null fails the showLoading == true check the same way false
    // does.
    InviteActivityLayout(invites = invitesList, showLoading = null, error = null, requests = requestsList)
}
