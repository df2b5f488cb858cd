/*
 * getInstance_ creates one ElravexPro_ on its first call and returns that same instance on every
 * later call, whatever context is passed.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;

/**
 * Lazily created single instance for the whole process.
 */
public final class ElravexPro_
        extends ElravexPro {

    private static ElravexPro_ instance_;

    private ElravexPro_() {
    }

    public static ElravexPro_ getInstance_(Context context) {
        if (instance_ == null) {
            instance_ = new ElravexPro_();
        }
        return instance_;
    }
}
