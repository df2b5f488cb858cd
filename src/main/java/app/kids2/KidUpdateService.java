/*
 * Updates a kid record from an UpdateKidRequest and has coroutine shape. The Continuation receives
 * the Unit result, and the returned Object is either that result or the coroutine suspension
 * marker. It can fail with InvalidResponseBodyException or JSONException.
 */
package app.kids2;

import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException;
import com.selvoro.obderix.connect.kids.updatekidservice.dto.UpdateKidRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface KidUpdateService {
    Object updateKid(
            @NotNull UpdateKidRequest request,
            @NotNull Continuation<? super Unit> continuation
    ) throws InvalidResponseBodyException, JSONException;
}
