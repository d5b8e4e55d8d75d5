package app.core.base.common.task.base

/**
 * Base of a start-up step task: the step's work is [runStep], which the start-up runs.
 */
abstract class StepTaskBase {
    abstract fun runStep()
}
