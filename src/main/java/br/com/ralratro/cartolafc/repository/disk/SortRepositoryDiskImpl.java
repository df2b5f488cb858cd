/*
 * Keeps the chosen sort as an int in the preference store through Preferences_. The SortVO.Type
 * annotation marks which values are meant, but the stored int is not checked here.
 */
package br.com.ralratro.cartolafc.repository.disk;

import br.com.ralratro.cartolafc.model.entities.SortVO;
import br.com.ralratro.cartolafc.repository.Preferences_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EBean
public class SortRepositoryDiskImpl implements SortRepositoryDisk {
    @Pref
    Preferences_ preferences;

    @Override
    public void saveSortId(@SortVO.Type int sortId) {
        preferences.sortId().put(sortId);
    }

    @SortVO.Type
    @Override
    public int recoverSortId() {
        return preferences.sortId().get();
    }

    @Override
    public void clearSort() {
        preferences.sortId().remove();
    }
}
