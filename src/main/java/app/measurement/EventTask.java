/*
 * Captures the arguments of one event-logging call so the call can run later, for example on
 * another thread. When run, it replays them unchanged into AppService.logEvent.
 */
package app.measurement;

import android.os.Bundle;

public final class EventTask implements Runnable {
    public final boolean isAuthorized;
    public final boolean isInternal;
    public final boolean isRealtime;
    public final String name;
    public final String origin;
    public final AppService owner;
    public final Bundle params;
    public final long timestamp;

    public EventTask(AppService appService, String name, String origin, long timestamp, Bundle bundle, boolean isInternal, boolean isRealtime, boolean isAuthorized) {
        this.name = name;
        this.origin = origin;
        this.owner = appService;
        this.timestamp = timestamp;
        this.params = bundle;
        this.isInternal = isInternal;
        this.isRealtime = isRealtime;
        this.isAuthorized = isAuthorized;
    }

    @Override
    public final void run() {
        // Arguments keep the order they were received in, with the owner as receiver; because
        // every field is final, each run repeats the same call.
        this.owner.logEvent(name, origin, this.timestamp, params, isInternal, isRealtime, isAuthorized);
    }
}
