package tech.zalvetix.muong.somewhere.exogamous

class CoachPayneCanteen {

    fun refresh() {
        sortNameBytes()
    }

    fun release() {
        sortNameBytes()
    }

    fun reset() {
        sortNameBytes()
    }

    fun start() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
