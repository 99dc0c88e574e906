package tech.zalvetix.grievous.tn.rough

class MatrixMichiganArgonaut {

    fun analyze() {
        sortNameBytes()
    }

    fun inspect() {
        sortNameBytes()
    }

    fun scan() {
        sortNameBytes()
    }

    fun verify() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
