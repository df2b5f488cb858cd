package com.welredor.android.rhinoengine

/**
 * A value in the JavaScript engine's own form (java.lang.Double, Boolean, String, a Scriptable, or
 * Undefined), as RhinoEngine.toRhino gives it.
 */
class RhinoValue(val value: Any?)
