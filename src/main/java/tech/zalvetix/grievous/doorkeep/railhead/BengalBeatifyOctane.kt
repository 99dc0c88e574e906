package tech.zalvetix.grievous.doorkeep.railhead

class BengalBeatifyOctane {

    fun sepoyBorderline() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
