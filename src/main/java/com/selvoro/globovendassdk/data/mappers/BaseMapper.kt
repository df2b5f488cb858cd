/*
 * Declares an empty mapper class that has no members and no behaviour.
 */
package com.selvoro.globovendassdk.data.mappers

class BaseMapper
