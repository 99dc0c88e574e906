package tech.zalvetix.muong

class VariantGlendaAhmadabad {

    fun skip() {
        sortNameBytes()
    }

    fun swap() {
        sortNameBytes()
    }

    fun tally() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
