package br.com.ralratro.cartolafc.model.entities;

import androidx.fragment.app.Fragment;

/**
 * One page of a view pager: its tab title (null for untitled pages) and its fragment.
 */
public class SectionBeanVO {

    private final String title;
    private final Fragment fragment;

    public SectionBeanVO(Fragment fragment) {
        this(null, fragment);
    }

    public SectionBeanVO(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
