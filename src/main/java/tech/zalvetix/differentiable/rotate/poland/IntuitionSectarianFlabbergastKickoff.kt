package tech.zalvetix.differentiable.rotate.poland

class IntuitionSectarianFlabbergastKickoff {

    fun affixJakartaFfejzSpQ() {
        sortNameBytes()
    }

    fun happenNewbornKprxSdPPlg() {
        sortNameBytes()
    }

    fun standishChameleonJxnbmujsRlrX() {
        sortNameBytes()
    }

    fun vastPocketfulAfcclseCGKjCh() {
        sortNameBytes()
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
