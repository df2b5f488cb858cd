/*
 * Gathers small static helpers for reflection, labels and map filling, and also acts as a Bundle
 * creator and a feature-check callback.
 */
package app.bridge

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * Shared helpers, plus a [Bundleable.Creator] for [Player.Commands] and a [FeatureManager.Callback]
 * forwarding to [InstrumentManager].
 */
object BundleHelper : FeatureManager.Callback, Bundleable.Creator<Bundleable> {
    /**
     * Builds a reflective mutable property handle from the owner class, property name, JVM
     * signature and flags.
     */
    @JvmStatic
    fun mutableProperty(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> = Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
    /**
     * The fragment is added through its toString, so the label is prefix, fragment text, suffix.
     */
    fun buildLabel(prefix: String, fragment: Fragment, suffix: String) = prefix + fragment + suffix
    /**
     * Writes the first pair and then the second, so if both keys are equal the second value wins.
     */
    fun putPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) { map[firstKey] = firstValue ; map[secondKey] = secondValue }

    override fun fromBundle(bundle: Bundle): Bundleable = Player.Commands.CREATOR.fromBundle(bundle)
    override fun onCompleted(enabled: Boolean) {
        // Only a true result enables the handler; false does nothing, and nothing here disables it
        // again.
        if (enabled) ErrorReportHandler.enable()
    }
}
