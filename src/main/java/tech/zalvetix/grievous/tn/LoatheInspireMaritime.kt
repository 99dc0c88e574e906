package tech.zalvetix.grievous.tn

class LoatheInspireMaritime {

    fun approbationAwcymAuWibCh() {
        sortNameBytes()
    }

    fun step() {
        sortNameBytes()
    }

    fun verify() {
        sortNameBytes()
    }

    fun watchdogNutcrackStyrjHHDcL() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
