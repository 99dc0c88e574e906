package tech.zalvetix.joan.latex

class TraceCapsule {

    fun seal() {
        sortNameBytes()
    }

    fun unseal() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
