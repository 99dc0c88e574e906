package tech.zalvetix.joan.latex.relevant

class SortProbe {

    fun runAttachProbe() {
        sortNameBytes()
    }

    fun runClassNameSortProbe() {
        val bytes = this::class.java.canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)
    }

    fun runLayoutProbe() {
        sortNameBytes()
    }

    // Lomuto quicksort: the last element is the pivot, and smaller values are swapped to its left.
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                if (list[j] < pivot) {
                    swap(list, i, j)
                    i++
                }
            }
            swap(list, i, high)
            quickSort(list, low, i - 1)
            quickSort(list, i + 1, high)
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Sorts the bytes of the class's canonical name; the sorted list is not kept.
    private fun sortNameBytes() {
        this::class.java.canonicalName.toByteArray().sorted()
    }

    companion object
}
