package tech.zalvetix.joan.latex

class LatexDecoy {

    fun close() {
        sortNameBytes()
    }

    fun open() {
        sortNameBytes()
    }

    fun peek() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
