/*
 * Only holds the ScoreDao it is given, exposed as dao.
 */
package score

class ScoreRepositoryAdapter(val dao: ScoreDao)
