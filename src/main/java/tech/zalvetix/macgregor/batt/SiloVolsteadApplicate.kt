package tech.zalvetix.macgregor.batt

class SiloVolsteadApplicate {

    fun applyStep() {
        sortNameBytes()
    }

    fun prime() {
        sortNameBytes()
    }

    fun release() {
        sortNameBytes()
    }

    fun settle() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
