/*
 * Implements TornezoUserService by delegating both suspend calls to a UserService built from the
 * given implementation, changing only the result of register.
 */
package app.valsavio.repository;

import com.selvoro.cartolafc.dralelio.user.repository.service.TornezoUserServiceImpl;
import com.selvoro.cartolafc.dralelio.user.repository.service.UserService;
import com.selvoro.cartolafc.dralelio.user.repository.service.exception.TornezoUserRegistrationException;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

import user.User;

/**
 * Forwards tornezo user calls to the wrapped UserService.
 */
public final class TornezoUserRegistrar implements TornezoUserService {

    @NotNull
    public final UserService service;

    public TornezoUserRegistrar(@NotNull TornezoUserServiceImpl tornezoUserServiceImpl) {
        this.service = tornezoUserServiceImpl;
    }

    @Override
    public final Object getUserValsavio(@NotNull Continuation<? super User> continuation) throws IOException {
        // Returns either the user or the suspension marker, unchanged.
        return this.service.getUser2(continuation);
    }

    @Override
    public final Object register(@NotNull String str, @NotNull Continuation<? super Unit> continuation) throws IOException, TornezoUserRegistrationException {

        Object register = this.service.register(str, continuation);

        // A Kotlin suspend function returns the COROUTINE_SUSPENDED marker when it pauses; passing
        // it on lets the caller suspend too, while a completed result is replaced by Unit because
        // register yields no value.
        if (register == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return register;
        }
        return Unit.INSTANCE;
    }
}
