/*
 * Base activity that measures time spent in the foreground and reports it to analytics when
 * destroyed. onCreate starts a list with one open entry. Each onResume appends an open entry, and
 * each onPause closes the last entry. onDestroy sums only the closed entries and logs an
 * activity_time_spent event with the class's simple name.
 */
package velmetro;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class TimedActivity extends compat.CompatActivity {
    public ArrayList sessionTimes;

    public TimedActivity() {
        // Registered in the constructor, before any lifecycle callback runs, so saved-state
        // restoration and the context-available hook are in place by onCreate.
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new compat.StateSaver(this));
        addOnContextAvailableListener(new compat.ContextListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.sessionTimes = new ArrayList();
        // This entry is opened here, and onResume opens another, so onPause closes only the later
        // of the two.
        this.sessionTimes.add(new ActivityTimeEntry(Long.valueOf(System.currentTimeMillis())));
    }

    @Override
    public void onDestroy() {
        // Entries whose end is still null are left out of the sum. For example, closed intervals
        // of 1000 to 4000 and 5000 to 6000 ms, plus one open entry, total 4000 ms.
        if (this.sessionTimes != null && !this.sessionTimes.isEmpty()) {
            long totalMillis = 0;
            Iterator it = this.sessionTimes.iterator();
            while (it.hasNext()) {
                ActivityTimeEntry activityTimeEntry = (ActivityTimeEntry) it.next();
                Long endTime = activityTimeEntry.endTime;
                if (endTime != null) {
                    totalMillis += endTime.longValue() - activityTimeEntry.startTime.longValue();
                }
            }
            String simpleName = getClass().getSimpleName();
            Bundle bundle = new Bundle();
            bundle.putString("activity_name", simpleName);
            bundle.putLong("time_spent_in_millis", totalMillis);
            // Only closed intervals are reported, and only when the list is non-empty.
            AppUtils.analytics.logEvent("activity_time_spent", bundle);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only the newest entry gets an end time; older entries keep whatever end they already
        // had.
        if (this.sessionTimes != null && this.sessionTimes.size() > 0) {
            ((ActivityTimeEntry) this.sessionTimes.get(this.sessionTimes.size() - 1)).endTime = Long.valueOf(System.currentTimeMillis());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onCreate having created the list; unlike onPause, this method has no null
        // check.
        this.sessionTimes.add(new ActivityTimeEntry(Long.valueOf(System.currentTimeMillis())));
    }
}
