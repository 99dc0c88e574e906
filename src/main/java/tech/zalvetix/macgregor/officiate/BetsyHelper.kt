package tech.zalvetix.macgregor.officiate

class BetsyHelper {

    fun recordA() {
        sortNameBytes()
    }

    fun recordB() {
        sortNameBytes()
    }

    fun recordC() {
        sortNameBytes()
    }

    fun recordD() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
