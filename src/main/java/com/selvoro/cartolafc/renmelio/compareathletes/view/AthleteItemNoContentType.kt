/*
 * Content-type function that gives the same null type to every athlete item.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

internal val AthleteItemNoContentType: (CompareAthletesViewModel) -> Any? = { null }
