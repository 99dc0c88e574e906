package tech.zalvetix.grievous.tn.rough

class CodomainGraysonMaurine {

    fun flush() {
        sortNameBytes()
    }

    fun process() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
