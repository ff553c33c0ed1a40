/*
 * Packages one of two deferred calls as a Runnable. The constructor used fixes kind, and run uses
 * kind to decide how to cast the shared owner, primary and secondary fields. Kind 0 hands an event
 * record to an AppService, processes it and compares it with a second record. Any other kind hands
 * two bundles to an EventProcessor.
 */
package app.measurement;

public final class DispatchTask implements Runnable {
    /**
     * Set to 0 by the AppService constructor and 1 by the EventProcessor one; run sends any
     * nonzero value down the bundle path.
     */
    public final int kind;
    public final MeasurementComponent owner;
    public final Object primary;
    public final Object secondary;
    public final long timestamp;
    public final boolean flag;

    public DispatchTask(AppService appService, EventRecord eventRecord, long timestamp, boolean flag, EventRecord secondaryRecord) {
        this.kind = 0;
        this.primary = eventRecord;
        this.timestamp = timestamp;
        this.flag = flag;
        this.secondary = secondaryRecord;
        this.owner = appService;
    }

    public DispatchTask(EventProcessor eventProcessor, EventBundle eventBundle, EventBundle secondaryBundle, long timestamp, boolean flag) {
        this.kind = 1;
        this.primary = eventBundle;
        this.secondary = secondaryBundle;
        this.timestamp = timestamp;
        this.flag = flag;
        this.owner = eventProcessor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppService appService = (AppService) owner;
                EventRecord eventRecord = (EventRecord) primary;
                // Stores the record as current before it is processed, and the compare step later
                // pairs the same record with the secondary one.
                appService.setCurrentRecord(eventRecord);
                boolean flag = this.flag;
                // The literal false fills the fourth argument slot, and the stored flag goes in
                // the fifth.
                AppService.processRecord((AppService)owner, (EventRecord)primary, timestamp, false, flag);
                AppService.compareRecords((AppService)owner, eventRecord, (EventRecord) secondary);
                break;
            default:
                ((EventProcessor) owner).processBundles((EventBundle) primary, (EventBundle) secondary, timestamp, this.flag, null);
                break;
        }
    }
}
