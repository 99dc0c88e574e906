package tech.zalvetix.muong.somewhere.exogamous

class SwapSteps {

    fun prepare() {
        sortNameBytes()
    }

    fun recordAttachSwap() {
        sortNameBytes()
    }

    fun recordLayoutSwap() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
