package app.sequence

class GeneratorSequence<T : Any>(private val getInitialValue: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        /** The current value, computed first by [getInitialValue] and later by [getNextValue] */
        private var value: T? = null

        /** State of [value]: -2 before the first value, -1 not computed yet, 0 done, 1 ready */
        private var state = -2

        /** Moves [value] to the next value whenever [state] is negative */
        private fun computeNext() {
            value = when (state) {
                -2 -> getInitialValue()
                else -> getNextValue(value!!)
            }
            // A null value ends the sequence for good: state 0 is never recomputed, since
            // computeNext only runs while state is negative.
            this.state = if (value == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()

            @Suppress("UNCHECKED_CAST")
            val result = value as T
            // Marking -1 makes the next hasNext or next derive a value from this one, so repeated
            // hasNext calls never skip an element.
            state = -1
            return result
        }
    }
}
