package tech.zalvetix.grievous

class PhaseRoutine {

    fun enter() {
        sortNameBytes()
    }

    fun leave() {
        sortNameBytes()
    }

    fun reset() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
