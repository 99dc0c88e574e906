package tech.zalvetix.differentiable.rotate.abeyance

class ThorntonTheyllConsoleExpression {

    fun mezzanine() {
        sortNameBytes()
    }

    fun precipiceBalcony() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
