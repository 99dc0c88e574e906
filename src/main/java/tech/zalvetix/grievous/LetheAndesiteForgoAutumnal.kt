package tech.zalvetix.grievous

class LetheAndesiteForgoAutumnal {

    fun cromwellInterceptIpiuNbx() {
        sortNameBytes()
    }

    fun demureYdcxomnXpmBPJ() {
        sortNameBytes()
    }

    fun saluteZtvvwcIsAfig() {
        sortNameBytes()
    }

    fun strongroomRasaGamtpfskPhj() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
