package color.cam16;

import org.xmlpull.v1.XmlPullParser;

/**
 * AttributeHelper - Whether an XML element sets an attribute of the android namespace.
 */
public final class AttributeHelper {
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private AttributeHelper() {
    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue(ANDROID_NAMESPACE, name) != null;
    }
}
