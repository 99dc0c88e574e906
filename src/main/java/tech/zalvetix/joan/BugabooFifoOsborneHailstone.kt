package tech.zalvetix.joan

class BugabooFifoOsborneHailstone {

    fun flush() {
        sortNameBytes()
    }

    fun process() {
        sortNameBytes()
    }

    fun update() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
