/*
 * Holds the two athletes for one comparison card, and either one may be null.
 */
package app.athletes.model

data class CompareAthletesOpenMarketCardViewModel(val athleteOne: SelectedAthletesOpenMarketViewModel?,
                                                  val athleteTwo: SelectedAthletesOpenMarketViewModel?)
