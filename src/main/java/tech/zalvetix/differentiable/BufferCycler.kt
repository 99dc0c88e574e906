package tech.zalvetix.differentiable

class BufferCycler {

    fun drain() {
        sortNameBytes()
    }

    fun fill() {
        sortNameBytes()
    }

    fun rewind() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
