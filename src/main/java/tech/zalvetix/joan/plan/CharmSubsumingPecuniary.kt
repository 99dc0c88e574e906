package tech.zalvetix.joan.plan

class CharmSubsumingPecuniary {

    fun commit() {
        sortNameBytes()
    }

    fun compute() {
        sortNameBytes()
    }

    fun prepare() {
        sortNameBytes()
    }

    fun release() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
