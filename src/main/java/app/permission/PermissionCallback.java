/*
 * Undoes a lifecycle registration when a Compose disposable effect leaves: dispose removes the
 * stored observer from the stored lifecycle. The id chooses a switch case, but every case does the
 * same removal.
 */
package app.permission;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import androidx.compose.runtime.DisposableEffectResult;

public final class PermissionCallback implements DisposableEffectResult {
    public final int id;
    public final Lifecycle controller;
    public final LifecycleObserver request;

    public PermissionCallback(Lifecycle controller, LifecycleObserver request, int id) {
        this.id = id;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void dispose() {
        // Case 0 and all other ids both call removeObserver with the same arguments, so id never
        // changes the outcome.
        switch (id) {
            case 0:
                controller.removeObserver(request);
                break;
            default:
                controller.removeObserver(request);
                break;
        }
    }
}
