/*
 * Runs one of two deferred AppService updates chosen by kind. Kind 0 stores the value as the
 * session timeout in storage and logs it. Any other kind calls updateState with true and the
 * value, then asks the remote service to fetch into a new AtomicReference.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutTask implements Runnable {
    public final int kind;
    public final AppService owner;
    public final long timeoutMillis;

    public TimeoutTask(AppService appService, long timeout, int kind) {
        this.kind = kind;
        this.timeoutMillis = timeout;
        this.owner = appService;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.getStorage().sessionTimeout.set(timeoutMillis);
                owner.getHitTestResult().verbose.log(Long.valueOf(timeoutMillis), "Session timeout duration set");
                break;
            default:
                owner.updateState(true, timeoutMillis);
                ((NotificationRepository) owner.node).getRemoteService().fetchValue(new AtomicReference());
                break;
        }
    }
}
