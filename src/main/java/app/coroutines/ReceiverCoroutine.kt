/*
 * Holds the same three-step state machine as the context-taking variant. It is built on
 * RestrictedContinuationImpl and takes no context argument. It calls the lambda on the receiver at
 * the first resume, returns the outcome at the second, and throws on any later resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Restricted continuation that starts [block] on [receiver] when it is first resumed.
 */
class ReceiverCoroutine<in TReceiver>(
    completion: Continuation<Any?>,
    private val block: suspend TReceiver.() -> Any?,
    private val receiver: TReceiver
) : RestrictedContinuationImpl(completion) {

    /**
     * Moves 0 → 1 → 2 and never goes back.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failure passed to the first resume is rethrown before the lambda is called.
                result.getOrThrow()
                // The lambda receives this object as its continuation, so it comes back into step
                // 1 when it resumes after suspending.
                return (block as Function2<TReceiver, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
