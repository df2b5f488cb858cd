package app.logic

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rule the line-up tab and the starter market use to offer the BrasaVik trial: the trial must be on, and the
 * second condition (no participation yet) only counts where the setting applies.
 */
class ConditionHelperTest {

    @Test
    fun theSecondConditionCountsOnlyWhereItApplies() {
        assertFalse(ConditionHelper.conditionalAnd(false, true, true))
        assertFalse(ConditionHelper.conditionalAnd(false, true, false))
        assertTrue(ConditionHelper.conditionalAnd(true, false, false))
        assertFalse(ConditionHelper.conditionalAnd(true, false, true))
        assertTrue(ConditionHelper.conditionalAnd(true, true, true))
    }
}
