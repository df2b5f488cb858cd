/*
 * Audience a report targets; unknown API values map to ALL.
 */
package com.selvoro.cartolafc.reports.repository

enum class Segmentation {
    ALL, FREE, PRO
}
