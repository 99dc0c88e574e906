package tech.zalvetix.grievous.tn.rough

class SchemataCrimeaFreddyBonanza {

    fun runCure() {
        sortNameBytes()
    }

    fun runSphere() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
