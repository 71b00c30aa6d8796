/*
 * Parses the fetched config text, copies five string fields of the first Promote entry onto the
 * activity, and then calls populateViews.
 */
package velmetro;

import com.lordatix.startvlive.PromoteActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 0 fills the promotion screen from the first element of the config's "Promote" array. A
 * null response is ignored; a missing key ends as a RuntimeException.
 */
public final class DialogCallback implements StringCallback {
    public final PromoteActivity activity;
    public final int kind;

    public DialogCallback(PromoteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onValue(String value) {
        // AppUtils.showDialog delivers null after a failed fetch, so the screen keeps its previous
        // values.
        if (value == null) {
            return;
        }
        try {
            // Only index 0 is read; an empty Promote array or invalid JSON throws JSONException,
            // which is rethrown unchecked.
            JSONObject promote = new JSONObject(value).getJSONArray("Promote").getJSONObject(0);
            // Fields are assigned one at a time, so a key missing partway leaves the earlier
            // fields already set on the activity when the exception escapes.
            activity.titleText = promote.getString("Title");
            activity.imageUrl = promote.getString("ImageUrl");
            activity.descriptionText = promote.getString("Description");
            activity.buttonText = promote.getString("ButtonText");
            activity.linkUrl = promote.getString("Url");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Reached only after all five keys were read, so the views are never filled from a partial
        // entry.
        activity.populateViews();
    }
}
