/*
 * Declares the report fetch as a suspending call in Kotlin's compiled form, returning the list or
 * the suspension marker, and nests a mutable holder for the Auth it depends on.
 */
package com.selvoro.cartolafc.reports.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.reports.repository.Report;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ReportService {

    // Holds the dependencies handed to the service.
    final class ReportServiceDependencies {
        public Auth auth;
    }

    Object fetchReports(@NotNull Continuation<? super List<Report>> continuation) throws IOException;
}
