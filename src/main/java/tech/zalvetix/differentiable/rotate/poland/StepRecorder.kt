package tech.zalvetix.differentiable.rotate.poland

class StepRecorder {

    fun flush() {
        sortNameBytes()
    }

    fun record() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
