/*
 * Reflection helper that reports whether a Method is a no-argument toString returning String; all
 * three checks must hold.
 */
package reflection.util;

import androidx.compose.foundation.m_2;
import androidx.compose.ui.graphics.vector.d_2;

import java.lang.reflect.Method;

public final class ToStringMethods {
    public static d_2 vector;

    public static boolean isToStringMethod(Method method) {
        // The length test runs on the array returned by m_2.a, not on getParameterTypes directly.
        Class<?>[] parameterTypes = m_2.a(method.getParameterTypes());
        return method.getReturnType() == String.class
                && parameterTypes.length == 0
                && "toString".equals(method.getName());
    }
}
