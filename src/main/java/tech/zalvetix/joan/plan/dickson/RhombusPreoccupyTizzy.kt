package tech.zalvetix.joan.plan.dickson

class RhombusPreoccupyTizzy {

    fun evaluate() {
        sortNameBytes()
    }

    fun verify() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
