/*
 * Contract for saving, reading and clearing a single integer sort choice.
 */
package br.com.ralratro.cartolafc.repository.disk;

public interface SortRepositoryDisk {
    void saveSortId(int sortId);

    int recoverSortId();

    void clearSort();
}
