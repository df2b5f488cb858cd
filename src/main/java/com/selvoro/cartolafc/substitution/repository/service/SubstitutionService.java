/*
 * Three suspending fetches of Substitution lists: one with no argument, one with an ad period id,
 * and one with an ad period id and an ad period team id. Each may throw IOException.
 */
package com.selvoro.cartolafc.substitution.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import substitution.Substitution;

public interface SubstitutionService {

	public abstract Object fetchSubstitutions(@NotNull Continuation<? super List<Substitution>> continuation)
			throws IOException;

	public abstract Object fetchSubstitutionsByTeam(int adPeriodId,
			@NotNull Continuation<? super List<Substitution>> continuation) throws IOException;

	public abstract Object fetchSubstitutionsByRound(int adPeriodId, int adPeriodTeamId, @NotNull Continuation<? super List<Substitution>> continuation)
			throws IOException;

	/**
	 * Nested holder with one mutable Auth field, null until assigned.
	 */
	final class AuthHolder {
		public Auth auth;
	}
}
