package com.selvoro.cartolafc.competition.market.view.lastcreated

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ButtonSetTest {

    @Test
    fun setsCompareByWhatTheyShowNotByTheirClass() {
        // The market list's diff rebinds a row only when its shown buttons change
        assertEquals(ButtonSet.InvitationFreeOnLimit(), ButtonSet.InvitationProOnLimit())
        assertEquals(ButtonSet.InvitationFreeOnLimit().hashCode(), ButtonSet.InvitationProOnLimit().hashCode())
        assertNotEquals(ButtonSet.Participate(true), ButtonSet.Participate(false))
        assertNotEquals(ButtonSet.Participate(true), ButtonSet.Request(true))
    }
}
