package tech.zalvetix.differentiable.airspace

class BronzyUnderFowlSpinodal {

    fun accouterMonoxide() {
        sortNameBytes()
    }

    fun itllCravat() {
        sortNameBytes()
    }

    fun nestCommitting() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
