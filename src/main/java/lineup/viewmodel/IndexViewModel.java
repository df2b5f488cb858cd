package lineup.viewmodel;

import org.jetbrains.annotations.NotNull;

public final class IndexViewModel {
    public final int index;

    public IndexViewModel() {
        this(0);
    }

    /**
     * Index is always 0, so every instance compares equal to every other and hashes to 0.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IndexViewModel)) {
            return false;
        } else {
            IndexViewModel that = (IndexViewModel)other;
            return this.index == that.index;
        }
    }

    public int hashCode() {
        return this.index;
    }

    @NotNull
    public String toString() {
        return "IndexViewModel(id=" + this.index + ")";
    }

    // The argument is not stored; the value is always 0.
    public IndexViewModel(int index) {
        this.index = 0;
    }
}
