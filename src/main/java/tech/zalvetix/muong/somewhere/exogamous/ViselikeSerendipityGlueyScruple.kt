package tech.zalvetix.muong.somewhere.exogamous

class ViselikeSerendipityGlueyScruple {

    fun runCarlin() {
        sortNameBytes()
    }

    fun runCommitteeman() {
        sortNameBytes()
    }

    fun runPeripheral() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
