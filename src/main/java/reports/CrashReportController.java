/*
 * Groups what sending cached crash reports needs: the app identifier, a sender that moves reports
 * from cached to sent, a ready flag and the sendDone result. ensureReady only sets the flag, and
 * sendCached never touches sendDone, so completing it is left to the caller that sends.
 */
package reports;

import task.PendingResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the app's identifier and its cached crash reports; sendDone completes once they are sent.
 */
public final class CrashReportController {
    public final AppInfo appInfo;
    public final ReportSender reportSender = new ReportSender();
    public final PendingResult sendDone = new PendingResult();
    public boolean ready;

    public CrashReportController(String identifier) {
        this.appInfo = new AppInfo(identifier);
    }

    /**
     * Static and flag-only: it sends nothing, and calling it twice changes nothing further.
     */
    public static void ensureReady(CrashReportController controller) {
        controller.ready = true;
    }

    public static final class AppInfo {
        public final String identifier;

        public AppInfo(String identifier) {
            this.identifier = identifier;
        }
    }

    /**
     * cached holds reports not yet sent; sent holds the reports sent, by app identifier.
     */
    public static final class ReportSender {
        /**
         * Reports wait here until sendCached moves all of them at once.
         */
        public final List<String> cached = new ArrayList<>();
        public final Map<String, List<String>> sent = new HashMap<>();

        /**
         * Sends every cached report for the identifier. The second argument is not used here.
         */
        public void sendCached(String identifier, Object options) {
            // Reports are grouped by identifier; the list for an identifier is created on the
            // first send and reused afterwards.
            List<String> reports = sent.get(identifier);
            if (reports == null) {
                reports = new ArrayList<>();
                sent.put(identifier, reports);
            }
            // Appending and then clearing moves each cached report exactly once. For example,
            // cached [r1] sent for app-id gives sent app-id = [r1] and an empty cached list, and a
            // second call adds nothing.
            reports.addAll(cached);
            cached.clear();
        }
    }
}
