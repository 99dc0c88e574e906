package tech.zalvetix.differentiable.rotate.poland

class StepPerformer {

    fun finish() {
        sortNameBytes()
    }

    fun perform() {
        sortNameBytes()
    }

    fun prepare() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
