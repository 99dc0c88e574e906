package tech.zalvetix.macgregor.ambling.zeus

class GaudyCourthouseLoudspeaking {

    fun expertTugboatLwuvauqgGyaTzs() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
