package app.ui.animation

import java.util.concurrent.atomic.AtomicReference

/** A float that a collector keeps up to date with each value its flow emits. */
class MutableFloatHolder(val value: AtomicReference<Float> = AtomicReference(0f))
