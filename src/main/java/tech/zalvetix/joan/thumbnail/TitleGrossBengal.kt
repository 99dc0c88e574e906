package tech.zalvetix.joan.thumbnail

class TitleGrossBengal {

    fun costModal() {
        sortNameBytes()
    }

    fun load() {
        sortNameBytes()
    }

    fun prepare() {
        sortNameBytes()
    }

    fun prickGustavus() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
