/*
 * Screen contract that renders a friends list from a closed-market lineup output and a Status2
 * value, or clears that list.
 */
package com.selvoro.cartolafc.friends.friends.controller;

import app.competitions.model.Status2;

import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;

import org.jetbrains.annotations.NotNull;

public interface FriendsScreen {
    void showFriendsList(@NotNull LineUpClosedMarketOutput output, @NotNull Status2 friends);

    void clearFriends();
}
