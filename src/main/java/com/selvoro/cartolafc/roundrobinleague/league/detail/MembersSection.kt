/*
 * Builds the members block. First comes a header row with a participant title and a help icon
 * button whose click goes to RoundRobinLeagueOnClickAction. Below it is a grid of every invited
 * team, given a fixed height worked out from the team count, with cells supplied by
 * MembersGridContent and MemberItemContent. The row is set up by hand through the composer before
 * its children, and ComposerGroups.endLayout follows them. The grid comes only after that call.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.animation.q_2
import androidx.compose.animation.r_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.lazy.b_2
import androidx.compose.material.ColorsKt
import androidx.compose.material.IconButtonKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.c_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.p0_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.h_2
import br.com.ralratro.cartolafc.market.maintenance.obrelix.view.ComposerGroups
import com.selvoro.cartolafc.ui.theme.TextStyles
import league.viewmodel.RoundRobinLeagueMembersViewModel
import units.TextUnits
import kotlin.math.ceil

class MembersSection(
    private val model: RoundRobinLeagueMembersViewModel,
    private val activity: RoundRobinLeagueActivity,
    private val onClickMemberItem: (memberId: Int) -> Unit
) : Function3<b_2, Composer, Int, Unit> {

    override fun invoke(
        scope: b_2,
        composer: Composer,
        changed: Int
    ) {
        // If changed masked with 0x51 is exactly 16 and composer.i() returns true, only E runs and
        // neither the header nor the grid is emitted.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val rowModifier = PaddingKt.j(SizeKt.a, 0f, 24f, 0f, 4f, 5)
            val arrangement = androidx.compose.foundation.layout.g_2.e

            // Header row: participant count and help button
            composer.v(693286680)
            val measurePolicy = RowKt.a(arrangement, androidx.compose.ui.a_2.a_3.j, composer)
            composer.v(-1323940314)
            val compositeKeyHash = composer.G()
            val localMap = composer.m()
            val factory = ComposeUiNode.Companion.b
            val materializedContent = LayoutKt.c(rowModifier)
            // The node is made with composer.D(factory) when f() is true and with n() otherwise.
            // The measure policy and the local map are then written in that order.
            if (composer.j() !is c_2) {
                e_2.b()
            }
            composer.B()
            if (composer.f()) {
                composer.D(factory)
            } else {
                composer.n()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash read earlier is written only when f() is true or when w() differs from
            // it. After that, r_2.a runs the materialized row modifier.
            if (composer.f() || composer.w() != compositeKeyHash) {
                q_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            r_2.a(0, materializedContent, p0_2(composer), composer, 2058660585)

            // The title counts only confirmed teams, while the grid shows every invited team. For
            // example, 5 invited with 3 confirmed and a limit of 10 gives PARTICIPANTES (3/10) and
            // five cells.
            val confirmedMembers = model.invitedTeams.filter { it.isConfirmed }
            val title = "PARTICIPANTES (${confirmedMembers.size}/${model.membersLimit})"
            val textStyle = TextStyles.sectionHeader
            val color = composer.L(ColorsKt.a).f()
            val fontSize = TextUnits.sp(14)
            val centerVertically = androidx.compose.ui.a_2.a_3.k
            TextKt.c(
                title,
                VerticalAlignElement(centerVertically),
                color,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                h_2(3),
                0L,
                0,
                false,
                0,
                null,
                textStyle,
                composer,
                3072,
                0,
                32240
            )
            // The help button's click goes to RoundRobinLeagueOnClickAction, which forwards the
            // activity to the presenter's onRequestLearnMore. Its icon comes from helpIconContent.
            IconButtonKt.a(
                RoundRobinLeagueOnClickAction(activity),
                null,
                false,
                null,
                helpIconContent,
                composer,
                24576,
                14
            )
            // endLayout is called after both the title and the button, so both are emitted between
            // it and the row setup above, and before the grid.
            ComposerGroups.endLayout(composer)

            // Two columns per line, each line 176 high plus 1 of spacing
            val linesCount = ceil(model.invitedTeams.size / 2.0)
            val cells = androidx.compose.foundation.lazy.grid.b_2.a_2()
            // 176 per line plus 1 per line, so 3 lines give 528 + 3 = 531, and an empty list gives
            // a height of 0.
            val gridModifier = SizeKt.e(SizeKt.a, (176 * linesCount + linesCount).toFloat())
            val spacing = 1f

            // The grid gets the fixed height above, the 1-unit spacing in both arrangement slots,
            // and MembersGridContent, which reads the same invitedTeams list for its cell count.
            androidx.compose.foundation.lazy.grid.g_2.a(
                1769472,
                412,
                null,
                androidx.compose.foundation.layout.g_2.i(spacing),
                androidx.compose.foundation.layout.g_2.i(spacing),
                null,
                cells,
                null,
                composer,
                gridModifier,
                MembersGridContent(
                    model, activity, onClickMemberItem
                ),
                false,
                false
            )
        }
    }

}
