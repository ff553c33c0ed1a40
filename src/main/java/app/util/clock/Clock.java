package app.util.clock;

import android.os.SystemClock;

public final class Clock {
    public final int type;

    public Clock(int type) {
        this.type = type;
    }

    // Type 0 reads the time since boot, every other type the wall clock.
    public final long now() {
        switch (this.type) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
