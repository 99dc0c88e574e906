package tech.zalvetix.joan.plan.artichoke

class FillerWorker {

    fun buzz() {
        sortNameBytes()
    }

    fun drift() {
        sortNameBytes()
    }

    fun grind() {
        sortNameBytes()
    }

    fun hum() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
