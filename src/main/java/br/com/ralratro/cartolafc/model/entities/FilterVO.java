/*
 * Describes one filter group: an id, a title, a selected flag and its list of FilterItemVO
 * options. The static ints give distinct ids for filter kinds and footer rows. Parcelable support
 * writes id, the selected byte and title, then the list through writeTypedList. The Parcel
 * constructor reads them back in that order and rebuilds the list with FilterItemVO.CREATOR.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FilterVO implements Parcelable {

    /**
     * These are arbitrary but distinct ints to compare with getId; their values are not derived
     * from anything.
     */
    public static final int PRICE = 48645;
    public static final int STATUS = 45645;
    public static final int CLUBS = 4845645;
    public static final int FOOTER_FILTER = 8090;
    public static final int FOOTER_CLEAR_FILTERS = 8091;

    private String title;
    private int id;
    private boolean isSelected;
    private List<FilterItemVO> filterItemVOList;

    public FilterVO(int id,
                    boolean isSelected,
                    String title,
                    List<FilterItemVO> itemsFilterVOList) {
        this.id = id;
        this.isSelected = isSelected;
        this.title = title;
        this.filterItemVOList = itemsFilterVOList;
    }

    /**
     * A title-only filter keeps id 0, selected false and a null option list.
     */
    public FilterVO(String title) {
        this.title = title;
    }

    protected FilterVO(Parcel in) {
        id = in.readInt();
        isSelected = in.readByte() != 0;
        title = in.readString();
        // createTypedArrayList must match the writeTypedList call in writeToParcel. If the written
        // list was null, Android's Parcel returns null here.
        filterItemVOList = in.createTypedArrayList(FilterItemVO.CREATOR);
    }

    public FilterVO() {

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<FilterItemVO> getFilterItemVOList() {
        return filterItemVOList;
    }

    public void setFilterItemVOList(List<FilterItemVO> filterItemVOList) {
        this.filterItemVOList = filterItemVOList;
    }

    public static final Creator<FilterVO> CREATOR = new Creator<FilterVO>() {
        @Override
        public FilterVO createFromParcel(Parcel in) {
            return new FilterVO(in);
        }

        @Override
        public FilterVO[] newArray(int size) {
            return new FilterVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(title);
        dest.writeTypedList(filterItemVOList);
    }
}
