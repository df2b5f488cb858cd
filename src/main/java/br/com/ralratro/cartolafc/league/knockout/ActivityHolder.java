/*
 * Wraps a LorveMexActivity so list rows can reach it through one shared reference.
 */
package br.com.ralratro.cartolafc.league.knockout;

public final class ActivityHolder {
    public final LorveMexActivity activity;

    public ActivityHolder(LorveMexActivity lorveMexActivity) {
        this.activity = lorveMexActivity;
    }
}
