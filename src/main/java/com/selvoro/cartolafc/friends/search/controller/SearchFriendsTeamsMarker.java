/*
 * Marker interface with no methods for implementers to provide.
 */
package com.selvoro.cartolafc.friends.search.controller;

public interface SearchFriendsTeamsMarker{
}
