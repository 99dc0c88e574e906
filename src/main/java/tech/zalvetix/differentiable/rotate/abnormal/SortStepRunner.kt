package tech.zalvetix.differentiable.rotate.abnormal

class SortStepRunner {

    fun runFallbackStep() {
        sortNameBytes()
    }

    fun runFinalStep() {
        sortNameBytes()
    }

    fun runPrimaryStep() {
        sortNameBytes()
    }

    fun runSecondaryStep() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
