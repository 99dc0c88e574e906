package tech.zalvetix.grievous

class ElisabethSnappingFingerling {

    fun dimple() {
        sortNameBytes()
    }

    fun novakCoherent() {
        sortNameBytes()
    }

    fun sclerosisLabel() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
