package com.selvoro.cartolafc.news.repository;

import com.selvoro.cartolafc.auth.Auth;

/**
 * The master-cat tips: a news list of their own, built like the news repository.
 */
public interface SelvoVelRepository extends NewsRepository {

    final class Builder {
        public Auth auth;
    }
}
