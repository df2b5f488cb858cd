/*
 * Declares a suspending fetch of the kids list in its Java form, taking a Continuation that
 * receives List<ListKidsResponse>.
 */
package app.kids;

import com.selvoro.obderix.connect.kids.listkidsservice.dto.ListKidsResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Fetches the list of kids.
 */
public interface KidsListSource {
    Object fetchKidsList(@NotNull Continuation<? super List<ListKidsResponse>> continuation);
}
