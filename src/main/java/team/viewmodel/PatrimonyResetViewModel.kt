/*
 * Describes the patrimony reset label in two variants that share the same text, caps flag and
 * colour resource. Equality and hashing use the runtime class and these three values.
 */
package team.viewmodel

sealed class PatrimonyResetViewModel(val text: String, val textAllCaps: Boolean, val colorResId: Int) {

    class PatrimonyResetPrimary(text: String, textAllCaps: Boolean, colorResId: Int) :
            PatrimonyResetViewModel(text, textAllCaps, colorResId)

    class PatrimonyResetSecondary(text: String, textAllCaps: Boolean, colorResId: Int) :
            PatrimonyResetViewModel(text, textAllCaps, colorResId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * A PatrimonyResetPrimary and a PatrimonyResetSecondary with identical values are still
         * unequal here.
         */
        if (javaClass != other?.javaClass) return false

        other as PatrimonyResetViewModel

        if (text != other.text) return false
        if (textAllCaps != other.textAllCaps) return false
        if (colorResId != other.colorResId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textAllCaps.hashCode()
        result = 31 * result + colorResId
        return result
    }


    /**
     * Prints the base class name for both variants, so the output does not tell Primary from
     * Secondary.
     */
    override fun toString(): String {
        return "PatrimonyResetViewModel(text='$text', textAllCaps=$textAllCaps, colorResId=$colorResId)"
    }
}
