/*
 * Declares storage for the market round, a status header string, and two clearable keys.
 */
package br.com.ralratro.cartolafc.repository.disk;

public interface MarketRepositoryDisk {

    void saveRound(int round);
    int recoverRound();
    void clearFilters();
    void clearMarketRoundCompare();
    String getStatusHeader();
    void saveStatusHeader(String statusHeader);
}
