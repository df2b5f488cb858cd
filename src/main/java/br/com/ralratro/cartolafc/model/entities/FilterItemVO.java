/*
 * Describes one selectable option inside a filter. It has its own id and the id of its parent
 * filter, plus an image URL or drawable, a label, a selected flag and an optional min/max range.
 * Several constructors each fill a different subset of fields and leave the rest at Java defaults:
 * 0, null or false. The class implements Parcelable so Android can pass options between
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * id, urlImage, label, drawable, the selected byte, parentId, min, max.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterItemVO implements Parcelable {

    /**
     * parentId links this option to the id of the FilterVO that owns it.
     */
    private int id;
    private String urlImage;
    private String label;
    private int drawable;
    private boolean isSelected;
    private int parentId;

    /**
     * min and max are only set by the range constructors; in every other case both stay 0.
     */
    private int min;
    private int max;

    /**
     * This is the only constructor that takes id before parentId. The shorter constructors all
     * take parentId first, so check the argument order when switching between them.
     */
    public FilterItemVO(int id,
                        String urlImage,
                        String label,
                        int drawable,
                        boolean isSelected,
                        int parentId,
                        int min,
                        int max) {
        this.id = id;
        this.urlImage = urlImage;
        this.label = label;
        this.drawable = drawable;
        this.isSelected = isSelected;
        this.parentId = parentId;

        this.min = min;
        this.max = max;
    }

    public FilterItemVO(int parentId,
                        int id,
                        String label,
                        String urlImage) {
        this.label = label;
        this.parentId = parentId;
        this.id = id;
        this.urlImage = urlImage;
    }

    public FilterItemVO(int parentId,
                        int id,
                        String label,
                        int drawable,
                        boolean isSelected) {
        this.label = label;
        this.drawable = drawable;
        this.parentId = parentId;
        this.id = id;
        this.isSelected = isSelected;
    }

    /**
     * The overloads are told apart by their trailing types. (parentId, id, label, drawable) sets a
     * drawable; adding a boolean also sets the selected flag; passing two ints instead sets min
     * and max.
     */
    public FilterItemVO(int parentId,
                        int id,
                        String label,
                        int drawable) {
        this.label = label;
        this.drawable = drawable;
        this.parentId = parentId;
        this.id = id;
    }

    /**
     * For example, new FilterItemVO(5, 2, "x", 10, 20) gives parentId 5, id 2, min 10 and max 20,
     * with drawable 0 and no image URL.
     */
    public FilterItemVO(int parentId,
                        int id,
                        String label,
                        int min,
                        int max) {
        this.label = label;
        this.parentId = parentId;
        this.id = id;
        this.min = min;
        this.max = max;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any nonzero byte means
     * selected.
     */
    protected FilterItemVO(Parcel in) {
        id = in.readInt();
        urlImage = in.readString();
        label = in.readString();
        drawable = in.readInt();
        isSelected = in.readByte() != 0;
        parentId = in.readInt();
        min = in.readInt();
        max = in.readInt();
    }

    public FilterItemVO() {

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Android requires a public static CREATOR to rebuild FilterItemVO objects from a Parcel.
     * FilterVO also uses it to read its list of options.
     */
    public static final Creator<FilterItemVO> CREATOR = new Creator<FilterItemVO>() {
        @Override
        public FilterItemVO createFromParcel(Parcel in) {
            return new FilterItemVO(in);
        }

        @Override
        public FilterItemVO[] newArray(int size) {
            return new FilterItemVO[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the boolean as a byte, 1 or 0, because the Parcel constructor reads it back with
     * readByte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(urlImage);
        dest.writeString(label);
        dest.writeInt(drawable);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(parentId);
        dest.writeInt(min);
        dest.writeInt(max);
    }
}
