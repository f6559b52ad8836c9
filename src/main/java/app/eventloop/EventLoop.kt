package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue

/**
 * Event loop that counts its users and runs queued tasks one at a time.
 */
abstract class EventLoop : EventLoopBase() {
    /** Use count: an unconfined use adds 0x1_0000_0000, any other use adds 1 */
    private var refCount = 0L

    /** Set by a use that is not unconfined; the loop is then shut down once the use count drops to 0 **/
    private var shutdownPending = false

    /**
     * Checks if this event loop is used by an unconfined user.
     *
     * @see [incrementUseCount]
     * @see [decrementUseCount]
     */
    val isUnconfined: Boolean get() = refCount >= useCountUnit(true)

    open fun shutdown() {}

    /** This queue holds the pending tasks in a circular buffer
     * @see [enqueue] which adds tasks at the tail of the queue
     * @see [runNextTask] which executes tasks from the head of the queue
     **/
    private var taskQueue: ArrayQueue<CoroutineTask<*>>? = null

    /** Enqueues a task at the tail; the buffer doubles its size when the tail reaches the head
     * @see [ArrayQueue] that holds the tasks in a circular buffer
     **/
    fun enqueue(task: CoroutineTask<*>) {
        val queue = taskQueue ?: ArrayQueue<CoroutineTask<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The mask wraps only while elements.size is a power of two, e.g. size 8, tail 7 -> 0;
        // doubling keeps it so.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // A tail that reaches the head means the buffer is full. It grows at once, so head == tail
        // only ever means empty.
        if (queue.tail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // The head..end part goes first and 0..head after it, keeping FIFO order. With size 8
            // and head 3, slots 3..7 land at 0..4, 0..2 at 5..7, and the tail becomes 8.
            elements.copyInto(newElements, startIndex = head)
            queue.elements.copyInto(newElements, destinationOffset = queue.elements.size - queue.head, endIndex = queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    /** Runs the next pending task synchronously, taking it from the head of the queue */
    fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false
        var task: CoroutineTask<*>? = null
        val head = queue.head
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clearing the slot drops the queue's reference to a task that has run.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as CoroutineTask<*>
        }
        if (task == null) return false
        task.run() // executes the next scheduled job represented by the task
        return true
    }

    /**
     * An unconfined use counts in the upper 32 bits, so isUnconfined holds while any unconfined
     * use remains, given fewer than 2^32 other uses.
     */
    fun useCountUnit(deliveries: Boolean): Long = if (deliveries) 0x1_0000_0000L else 1

    fun incrementUseCount(deliveries: Boolean) {
        refCount += useCountUnit(deliveries)
        if (deliveries) Unit
        else shutdownPending = true // a use that is not unconfined marks the loop for shutdown
    }

    fun decrementUseCount(deliveries: Boolean) {
        refCount -= useCountUnit(deliveries)
        // Shutdown waits until every use is released, and happens only if a use that is not
        // unconfined ever occurred.
        if (refCount > 0) return
        if (shutdownPending) shutdown()
    }
}
