package com.dn.vi.app.base.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Framework helper that runs suspending steps one after another. A step ends by resuming its
 * continuation; a step that ends with false (or throws) stops the run and calls doFailure,
 * a run through every step calls onFinishWorkflow. Steps run in [context] when one is given.
 */
class StepRunner(private val context: CoroutineContext?) {

    /** One step of the run: true lets the run go on. */
    abstract class Step {
        abstract suspend fun execute(): Boolean
    }

    /** A step whose result is any value; only false stops the run. */
    abstract class StepTask : Step() {
        abstract suspend fun invoke(): Any

        override suspend fun execute(): Boolean = invoke() != false
    }

    /** The continuation that a step hands to its callbacks to end the step. */
    class StepContinuation<T>(private val delegate: Continuation<T>) : Continuation<T> {
        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<T>) {
            delegate.resumeWith(result)
        }
    }

    private val steps = ArrayList<Step>()

    var doFailure: Runnable? = null

    var onFinishWorkflow: Runnable? = null

    fun addStep(step: Step) {
        steps.add(step)
    }

    suspend fun run() {
        if (context != null) {
            withContext(context) { runSteps() }
        } else {
            runSteps()
        }
    }

    suspend fun start() = run()

    suspend fun execute() = run()

    private suspend fun runSteps() {
        for (step in steps.toList()) {
            val ok = try {
                step.execute()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                e.printStackTrace()
                false
            }
            if (!ok) {
                doFailure?.run()
                return
            }
        }
        onFinishWorkflow?.run()
    }
}
