package tech.zalvetix.muong.somewhere

class CauseHelper {

    fun causeOne() {
        sortNameBytes()
    }

    fun causeThree() {
        sortNameBytes()
    }

    fun causeTwo() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
