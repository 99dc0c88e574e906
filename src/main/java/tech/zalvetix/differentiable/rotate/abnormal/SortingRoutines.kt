/*
 * Sorts data three ways (in-place quicksort on byte values, a merge-based routine on split words,
 * and bubble sort on random bytes), with calls to TaskSet, TaskGroup and TaskStep at fixed points
 * along the way. Byte input comes from the class's canonical name or from a random UUID, with each
 * byte widened to an Int. Both quicksort paths use the same Lomuto partition scheme, each through
 * its own partition and swap helpers. Each public entry point builds its own input and keeps no
 * state between calls.
 */
package tech.zalvetix.differentiable.rotate.abnormal

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.TaskGroup
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.TaskStep
import tech.zalvetix.joan.TaskSet
import java.util.UUID

class SortingRoutines {

    companion object {
        // UTF-8 bytes of a random UUID, widened to ints
        fun randomUuidBytes(): IntArray {
            // The standard UUID string is 36 ASCII characters (hex digits and hyphens), so this
            // yields 36 ints, none of them negative.
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun sortCanonicalNameBytes() {
        // The fixed string is used only when canonicalName is null. toByteArray encodes as UTF-8,
        // and Byte.toInt sign-extends, so any byte above 127 becomes a negative Int.
        val canonicalName = this::class.java.canonicalName ?: "ARCHITECTURE_GIMMICK_HUBCAP"
        val array = canonicalName.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(array)
        TaskSet().run {
            load()
            update()
        }
        TaskGroup().run {
            prepare()
            process()
        }
    }

    /**
     * Sorts the inclusive range low..high in place. For an empty list, high defaults to -1, so the
     * call goes straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            TaskGroup().run {
                verify()
                prepare()
            }
            TaskSet().run {
                update()
                flush()
            }
            TaskStep().run {
                execute()
                execute()
            }
        }
    }

    /**
     * Lomuto partition on the pivot list[high]: values below the pivot are moved to the front, and
     * i ends at the pivot's final slot. For [3,1,2], the pivot is 2, 1 is swapped to index 0, and
     * the pivot lands at index 1, giving [1,2,3] and a return of 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            // A strict comparison, so values equal to the pivot stay on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun sortSplitWords() {
        val input = "FELT_BOUNCY_ORCHESTRAL_LYKES"
        // The input has no lowercase "a", so split returns the whole string as a single element.
        val words: MutableList<String> = input.split("a").toMutableList()

        // Merges two lists by String.compareTo, always taking the smaller head first.
        fun merge(left: List<String>, right: List<String>): List<String> {
            val result = mutableListOf<String>()
            var i = 0
            var j = 0

            TaskStep().run {
                execute()
                execute()
            }

            TaskGroup().run {
                finish()
                verify()
            }

            TaskSet().run {
                flush()
            }

            TaskStep().run {
                execute()
            }

            while (i < left.size && j < right.size) {
                // On a tie, the right list's element is added first.
                if (left[i] < right[j]) {
                    result.add(left[i])
                    i++
                } else {
                    result.add(right[j])
                    j++
                }
            }

            TaskGroup().run {
                process()
                finish()
            }

            TaskSet().run {
                load()
            }

            TaskStep().run {
                execute()
            }

            // Only one of the two remaining loops can add anything, because the main loop stops
            // once either list is exhausted.
            while (i < left.size) {
                result.add(left[i])
                i++
            }

            TaskSet().run {
                flush()
            }

            while (j < right.size) {
                result.add(right[j])
                j++
            }

            TaskGroup().run {
                verify()
            }

            return result
        }

        fun mergeSort(words: List<String>): List<String> {
            // Lists of zero or one word are returned as they are, which is the case for the single
            // word produced above.
            if (words.size <= 1) return words

            val mid = words.size / 2

            // Each half is merged against the other, in both orders, so firstHalf and secondHalf
            // each hold all the words once.
            val firstHalf = merge(words.subList(0, mid), words.subList(mid, words.size))
            val secondHalf = merge(words.subList(mid, words.size), words.subList(0, mid))

            // merged holds every word twice, so its size is double that of firstHalf or
            // secondHalf.
            val merged = merge(firstHalf, secondHalf)

            // Equality is List content equality, which compares both size and element order.
            if (merged == firstHalf) {
                TaskGroup().run {
                    process()
                    prepare()
                }
                TaskSet().run {
                    reset()
                    flush()
                }
                TaskStep().run {
                    execute()
                    execute()
                }
            } else if (merged == secondHalf) {
                TaskGroup().run {
                    prepare()
                    verify()
                }
                TaskStep().run {
                    execute()
                }
                TaskSet().run {
                    update()
                }
                TaskGroup().run {
                    finish()
                    prepare()
                }
            } else {
                TaskStep().run {
                    execute()
                }
                TaskSet().run {
                    update()
                }
                TaskGroup().run {
                    verify()
                }
                TaskStep().run {
                    execute()
                }
            }

            return merged
        }

        mergeSort(words)
    }



    fun bubbleSort() {
        val array = randomUuidBytes()

        // There is no early exit: for the 36 UUID ints this runs 35 passes of 35 comparisons each,
        // 1225 comparisons in total.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // After the swap, temp holds the larger value, and it is compared here against
                    // the index j, not against another value.
                    if (temp == j) {
                        TaskGroup().run {
                            process()
                        }
                        TaskSet().run {
                            update()
                        }
                        TaskStep().run {
                            execute()
                            execute()
                        }
                    } else {
                        TaskGroup().run {
                            finish()
                        }
                        TaskSet().run {
                            load()
                        }
                    }
                } else {
                    TaskStep().run {
                        execute()
                    }
                }
            }
        }
    }

    fun sortCanonicalNameBytesAgain() {
        // Same byte preparation as sortCanonicalNameBytes, with a different fallback string used
        // only when canonicalName is null.
        val canonicalName = this::class.java.canonicalName ?: "LOIN_RECONCILE_FRENCHMAN_LOGARITHM"
        val array = canonicalName.toByteArray().map { it.toInt() }.toMutableList()

        quickSortVariant(array)
        TaskSet().run {
            update()
        }
        TaskGroup().run {
            verify()
        }
        TaskStep().run {
            execute()
        }
    }

    /**
     * Follows the same recursion and inclusive bounds as quickSort, but runs a different sequence
     * of Task calls at each leaf.
     */
    private fun quickSortVariant(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionVariant(list, low, high)
            quickSortVariant(list, low, pivotIndex - 1)
            quickSortVariant(list, pivotIndex + 1, high)
        } else {
            TaskStep().run {
                execute()
            }
            TaskGroup().run {
                prepare()
                finish()
            }
            TaskSet().run {
                reset()
            }
            TaskStep().run {
                execute()
                execute()
            }
        }
    }

    /**
     * Identical in logic to partition: it returns the pivot's final index, with every smaller
     * value to its left.
     */
    private fun partitionVariant(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swapVariant(list, i, j)
                i++
            }
        }

        swapVariant(list, i, high)
        return i
    }

    private fun swapVariant(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }



}
