// Stand-in for the Morpheus dialog library (not served): the dialog window themes.
package com.brunovieira.morpheus;

public enum Theme {
    TRANSLUCENT_THEME
}
