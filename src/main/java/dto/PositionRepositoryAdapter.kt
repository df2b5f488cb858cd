/*
 * Keeps a PositionDao in its public dao property and does nothing else.
 */
package dto

class PositionRepositoryAdapter(val dao: PositionDao)
