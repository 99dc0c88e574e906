package tech.zalvetix.joan.plan.artichoke.ratify

class WaterholeSpinLeakyMeanwhile {

    fun execute() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
