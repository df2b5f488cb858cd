/*
 * Implements VersionedParcel over an Android Parcel, reading and writing values at the parcel's
 * current position. Each field is framed by a two-int header: the field's byte length, then its
 * id. Writing goes through n, which closes the previous field by back-patching its length, records
 * where the new header starts, then writes a placeholder and the id before the values follow.
 * Reading goes through h, which walks headers from mPosition toward mEnd until the wanted id turns
 * up. a creates a nested instance on the same parcel that starts at the current position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import collections.ListenerMap;

import java.lang.reflect.Method;

public final class ParcelableVersionedWriter extends VersionedParcel {
    public final Parcel parcel;
    public final SparseIntArray mOffsets = new SparseIntArray();
    public final int mStart;
    public final int mEnd;
    public final String mPrefix;
    public int mPosition;
    public int mFieldId = -1;
    public int mCurrentField = -1;

    public ParcelableVersionedWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ListenerMap<>(), new ListenerMap<>(), new ListenerMap<>());
    }

    public ParcelableVersionedWriter(Parcel parcel, int start, int end, String prefix, ListenerMap<String, Method> methodCache, ListenerMap<String, Method> otherMethodCache, ListenerMap<String, Class> classCache) {
        super(methodCache, otherMethodCache, classCache);
        this.parcel = parcel;
        this.mStart = start;
        this.mEnd = end;
        // Reading starts at mStart, so the first call to h reads the header found there.
        this.mPosition = start;
        this.mPrefix = prefix;
    }

    @Override
    public ParcelableVersionedWriter a() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.mPosition;
        // If no header has been read yet, the child reads up to this instance's end; otherwise it
        // stops at the end of the current field. For example, with start 0 and end 100, after a
        // 24-byte field at 0, mPosition is 24, so the child ends at 24.
        if (end == this.mStart) {
            end = this.mEnd;
        }
        return new ParcelableVersionedWriter(parcel, dataPosition, end, this.mPrefix + "  ", this.a, this.b, this.c);
    }

    // Writes the size of the current field into its header slot.
    public void closeField() {
        // mFieldId stays -1 until n runs, so closing before any field is written does nothing.
        if (this.mFieldId >= 0) {
            int offset = this.mOffsets.get(mFieldId);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(offset);
            // The length runs from the header's start and includes its 8 bytes; a header at 40
            // with the position at 60 stores 20.
            this.parcel.writeInt(dataPosition - offset);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public boolean e() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] f() {
        int readInt = this.parcel.readInt();
        // A negative length is what p writes for a null array, so it reads back as null.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips field headers until the given field is found or the end is reached.
    @Override
    public boolean h(int fieldId) {
        while (this.mPosition < this.mEnd) {
            if (this.mCurrentField == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so the search stops early when the current id
            // sorts after the wanted one: at id 9 while seeking 10 it returns false, because "9"
            // sorts after "10".
            if (String.valueOf(mCurrentField).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.mPosition);
            int readInt = this.parcel.readInt();
            this.mCurrentField = this.parcel.readInt();
            // The stored length includes the header, so adding it moves mPosition onto the next
            // header.
            this.mPosition += readInt;
        }
        return this.mCurrentField == fieldId;
    }

    @Override
    public int i() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T k() {
        return this.parcel.readParcelable(ParcelableVersionedWriter.class.getClassLoader());
    }

    @Override
    public String l() {
        return this.parcel.readString();
    }

    @Override
    public void n(int fieldId) {
        closeField();
        this.mFieldId = fieldId;
        this.mOffsets.put(fieldId, this.parcel.dataPosition());
        // A placeholder length that closeField overwrites once the field's values have been
        // written.
        r(0);
        r(fieldId);
    }

    @Override
    public void o(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void p(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void q(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void r(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void t(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void u(String value) {
        this.parcel.writeString(value);
    }
}
