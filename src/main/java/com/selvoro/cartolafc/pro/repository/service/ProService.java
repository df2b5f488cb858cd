/*
 * Service contract that fetches a ProStatus in suspending-function form; its nested dependencies
 * holder carries an Auth that is public, mutable and null until set.
 */
package com.selvoro.cartolafc.pro.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import pro.ProStatus;

public interface ProService {

    final class ProServiceDependencies {

        public Auth auth;


        public ProServiceDependencies() {
        }
    }

    Object fetchPro(@NotNull Continuation<? super ProStatus> continuation) throws IOException;

}
