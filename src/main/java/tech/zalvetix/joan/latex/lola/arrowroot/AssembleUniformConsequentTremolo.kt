package tech.zalvetix.joan.latex.lola.arrowroot

class AssembleUniformConsequentTremolo {

    fun close() {
        sortNameBytes()
    }

    fun flush() {
        sortNameBytes()
    }

    fun open() {
        sortNameBytes()
    }

    fun sync() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
