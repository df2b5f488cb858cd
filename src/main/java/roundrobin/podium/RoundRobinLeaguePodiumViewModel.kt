/*
 * Groups the three podium places, champion first, into one display model.
 */
package roundrobin.podium

data class RoundRobinLeaguePodiumViewModel(
    val champion: RoundRobinLeaguePodiumPlaceViewModel,
    val secondPlace: RoundRobinLeaguePodiumPlaceViewModel,
    val thirdPlace: RoundRobinLeaguePodiumPlaceViewModel
)
