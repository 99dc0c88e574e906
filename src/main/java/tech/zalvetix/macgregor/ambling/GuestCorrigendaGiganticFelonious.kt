package tech.zalvetix.macgregor.ambling

class GuestCorrigendaGiganticFelonious {

    fun clear() {
        sortNameBytes()
    }

    fun signal() {
        sortNameBytes()
    }

    fun validate() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
