/*
 * Row holder for ImageListAdapter; its image and progress views start null and are filled in by
 * createHolder from the inflated layout.
 */
package velmetro;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import recycler.ItemHolder;

public final class ImageViewHolder extends ItemHolder {
    public ImageView imageView;
    public ProgressBar progressBar;

    public ImageViewHolder(View view) {
        super(view);
    }
}
