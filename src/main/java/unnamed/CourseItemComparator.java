/*
 * Compares Content items by the date field that kind selects: lastReadingDate for 0 and
 * bookmarkedDate for 1.
 */
package unnamed;

import app.content.model.Content;

import java.util.Comparator;

public final class CourseItemComparator<T> implements Comparator<T> {

    /** 0 = lastReadingDate, 1 = bookmarkedDate */
    public final int kind;

    public CourseItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(T a, T b) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            // b's date is passed before a's, the reverse of compare's parameter order. Any kind
            // other than 0 or 1 throws a NullPointerException.
            return k0.l.a.f.b.b.E0(((Content) b).bookmarkedDate, ((Content) a).bookmarkedDate);
        }
        return k0.l.a.f.b.b.E0(((Content) b).lastReadingDate, ((Content) a).lastReadingDate);
    }
}
