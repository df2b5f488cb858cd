package lineup.viewmodel;

import org.jetbrains.annotations.NotNull;

public final class IndexViewModel {
    public final int index;

    public IndexViewModel() {
        this(0);
    }

    /**
     * Instances compare equal when their indices match, and hash to their index.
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

    // The argument is stored as the index.
    public IndexViewModel(int index) {
        this.index = index;
    }
}
