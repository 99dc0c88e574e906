package tech.zalvetix.muong.somewhere.hummock

class SwapStepRunner {

    fun runAlternateStep() {
        sortNameBytes()
    }

    fun runPreparationStep() {
        sortNameBytes()
    }

    fun runStep() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
