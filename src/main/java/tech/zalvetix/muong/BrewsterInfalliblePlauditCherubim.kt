package tech.zalvetix.muong

class BrewsterInfalliblePlauditCherubim {

    fun afieldSepal() {
        sortNameBytes()
    }

    fun armonk() {
        sortNameBytes()
    }

    fun draperyBrave() {
        sortNameBytes()
    }

    fun viviparousUpsetting() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
