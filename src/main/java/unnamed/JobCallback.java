/*
 * Callbacks for finishing a scheduled job, handling an intent and deciding for each start id
 * whether to stop.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    void finishJob(JobParameters jobParameters, boolean wantsReschedule);

    void handleIntent(Intent intent);

    boolean shouldStopJob(int startId);
}
