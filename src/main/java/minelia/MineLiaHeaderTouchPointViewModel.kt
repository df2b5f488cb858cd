/*
 * Models a header touch point as one of three subclasses that share a title, description, tracking
 * label and origin. Equality, hashing and text output are defined once in the sealed base and
 * marked final, so no variant can change them.
 */
package minelia

import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.entity.event.Label

sealed class MineLiaHeaderTouchPointViewModel(
    val title: String,
    val description: String,
    val eventLabel: Label,
    val originId: TouchPointOrigins
) {

    class TouchPointVariantA(
        title: String,
        description: String,
        eventLabel: Label,
        originId: TouchPointOrigins
    ) : MineLiaHeaderTouchPointViewModel(title, description, eventLabel, originId)

    class TouchPointVariantB(
        title: String,
        description: String,
        eventLabel: Label,
        originId: TouchPointOrigins
    ) : MineLiaHeaderTouchPointViewModel(title, description, eventLabel, originId)

    class TouchPointVariantC(
        title: String,
        description: String,
        eventLabel: Label,
        originId: TouchPointOrigins
    ) : MineLiaHeaderTouchPointViewModel(title, description, eventLabel, originId)

    /**
     * Compares only the four shared fields and ignores the concrete class, so a TouchPointVariantA
     * and a TouchPointVariantB with equal values are equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MineLiaHeaderTouchPointViewModel) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (eventLabel != other.eventLabel) return false
        return originId == other.originId
    }

    /**
     * Mixes the same four fields as equals, in the same order, multiplying by 31 at each step, so
     * equal objects hash alike.
     */
    final override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + eventLabel.hashCode()
        result = 31 * result + originId.hashCode()
        return result
    }

    /**
     * Always prints the base class name, so the text never shows which variant this is.
     */
    final override fun toString(): String {
        return "MineLiaHeaderTouchPointViewModel(" +
                "title='$title', " +
                "description='$description', " +
                "eventLabel=$eventLabel, " +
                "originId='$originId')"
    }
}
