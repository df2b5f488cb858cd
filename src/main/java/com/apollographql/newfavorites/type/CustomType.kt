package com.apollographql.newfavorites.type

import com.apollographql.apollo.api.ScalarType

/**
 * The favourites API's custom scalars (GraphQL type and the Java class it maps to), for the Apollo
 * client's type adapters.
 */
enum class CustomType(private val typeName: String, private val className: String) : ScalarType {
    DATETIME("DateTime", "java.util.Date");

    override fun typeName(): String = typeName

    override fun className(): String = className
}
