/*
 * Base for components attached to a NotificationRepository node, giving subclasses checked access
 * to the repository's parts. Each getter reads a field from the node cast to
 * NotificationRepository and passes it through an ensure check before returning or using it.
 */
package app.measurement;

import app.base.AbstractLayoutNode;

public abstract class ServiceComponent extends AbstractLayoutNode {

    @Override
    public final void invalidateLayer() {
        ServiceLifecycle lifecycle = ((NotificationRepository) node).lifecycle;
        // The lifecycle is checked with ensureActive, unlike the other getters, which use
        // ensureInitialized, before invalidateLayer is delegated to it.
        NotificationRepository.ensureActive(lifecycle);
        lifecycle.invalidateLayer();
    }

    public final AppService getConfigStore() {
        AppService appService = ((NotificationRepository) node).appService;
        NotificationRepository.ensureInitialized(appService);
        return appService;
    }

    public final EventProcessor getEventProcessor() {
        EventProcessor eventProcessor = ((NotificationRepository) node).eventProcessor;
        NotificationRepository.ensureInitialized(eventProcessor);
        return eventProcessor;
    }

    public final UploadManager getUploadManager() {
        UploadManager uploadManager = ((NotificationRepository) node).uploadManager;
        NotificationRepository.ensureInitialized(uploadManager);
        return uploadManager;
    }

    public ServiceComponent(NotificationRepository repository) {
        super(repository);
    }
}
