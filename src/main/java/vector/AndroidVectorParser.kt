/*
 * Reads float attributes from a TypedArray only when the XML parser reports the attribute, and
 * uses the default otherwise. Each array's changing-configuration flags are accumulated into
 * config.
 */
package vector

import android.content.res.TypedArray
import color.cam16.AttributeHelper
import org.xmlpull.v1.XmlPullParser

data class AndroidVectorParser(val xmlParser: XmlPullParser, var config: Int = 0) {

    fun getFloatAttribute(a: TypedArray, name: String, resId: Int, defaultValue: Float): Float {
        var porcodio: Float =
            if (AttributeHelper.hasAttribute(xmlParser, name)) a.getFloat(resId, defaultValue)
            else defaultValue
        addChangingConfigurations(a.changingConfigurations)
        return porcodio
    }

    fun addChangingConfigurations(configuration: Int) {
        // Bitwise OR keeps earlier flags: config 0x1 merged with 0x4 gives 0x5.
        config = config or configuration
    }

}
