package tech.zalvetix.joan

class TaskSet {

    fun flush() {
        sortNameBytes()
    }

    fun load() {
        sortNameBytes()
    }

    fun reset() {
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
