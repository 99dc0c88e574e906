package tech.zalvetix.joan.latex.relevant.rotary

class RotaryFiller {

    fun run() {
        sortNameBytes()
    }

    fun runAlternate() {
        sortNameBytes()
    }

    fun runExtra() {
        sortNameBytes()
    }

    fun runFinal() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
