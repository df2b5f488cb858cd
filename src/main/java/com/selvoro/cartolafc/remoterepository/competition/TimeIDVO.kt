/*
 * Single-field body; the property name time_id itself is the JSON key.
 */
package com.selvoro.cartolafc.remoterepository.competition

data class TimeIDVO(val time_id: Int)
