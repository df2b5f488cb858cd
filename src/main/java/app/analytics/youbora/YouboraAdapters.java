/*
 * Groups seven public fields of one Youbora library type with a raw listener list; with no
 * constructor or methods, the class leaves every assignment to its users.
 */
package app.analytics.youbora;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class YouboraAdapters {

    @NotNull
    public com.npaw.youbora.lib6.a_2 adapterMain;

    @NotNull
    public com.npaw.youbora.lib6.a_2 adapterAds;

    @NotNull
    public com.npaw.youbora.lib6.a_2 adapterChrono;

    @NotNull
    public com.npaw.youbora.lib6.a_2 adapterPing;

    @NotNull
    public com.npaw.youbora.lib6.a_2 adapterTransform;

    @NotNull
    public com.npaw.youbora.lib6.a_2 adapterTracker;

    @NotNull
    public com.npaw.youbora.lib6.a_2 adapterPlugin;

    @NotNull
    public ArrayList listeners;
}
