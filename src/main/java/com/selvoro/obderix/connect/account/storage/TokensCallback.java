/*
 * Bridges a token callback into a suspended coroutine. It resumes the held continuation with
 * either parsed ObdeRixConnectTokens or a NotAuthenticatedException failure. A non-empty string is
 * parsed as JSON by a Gson with Uri adapters. A null or empty string, or a call to onError, ends
 * in the failure.
 */
package com.selvoro.obderix.connect.account.storage;

import android.net.Uri;

import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens;
import com.selvoro.obderix.connect.core.serialization.UriDeserializer;
import com.selvoro.obderix.connect.core.serialization.UriSerializer;
import com.selvoro.obderix.connect.oauth.exception.NotAuthenticatedException;
import com.google.gson.GsonBuilder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.l_2;

public final class TokensCallback implements SharedObdeRixConnectInfoService.TokenCallback {
  /**
   * A coroutine continuation may be resumed only once, so only one of onResult or onError may run,
   * once, per instance.
   */
  public final k_2<ObdeRixConnectTokens> continuation;

  public TokensCallback(l_2 cont) {
    this.continuation = cont;
  }

  @Override
  public final void onResult(String value) {
    Continuation cont = this.continuation;
    if (value == null || value.length() == 0) {
      cont.resumeWith(Result.constructor_impl(ResultKt.createFailure(new NotAuthenticatedException(null, 1, null))));
    } else {
      // Registers the Uri serializer and deserializer so Gson can write and read the tokens' Uri
      // fields. A new Gson is built on each call.
      ObdeRixConnectTokens tokens = new GsonBuilder()
          .registerTypeAdapter(Uri.class, new UriSerializer())
          .registerTypeAdapter(Uri.class, new UriDeserializer()).create()
          .fromJson(value, ObdeRixConnectTokens.class);
      cont.resumeWith(Result.constructor_impl(tokens));
    }
  }

  @Override
  public final void onError() {
    Object failure = Result.constructor_impl(ResultKt.createFailure(new NotAuthenticatedException(null, 1, null)));
    continuation.resumeWith(failure);
  }
}
