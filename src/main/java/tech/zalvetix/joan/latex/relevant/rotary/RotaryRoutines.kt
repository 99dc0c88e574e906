package tech.zalvetix.joan.latex.relevant.rotary

class RotaryRoutines {

    fun prepare() {
        sortNameBytes()
    }

    fun process() {
        sortNameBytes()
    }

    fun update() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
