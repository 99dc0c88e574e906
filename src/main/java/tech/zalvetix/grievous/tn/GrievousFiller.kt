package tech.zalvetix.grievous.tn

class GrievousFiller {

    fun run() {
        sortNameBytes()
    }

    fun runAlternate() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
