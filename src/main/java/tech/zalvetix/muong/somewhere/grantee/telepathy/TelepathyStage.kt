package tech.zalvetix.muong.somewhere.grantee.telepathy

class TelepathyStage {

    fun advance() {
        sortNameBytes()
    }

    fun enter() {
        sortNameBytes()
    }

    fun leave() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
