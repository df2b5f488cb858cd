/*
 * Declares one fetch of MasterCatLanroTro entries in the Kotlin suspend style, where the caller
 * supplies a Continuation and receives an Object. The nested class holds only a mutable Auth
 * field.
 */
package com.selvoro.cartolafc.mastercat.lanrotro.repository.service;

import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MasterCatLanroTroService {
	Object fetchAthleteInfos(@NotNull Continuation<? super List<MasterCatLanroTro>> continuation) throws IOException;

	public final class MasterCatLanroTroServiceDeps
	{
		public com.selvoro.cartolafc.auth.Auth auth;
	}
}
