/*
 * A deprecated subclass of TacticsVO that keeps an Android Context. It is created only through
 * getInstance_ and can be pointed at a new context with rebind.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Deprecated
public final class TacticsVO_ extends TacticsVO {

    private Context context_;

    private TacticsVO_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on each call. Nothing is cached.
     */
    public static TacticsVO_ getInstance_(Context context) {
        return new TacticsVO_(context);
    }

    /**
     * Replaces the held context, then runs init_ again, as the constructor does.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
