package tech.zalvetix.joan.plan.artichoke

class BashHelper {

    fun bashFour() {
        sortNameBytes()
    }

    fun bashOne() {
        sortNameBytes()
    }

    fun bashThree() {
        sortNameBytes()
    }

    fun bashTwo() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
