package tech.zalvetix.macgregor.officiate

class AmoeboidInvernessEarthmovePonder {

    fun bream() {
        sortNameBytes()
    }

    fun conversation() {
        sortNameBytes()
    }

    fun squibb() {
        sortNameBytes()
    }

    fun taxonomist() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
