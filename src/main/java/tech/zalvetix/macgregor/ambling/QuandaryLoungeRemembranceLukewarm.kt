package tech.zalvetix.macgregor.ambling

class QuandaryLoungeRemembranceLukewarm {

    fun prepare() {
        sortNameBytes()
    }

    fun refresh() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
