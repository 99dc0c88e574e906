package tech.zalvetix.joan.latex

class GumptionProcreatePlotting {

    fun cornmealElpmpWkl() {
        sortNameBytes()
    }

    fun customaryGalateaLiylSzOpNr() {
        sortNameBytes()
    }

    fun scrapeHohmgojOGjai() {
        sortNameBytes()
    }

    fun suffocateShadyJafdliDMFT() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
