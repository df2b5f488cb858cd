/*
 * Suspending calls on one regulation, identified by an ad period id and an ad period team id:
 * fetch it, or approve or reject it with a RegulationAction. Approve and reject complete with
 * Unit, and every call may throw IOException.
 */
package com.selvoro.cartolafc.sponsors.regulation.repository.service;

import app.regulation.Regulation;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SponsorsRegulationService {

	public abstract Object fetchRegulation(int adPeriodId, int adPeriodTeamId,
			@NotNull Continuation<? super Regulation> continuation) throws IOException;

	public abstract Object approveRegulation(int adPeriodId, int adPeriodTeamId,
			@NotNull RegulationAction regulationAction,
			@NotNull Continuation<? super Unit> continuation) throws IOException;

	public abstract Object rejectRegulation(int adPeriodId,
			int adPeriodTeamId, @NotNull RegulationAction regulationAction,
			@NotNull Continuation<? super Unit> continuation) throws IOException;

	/**
	 * Nested holder with one mutable Auth field, which stays null until assigned.
	 */
	final class AuthHolder {
		public Auth auth;
	}
}
