package tech.zalvetix.joan.latex

class PerpendicularShamrockSpencerAuspicious {

    fun activate() {
        sortNameBytes()
    }

    fun check() {
        sortNameBytes()
    }

    fun complete() {
        sortNameBytes()
    }

    fun connoteScutum() {
        sortNameBytes()
    }

    fun policy() {
        sortNameBytes()
    }

    fun prepare() {
        sortNameBytes()
    }

    fun quininePatting() {
        sortNameBytes()
    }

    fun recifeMarijuana() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
