package tech.zalvetix.joan.plan.tee.rainy

class SandalwoodThorsteinRhodiumExtraterrestrial {

    fun execute() {
        sortNameBytes()
    }

    fun process() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
