package tech.zalvetix.differentiable.insure

class DecoyDelay {

    fun pause() {
        sortNameBytes()
    }

    fun resume() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
