/*
 * Serves account-info loads by handing each one to the repository given at construction, and holds
 * no other state.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.home;

import obderix.accountmanagement.AccountInfoRepository;
import obderix.accountmanagement.FetchAccountInfo;

import com.selvoro.obderix.connect.accountManagement.accountInfo.response.AccountInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class AccountInfoSourceImpl implements AccountInfoSource {

    @NotNull
    public final AccountInfoRepository repository;

    /**
     * The assignment compiles only because FetchAccountInfo is an AccountInfoRepository; the field
     * keeps the wider type.
     */
    public AccountInfoSourceImpl(@NotNull FetchAccountInfo repository) {
        this.repository = repository;
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.home.AccountInfoSource
    public final Object loadAccountInfo(@NotNull Continuation<? super AccountInfo> continuation) {
        // Returns the repository's answer unchanged, whether it is a loaded value or the coroutine
        // suspension marker.
        return repository.fetchAccountInfo(continuation);
    }
}
