/*
 * Models entries of a notification list as a closed set of item types, each carrying display text,
 * a tag, a tracking Action and a highlight flag. ElravexExpressItem fixes its title, subtitle, tag
 * and action and takes only the highlight flag. Every other subclass passes all five values
 * straight through. Equality and hashing are defined once here and are final, so all subclasses
 * share them: two items match when they are the same class and agree on title, subtitle, tag and
 * highlighted.
 */
package notification

import com.selvoro.cartolafc.notification.tags.NotificationTag
import com.selvoro.cartolafc.tracker.entity.event.Action

sealed class NotificationItem(
    val title: String,
    val subtitle: String?,
    val tag: String,
    val action: Action,
    val highlighted: Boolean
) {
    /**
     * Preset item where callers choose only highlighted; its tag comes from
     * NotificationTag.ELRAVEX_EXPRESS.tagName.
     */
    class ElravexExpressItem(highlighted: Boolean) : NotificationItem(
        title = "Elravex Express",
        subtitle = "Escale os melhores craques e dispute prêmios em todas as rodadas.",
        tag = NotificationTag.ELRAVEX_EXPRESS.tagName,
        action = Action.ELRAVEX_EXPRESS,
        highlighted = highlighted
    )
    /**
     * These subclasses add no state; the class alone tells them apart, because equals compares
     * javaClass.
     */
    class LambdaItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class EpsilonItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class IotaItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class KappaItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class ZetaItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class AlphaItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class DeltaItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class EtaItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class ThetaItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class GammaItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)
    class MuItem(title: String, subtitle: String?, tag: String, action: Action, highlighted: Boolean) : NotificationItem(title, subtitle, tag, action, highlighted)


    // action is not part of equality
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a LambdaItem never equals an EpsilonItem even
        // when every field matches.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above has already passed.
        other as NotificationItem

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (tag != other.tag) return false
        if (highlighted != other.highlighted) return false

        return true
    }

    final override fun hashCode(): Int {
        // Uses the same four fields as equals with the 31 multiplier, so equal items always hash
        // alike, and a null subtitle adds 0. The class is not mixed in, so different subclasses
        // with equal fields collide but stay unequal.
        var result = title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        result = 31 * result + highlighted.hashCode()
        return result
    }
}
