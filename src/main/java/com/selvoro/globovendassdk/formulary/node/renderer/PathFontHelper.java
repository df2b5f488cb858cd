/*
 * Small helpers: resolvePath builds a relative path whose first element is "..", and loadFont
 * reads the font attribute at index 10 of a TypedArray.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.content.res.TypedArray;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class PathFontHelper {

    public static Path resolvePath(String[] segments) {
        return Paths.get("..", segments);
    }

    public static void loadFont(TypedArray typedArray) {
        typedArray.getFont(10);
    }
}
