package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import java.net.URI;

import org.jetbrains.annotations.NotNull;

public final class OpenSettingsDeeplinkHandler extends DeeplinkHandler {

  @Override
  public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener) {
    // The URI is ignored; every link routed to this handler ends in onLineUpSelected.
    listener.onLineUpSelected();
  }
}
