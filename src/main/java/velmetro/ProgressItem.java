/*
 * Pairs a progress bar with an integer index; both are fixed at construction, and the constructor
 * takes the bar first.
 */
package velmetro;

import android.widget.ProgressBar;

public final class ProgressItem {
    public final int index;
    public final ProgressBar progressBar;

    public ProgressItem(ProgressBar progressBar, int i) {
        this.index = i;
        this.progressBar = progressBar;
    }
}
