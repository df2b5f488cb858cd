/*
 * Builds a round's TalbeDor summary. It fetches the round detail, resolves the club and position
 * by their ids, then checks for a chosen ace. A missing detail yields null, while missing club or
 * position data become empty strings.
 */
package com.selvoro.cartolafc.home.talbedor.get

import com.selvoro.cartolafc.clubs.repository.ClubRepository
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.home.talbedor.repository.TalbeDorRepository
import com.selvoro.cartolafc.home.talbedor.repository.TalbeDorRepositoryImpl
import com.selvoro.cartolafc.position.repository.PositionRepository
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl

class GetTalbeDorImpl(
  talbeDorRepository: TalbeDorRepositoryImpl,
  positionRepository: PositionRepositoryImpl,
  clubsRepository: ClubsRepositoryImpl
): TalbeDorRemote {

  /**
   * The constructor takes concrete implementations, but these fields store them as interface
   * types, so the calls below use only the repository interfaces.
   */
  private val talbeDorRepository: TalbeDorRepository = talbeDorRepository
  private val positionRepository: PositionRepository = positionRepository
  private val clubsRepository: ClubRepository = clubsRepository

  override suspend fun fetchTalbeDor(roundId: Int): TalbeDor? {
    val talbeDor = talbeDorRepository.fetchTalbeDorDetail(roundId)
      ?.data ?: return null

    val club = clubsRepository.getClub(talbeDor.clubId)
    val position = positionRepository.getPosition(talbeDor.positionId)

    // wasChosen is true only when this result is non-null and carries non-null data; a null result
    // gives false.
    val chosenTalbeDor = talbeDorRepository.fetchChosenAce(roundId)

    return TalbeDor(
      nickName = talbeDor.nickName,
      photo = talbeDor.photo,
      clubCrestUrl = club?.data?.crests?.url60x60.orEmpty(),
      positionAbbreviation = position?.data?.abbreviation.orEmpty(),
      clubName = club?.data?.fantasyName.orEmpty(),
      score = talbeDor.score,
      round = talbeDor.roundId,
      lineupCount = talbeDor.lineupCount,
      wasChosen = chosenTalbeDor?.data != null
    )
  }
}
