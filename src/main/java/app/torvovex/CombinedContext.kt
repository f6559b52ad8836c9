/*
 * Stores a coroutine context as a chain of nodes, each pairing its newest element with everything
 * added before it on the left. Lookups and removals walk from the newest element leftwards, while
 * fold visits the oldest first. Two chains are equal when they have the same size and each element
 * of one is found under its key in the other.
 */
package app.torvovex

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.*
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // Elements are checked from the newest back to the oldest.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)
    override fun minusKey(key: Key<*>): CoroutineContext {
        // When the newest element matches, the node is dropped and the left side is returned
        // unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this keeps identity when the key was absent, and a chain left with one
            // element collapses to that element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }
    fun size(): Int {
        var cur = this
        // The count starts at 2 for the innermost node, whose left side is a single element; for
        // example, three nested nodes give 4.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }
    private fun contains(element: Element): Boolean = get(element.key) == element
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        if (other.size() != size()) return false
        // every element of this context must also be in the other one
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next !is CombinedContext) {
                // The innermost left side is treated as a single element.
                return other.contains(next as Element)
            }
            cur = next
        }
    }
    override fun hashCode(): Int = left.hashCode() + element.hashCode()
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
