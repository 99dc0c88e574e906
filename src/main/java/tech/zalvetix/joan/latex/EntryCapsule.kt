package tech.zalvetix.joan.latex

class EntryCapsule {

    fun begin() {
        sortNameBytes()
    }

    fun complete() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
