/*
 * Tracks how long an app op stays active. A start stamps the current time; a stop adds the time
 * since that stamp to the tracker's total and clears the active flag.
 */
package unnamed;

import android.app.AppOpsManager;

public final class OpActiveChangeListener implements AppOpsManager.OnOpActiveChangedListener {
    public final OpActivityTracker tracker;

    public OpActiveChangeListener(OpActivityTracker tracker){
        this.tracker = tracker;
    }

    @Override
    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {

        if(active){
            OpActivityTracker.setStartTime(tracker, System.currentTimeMillis());
            OpActivityTracker.setActive(tracker, true);
        }
        else {
            long time = System.currentTimeMillis();

            // Elapsed time counts only if a start was recorded and the clock has not gone back,
            // e.g. a start at 1000 and a stop at 1500 add 500 ms.
            if(OpActivityTracker.getStartTime(tracker) > 0  && time >= OpActivityTracker.getStartTime(tracker))
                OpActivityTracker.addElapsed(tracker, time - OpActivityTracker.getStartTime(tracker));

            OpActivityTracker.setActive(tracker, false);
        }
    }
}
