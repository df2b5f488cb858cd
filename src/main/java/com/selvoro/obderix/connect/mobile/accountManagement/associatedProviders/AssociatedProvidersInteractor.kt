/*
 * Turns the provider records from the source into list items, keeping their order and formatting
 * each association date as day/month/year.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders

import accountmanagement.AssociatedProvidersRequest
import accountmanagement.AssociatedProvidersSource
import java.text.SimpleDateFormat
import java.util.Locale
import app.providers.AssociatedProviderListItem

class AssociatedProvidersInteractor(repository: AssociatedProvidersRequest): AssociatedProvidersLoader {
    private val repository: AssociatedProvidersSource = repository

    override suspend fun loadProviders(): List<AssociatedProviderListItem> {
        // A new formatter on each call means no instance is shared across threads, which
        // SimpleDateFormat does not support. The pattern gives a two-digit day and month and a
        // four-digit year.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return repository.fetchKidsList().providers.map {
            AssociatedProviderListItem(it.name, it.message, it.imageUrl, simpleDateFormat.format(it.associationDate))
        }
    }
}
