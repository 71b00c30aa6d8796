/*
 * Exposes a clip, its flags, its source type and the platform ContentInfo.
 */
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    ContentInfo getContentInfo();

    int getSourceType();
}
