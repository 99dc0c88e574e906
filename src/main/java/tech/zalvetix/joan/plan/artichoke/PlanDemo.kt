package tech.zalvetix.joan.plan.artichoke

class PlanDemo {

    fun refresh() {
        sortNameBytes()
    }

    fun start() {
        sortNameBytes()
    }

    fun stop() {
        sortNameBytes()
    }

    fun update() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
