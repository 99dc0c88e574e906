/*
 * Quicksorts the byte values of this class's canonical name in place, then halts a JawbreakDecoy;
 * the sorted list stays local. quickSort recurses through partition and swap, and every range
 * shorter than two elements runs a fixed set of JawbreakDecoy calls. The two run methods make
 * fixed calls only.
 */
package tech.zalvetix.macgregor.ambling

import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.JawbreakDecoy

class ClassNameSorter {
    fun sortCanonicalName() {
        val name = this::class.java.canonicalName ?: "VASSAL_SPINSTER_CORPORATE"
        val input = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(input)

        JawbreakDecoy().halt()
    }

    /**
     * The defaults span the whole list; an empty list gives high = -1 and goes straight to the
     * else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val decoy = JawbreakDecoy()
            decoy.spin()
            decoy.halt()

            val secondDecoy = JawbreakDecoy()
            secondDecoy.halt()
            secondDecoy.spin()

            JawbreakDecoy().halt()
        }
    }

    /**
     * Values smaller than the pivot move left of i, then the last element, the pivot, is swapped
     * into slot i. For [3, 1, 2] this gives [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val tmp = list[a]
        list[a] = list[b]
        list[b] = tmp
    }

    fun runFirstSequence() {
        JawbreakDecoy().spin()

        val decoy = JawbreakDecoy()
        decoy.halt()
        decoy.spin()
    }

    fun runSecondSequence() {
        JawbreakDecoy().spin()

        JawbreakDecoy().spin()

        val decoy = JawbreakDecoy()
        decoy.spin()
        decoy.halt()
    }

    companion object
}
