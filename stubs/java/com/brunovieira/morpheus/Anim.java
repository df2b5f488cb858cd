// Stand-in for the Morpheus dialog library (not served): the animations a view can run.
package com.brunovieira.morpheus;

public final class Anim {

    public static final int ANIM_SPRING_IN = android.R.anim.fade_in;

    public static final int ANIM_SPRING_OUT = android.R.anim.fade_out;

    private Anim() {
    }
}
