package tech.zalvetix.joan.latex.lola.arrowroot

class FillerRoutine {

    fun churn() {
        sortNameBytes()
    }

    fun knead() {
        sortNameBytes()
    }

    fun stir() {
        sortNameBytes()
    }

    fun tick() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
