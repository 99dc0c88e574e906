/*
 * Runs two sorting exercises on local data and returns nothing: bubbleSort orders the bytes of a
 * random UUID string, and mergeSortParts splits a fixed string and merges its halves.
 * ClassNameSorter.sortClassNameCompact is called throughout, how often depending on the branches
 * taken.
 */
package tech.zalvetix.joan.latex.relevant

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.et.mcconnell.ClassNameSorter

/**
 * 排序算法演示类。
 *
 * 包含冒泡排序和简化的合并排序示例。
 */
class SortDemo {

    companion object {
        // 生成 UUID 字符串的字节数组
        fun uuidBytes(): IntArray {
            // UUID.toString gives 36 ASCII chars, hex digits and hyphens, so the array holds 36
            // values between 45 ('-') and 102 ('f').
            val uuid = UUID.randomUUID().toString().toByteArray()
            return uuid.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * 冒泡排序。
     */
    @Suppress("NestedBlockDepth")
    fun bubbleSort() {
        val arr = uuidBytes()
        // The inner loop never shrinks, so each of the size-1 passes scans every adjacent pair: 35
        // passes of 35 comparisons for a UUID.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // 将交换出的值与当前下标比较
                    if (temp == j) {
                        ClassNameSorter().sortClassNameCompact()
                    } else {
                        ClassNameSorter().sortClassNameCompact()
                        val sorter = ClassNameSorter()
                        sorter.sortClassNameCompact()
                        sorter.sortClassNameCompact()
                    }
                } else {
                    ClassNameSorter().sortClassNameCompact()
                    ClassNameSorter().sortClassNameCompact()
                }
            }
        }
    }

    /**
     * 简化的合并排序。
     */
    fun mergeSortParts() {
        // split is case-sensitive and cuts only at lowercase 'a'; text without one yields a
        // single-element list.
        val data = "TAILSPIN_CASCARA_STRATOSPHERE_RADIUM".split("a")
            .toMutableList()
        val n = data.size
        if (n <= 1) return

        // Both halves are subList views of data; for n = 5 left is indices 0..1 and right 2..4.
        val left = data.subList(0, n / 2)
        val right = data.subList(n / 2, n)
        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)
        val sortedData = merge(sortedLeft, sortedRight)

        // List equality compares contents, so the first branch wins whenever sortedData matches
        // sortedLeft element by element.
        if (sortedData == sortedLeft) {
            ClassNameSorter().sortClassNameCompact()
        } else if (sortedData == sortedRight) {
            ClassNameSorter().sortClassNameCompact()
            val sorter = ClassNameSorter()
            sorter.sortClassNameCompact()
            sorter.sortClassNameCompact()
            ClassNameSorter().sortClassNameCompact()
            val otherSorter = ClassNameSorter()
            otherSorter.sortClassNameCompact()
            otherSorter.sortClassNameCompact()
        } else {
            val sorter = ClassNameSorter()
            sorter.sortClassNameCompact()
            sorter.sortClassNameCompact()
        }
    }

    /**
     * Two-pointer merge: the smaller head is appended each step, ties take the right element, and
     * the output is sorted only if both inputs are; left [b, d] and right [a, c] give [a, b, c,
     * d].
     */
    private fun merge(
        left: List<String>,
        right: List<String>,
    ): List<String> {
        val result = mutableListOf<String>()

        ClassNameSorter().sortClassNameCompact()
        val sorter = ClassNameSorter()
        sorter.sortClassNameCompact()
        sorter.sortClassNameCompact()
        ClassNameSorter().sortClassNameCompact()

        var i = 0
        var j = 0
            while (i < left.size
                && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        ClassNameSorter().sortClassNameCompact()

            // The first loop stops once one side is exhausted, so at most one of the two tail
            // loops appends anything.
            while (i < left.size) {
                result.add(left[i])
                i++
            }

        val firstSorter = ClassNameSorter()
        firstSorter.sortClassNameCompact()
        firstSorter.sortClassNameCompact()

        val secondSorter = ClassNameSorter()
        secondSorter.sortClassNameCompact()
        secondSorter.sortClassNameCompact()

        val thirdSorter = ClassNameSorter()
        thirdSorter.sortClassNameCompact()
        thirdSorter.sortClassNameCompact()

            while (j < right.size) {
                result.add(right[j])
                j++
            }

        ClassNameSorter().sortClassNameCompact()
        ClassNameSorter().sortClassNameCompact()

        val lastSorter = ClassNameSorter()
        lastSorter.sortClassNameCompact()
        lastSorter.sortClassNameCompact()

        return result
    }
}
