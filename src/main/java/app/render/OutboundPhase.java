/*
 * Pipeline for outbound data built from five phases, handed to the superclass in the order Before,
 * State, Transform, Render, Send. The enabled flag is fixed at construction.
 */
package app.render;

import app.phases.PipelinePhase;
import app.pipeline.Pipeline;

public final class OutboundPhase extends Pipeline {

  /**
   * Static phases are shared by every instance.
   */
  public static final PipelinePhase BEFORE = new PipelinePhase("Before", 3);
  public static final PipelinePhase STATE = new PipelinePhase("State", 3);
  public static final PipelinePhase TRANSFORM = new PipelinePhase("Transform", 3);
  public static final PipelinePhase RENDER = new PipelinePhase("Render", 3);
  public static final PipelinePhase SEND = new PipelinePhase("Send", 3);

  public final boolean enabled;

  public OutboundPhase(boolean enabled) {
    super(BEFORE, STATE, TRANSFORM, RENDER, SEND);
    this.enabled = enabled;
  }

  @Override
  public final boolean isEnabled() {
    return this.enabled;
  }
}
