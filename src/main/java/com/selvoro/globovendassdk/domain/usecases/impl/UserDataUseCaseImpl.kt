package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.repositories.UserDataRepository
import com.selvoro.globovendassdk.domain.usecases.UserDataUseCase

internal class UserDataUseCaseImpl(val repository: UserDataRepository) : UserDataUseCase {

    /**
     * Fetches the user by obdeRix straight from the repository, with no caching here.
     */
    override suspend fun get(obdeRix: String): DataResponse<User, String> = repository.get(obdeRix)
}
