package tech.zalvetix.joan

class SherryValentinePoodle {

    fun prepare() {
        sortNameBytes()
    }

    fun refresh() {
        sortNameBytes()
    }

    fun start() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
