/*
 * Final class with no fields or methods of its own.
 */
package com.selvoro.cartolafc.friends.search.repository.service;

public final class SearchFriendsService {
}
