/*
 * Writes the String held in argument into the tvText view of the SplitTextBinding held in target
 * when run. The branch that runs is chosen by id.
 */
package unnamed;

import android.widget.TextView;

import app.ui.binding.SplitTextBinding;

public final class TextUpdater implements Runnable {
    // selects which of the two updates runs
    public final int id;
    public final Object target;
    public final Object argument;

    public TextUpdater(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                String str = (String) this.argument;
                if (str == null) {
                    TextView textView = ((SplitTextBinding) this.target).tvText;
                    textView.setText((String) this.argument);
                    return;
                }
                return;
            }
            // Ids other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        String str2 = (String) this.argument;
        // Id 0 writes only a non-null string; a null argument leaves the previous text in place.
        if (str2 != null) {
            TextView textView2 = ((SplitTextBinding) this.target).tvText;
            textView2.setText(str2);
        }
    }
}
