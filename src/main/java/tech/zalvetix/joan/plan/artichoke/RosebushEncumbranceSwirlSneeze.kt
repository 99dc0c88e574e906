package tech.zalvetix.joan.plan.artichoke

class RosebushEncumbranceSwirlSneeze {

    fun begin() {
        sortNameBytes()
    }

    fun commit() {
        sortNameBytes()
    }

    fun rollback() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
