/*
 * Runs a suspending lambda that has a receiver as a continuation in the given context. The first
 * resume calls the lambda on the stored receiver. The next resume hands back the lambda's result,
 * and any later resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation running in the given coroutine context that starts [block] on [receiver]
 * when it is first resumed.
 */
class ContextReceiverCoroutine<in TReceiver>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend TReceiver.() -> Any?,
    private val receiver: TReceiver
) : ContinuationImpl(completion, context) {

    /**
     * Steps 0 → 1 → 2: start the lambda, return its resumed result, then reject any further call.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failed first resume throws here, so the lambda never runs.
                result.getOrThrow()
                // The lambda is called in its compiled form with this object as its continuation.
                // If it suspends, it later resumes this object in step 1.
                return (block as Function2<TReceiver, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                // Returns the lambda's final value or rethrows its failure.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
