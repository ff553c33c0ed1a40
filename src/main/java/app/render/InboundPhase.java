/*
 * Pipeline for inbound data built from five phases, handed to the superclass in the order Before,
 * State, Monitoring, Engine, Receive. The enabled flag is fixed at construction and returned by
 * isEnabled.
 */
package app.render;

import app.phases.PipelinePhase;
import app.pipeline.Pipeline;

public final class InboundPhase extends Pipeline {

  /**
   * The phases are static, so every instance shares the same PipelinePhase objects.
   */
  public static final PipelinePhase BEFORE = new PipelinePhase("Before", 3);
  public static final PipelinePhase STATE = new PipelinePhase("State", 3);
  public static final PipelinePhase MONITORING = new PipelinePhase("Monitoring", 3);
  public static final PipelinePhase ENGINE = new PipelinePhase("Engine", 3);
  public static final PipelinePhase RECEIVE = new PipelinePhase("Receive", 3);

  public final boolean enabled;

  public InboundPhase(boolean enabled) {
    super(BEFORE, STATE, MONITORING, ENGINE, RECEIVE);
    this.enabled = enabled;
  }

  @Override
  public final boolean isEnabled() {
    return this.enabled;
  }
}
