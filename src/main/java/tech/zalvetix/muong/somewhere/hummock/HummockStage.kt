package tech.zalvetix.muong.somewhere.hummock

class HummockStage {

    fun advance() {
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
