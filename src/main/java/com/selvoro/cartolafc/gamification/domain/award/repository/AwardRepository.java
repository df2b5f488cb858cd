/*
 * Final class with no fields or methods of its own.
 */
package com.selvoro.cartolafc.gamification.domain.award.repository;

public final class AwardRepository {
}
