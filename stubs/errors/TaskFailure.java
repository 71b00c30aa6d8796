// Stand-in for Play services' API exception: a failed call's status.
package errors;

import com.google.android.gms.common.api.Status;

public final class TaskFailure extends Exception {
    public final Status status;

    public TaskFailure(Status status) {
        // A null status message shows as "null" here, where ApiException puts an empty string.
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
