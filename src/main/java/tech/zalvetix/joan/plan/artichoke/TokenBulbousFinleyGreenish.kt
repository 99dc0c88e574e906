package tech.zalvetix.joan.plan.artichoke

class TokenBulbousFinleyGreenish {

    fun cabalMetabolite() {
        sortNameBytes()
    }

    fun megavoltOrchestral() {
        sortNameBytes()
    }

    fun nurturant() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
