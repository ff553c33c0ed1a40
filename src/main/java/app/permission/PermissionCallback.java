package app.permission;

import lifecycle.Lifecycle;
import lifecycle.PermissionRequest;

import runtime.Disposable;

/**
 * Handle that removes the permission request from the lifecycle when disposed.
 */
public final class PermissionCallback implements Disposable {
    public final int id;
    public final Lifecycle controller;
    public final PermissionRequest request;

    public PermissionCallback(Lifecycle controller, PermissionRequest request, int id) {
        this.id = id;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void dispose() {
        // Both branches remove the request, so the id never changes the effect.
        switch (id) {
            case 0:
                controller.remove(request);
                break;
            default:
                controller.remove(request);
                break;
        }
    }
}
