/*
 * At click time, reads the activity's current linkUrl and, if it holds any non-whitespace text,
 * starts an ACTION_VIEW intent for it.
 */
package velmetro;

import android.content.Intent;
import android.net.Uri;

import com.lordatix.startvlive.PromoteActivity;

/**
 * Click on the promotion card (kind 0): opens the promoted link unless it is blank.
 */
public final class BounceListener implements VoidCallback {
    public final Object target;
    public final int kind;

    public BounceListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFinished() {
        PromoteActivity promoteActivity = (PromoteActivity) this.target;
        // Because of trim, a link made only of spaces counts as blank; a null linkUrl throws
        // NullPointerException here.
        if (!promoteActivity.linkUrl.trim().isEmpty()) {
            promoteActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promoteActivity.linkUrl)));
        }
    }
}
