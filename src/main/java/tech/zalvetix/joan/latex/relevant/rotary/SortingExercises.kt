package tech.zalvetix.joan.latex.relevant.rotary

import java.util.UUID

class SortingExercises {

    fun bubbleSortUuidBytes() {
        val bytes = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        bubbleSort(bytes)
    }

    fun mergeSortSplitWords() {
        // split is case-sensitive and the literal has no lowercase "a", so it stays one piece.
        val words = "SORTING_EXERCISES".split("a")
        if (words.size <= 1) return
        val left = words.subList(0, words.size / 2)
        val right = words.subList(words.size / 2, words.size)
        mergeSorted(mergeSorted(left, right), mergeSorted(right, left))
    }

    fun quickSortClassNameBytes() {
        val bytes = this::class.java.canonicalName.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)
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

    // Bubble sort in place; each pass moves the largest remaining value to the end.
    private fun bubbleSort(values: IntArray) {
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1 - i) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                }
            }
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the rest.
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        merged.addAll(left.subList(i, left.size))
        merged.addAll(right.subList(j, right.size))
        return merged
    }

    companion object
}
