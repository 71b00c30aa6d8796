/*
 * Recycler adapter for a feed of images. Each item in items is itself a list whose first element
 * is the image URL string. Holders are inflated from image_feed, and binding loads the image while
 * showing the row's progress bar. Binding also gives the row a 0.9 press-scale effect tied to a
 * ClickAction for that position.
 */
package velmetro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lordatix.startvlive.MainActivity;
import com.lordatix.startvlive.R;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class ImageListAdapter extends ItemAdapter {
    public MainActivity activity;
    /**
     * Each element must be an ArrayList whose element 0 is a String, or bindHolder fails with a
     * cast or index exception.
     */
    public ArrayList items;
    public boolean loaded;

    @Override // recycler.ItemAdapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // recycler.ItemAdapter
    public final int getViewType(int i) {
        // Every position reports its own view type, so position 3 has type 3, and rows do not
        // share a type with other positions.
        return i;
    }

    @Override // recycler.ItemAdapter
    public final void bindHolder(ItemHolder itemHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) itemHolder;
        // The activity is passed along with the image and progress views, so the loader works in
        // the activity's context.
        AppUtils.loadImage((String) ((ArrayList) this.items.get(i)).get(0), imageViewHolder.imageView, imageViewHolder.progressBar, this.activity);
        actions.ClickAction clickAction = new actions.ClickAction(this, i, imageViewHolder, 3);
        View view = imageViewHolder.itemView;
        // The click action is built for this adapter, position and holder, and it runs through the
        // scale effect, which shrinks the row to 0.9 on press.
        AppUtils.addScaleEffect(view, 0.9f, clickAction);
    }

    @Override // recycler.ItemAdapter
    public final ItemHolder createHolder(ViewGroup viewGroup) {
        // The last argument is false, so the row is inflated with the parent's layout params but
        // not attached; the recycler attaches it itself.
        ImageViewHolder imageViewHolder = new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_feed, viewGroup, false));
        imageViewHolder.imageView = (ImageView) imageViewHolder.itemView.findViewById(R.id.imageView);
        imageViewHolder.progressBar = (ProgressBar) imageViewHolder.itemView.findViewById(R.id.ImageLoadingProgress);
        return imageViewHolder;
    }
}
