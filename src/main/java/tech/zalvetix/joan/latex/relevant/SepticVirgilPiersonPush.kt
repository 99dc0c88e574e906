package tech.zalvetix.joan.latex.relevant

class SepticVirgilPiersonPush {

    fun guest() {
        sortNameBytes()
    }

    fun jarringAnybody() {
        sortNameBytes()
    }

    fun seedbedAbsentee() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
