package tech.zalvetix.joan.latex.lola.nietzsche

import tech.zalvetix.antimalwareapp.hard.et.codebreak.CodebreakTasks
import tech.zalvetix.antimalwareapp.helper.HelperTasks
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.clarity.ClarityTasks
import tech.zalvetix.antimalwareapp.settings.SettingsTasks

class SortingRoutines {
    fun runStringMergeSort() {
        // The input has no lowercase "a", so split returns the whole string as one element and the
        // size check returns before any merge.
        val parts = "DERBYSHIRE_HOLOCENE_INTESTINE_SOUTHAMPTON".split("a").toMutableList()
        val size = parts.size
        // Zero or one part is already ordered, so nothing below runs in that case.
        if (size <= 1) return
        val m = size / 2
        // Both halves are passed in both orders; merging is symmetric in content, so left and
        // right hold the same strings.
        val left = mergeSorted(parts.subList(0, m), parts.subList(m, size))
        val right = mergeSorted(parts.subList(m, size), parts.subList(0, m))
        val combined = mergeSorted(left, right)
        
        // List equality compares elements in order, not identity, so two separately built lists
        // can match here.
        if (combined == left) {
            CodebreakTasks().performPrimary()
        } else if (combined == right) {
            val helper = HelperTasks()
            helper.perform()
            helper.perform()
            SettingsTasks().performPrimary()
        } else {
            val clarity = ClarityTasks()
            clarity.performPrimary()
            clarity.performSecondary()
            val settings = SettingsTasks()
            settings.performSecondary()
            settings.performPrimary()
            HelperTasks().perform()
        }
    }

    // Merges two lists by taking the smaller head element at each step.
    private fun mergeSorted(l: List<String>, r: List<String>): List<String> {
        val head = ArrayList<String>()
        var leftIndex = 0
        var rightIndex = 0
        
        val clarity = ClarityTasks()
        clarity.performTertiary()
        clarity.performPrimary()
        CodebreakTasks().performPrimary()

        // This stops as soon as either side is used up; only one of the two tail loops below can
        // add anything.
        while (leftIndex < l.size && rightIndex < r.size) {
            val a = l[leftIndex]
            val b = r[rightIndex]
            if (a.compareTo(b) < 0) {
                head.add(a)
                leftIndex++
            } else {
                head.add(b)
                rightIndex++
            }
        }
        
        SettingsTasks().performPrimary()
        CodebreakTasks().performPrimary()
        ClarityTasks().performTertiary()

        while (leftIndex < l.size) {
            head.add(l[leftIndex++])
        }

        SettingsTasks().performSecondary()
        CodebreakTasks().performSecondary()

        while (rightIndex < r.size) {
            head.add(r[rightIndex++])
        }
        
        SettingsTasks().performPrimary()
        CodebreakTasks().performTertiary()

        return head
    }

    fun runStringMergeSortAlt() {
        // As above, there is no lowercase "a", so this yields a single part and the check below
        // returns early.
        val parts = "FATHER_PIXEL_ASUNCION".split("a").toMutableList()
        val size = parts.size
        if (size <= 1) return
        val mid = size / 2
        val left = mergeSortedAlt(parts.subList(0, mid), parts.subList(mid, size))
        val right = mergeSortedAlt(parts.subList(mid, size), parts.subList(0, mid))
        val combined = mergeSortedAlt(left, right)
        
        if (combined == left) {
            ClarityTasks().performTertiary()
            val helper = HelperTasks()
            helper.perform()
            helper.perform()
            val settings = SettingsTasks()
            settings.performSecondary()
            settings.performPrimary()
        } else if (combined == right) {
            HelperTasks().perform()
        } else {
            ClarityTasks().performPrimary()
        }
    }

    /**
     * This merges the same way as mergeSorted, including taking r's element on ties.
     */
    private fun mergeSortedAlt(l: List<String>, r: List<String>): List<String> {
        val result = ArrayList<String>()
        var leftIndex = 0
        var rightIndex = 0
        val helper = HelperTasks()
        helper.perform()
        helper.perform()
        
        while (leftIndex < l.size && rightIndex < r.size) {
            val a = l[leftIndex]
            val b = r[rightIndex]
            if (a.compareTo(b) < 0) {
                result.add(a)
                leftIndex++
            } else {
                result.add(b)
                rightIndex++
            }
        }
        
        val settings = SettingsTasks()
        settings.performTertiary()
        settings.performSecondary()
        
        while (leftIndex < l.size) {
            result.add(l[leftIndex++])
        }

        HelperTasks().perform()
        while (rightIndex < r.size) {
            result.add(r[rightIndex++])
        }

        SettingsTasks().performSecondary()
        ClarityTasks().performSecondary()
        
        return result
    }

    // Sorts the bytes of the canonical class name.
    fun quickSortClassNameBytes() {
        // This is a named top-level class, so the fallback only applies if canonicalName returns
        // null.
        val key = this::class.java.canonicalName ?: "DOWNGRADE_COMMENTARY_COLLOCATION"
        // toByteArray encodes as UTF-8; signed bytes become Ints in -128..127.
        val data = key.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(data)
        val clarity = ClarityTasks()
        clarity.performTertiary()
        clarity.performSecondary()
        val settings = SettingsTasks()
        settings.performTertiary()
        settings.performPrimary()
        val codebreak = CodebreakTasks()
        codebreak.performTertiary()
        codebreak.performPrimary()
        HelperTasks().perform()
    }

    /**
     * This is an in-place Lomuto quicksort over the inclusive range lo..hi. For an empty list, hi
     * is -1, so it goes straight to the else branch.
     */
    private fun quickSortRange(a: MutableList<Int>, lo: Int = 0, hi: Int = a.lastIndex) {
        if (lo < hi) {
            // The pivot ends at index p in its final place, so it is left out of both recursive
            // calls.
            val p = partitionInts(a, lo, hi)
            quickSortRange(a, lo, p - 1)
            quickSortRange(a, p + 1, hi)
        } else {
            SettingsTasks().performSecondary()
        }
    }

    private fun partitionInts(a: MutableList<Int>, lo: Int, hi: Int): Int {
        // The last element is the pivot. Already sorted input gives n-deep recursion and quadratic
        // time.
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                val t = a[i]; a[i] = a[j]; a[j] = t
                i++
            }
        }
        // Index i is the first element not less than the pivot; swapping puts the pivot between
        // the smaller and the other elements.
        val t = a[i]; a[i] = a[hi]; a[hi] = t
        return i
    }

    // Same as quickSortClassNameBytes, with a different fallback name.
    fun quickSortClassNameBytesAlt() {
        val k = this::class.java.canonicalName ?: "SIXTY_BLOTCH_EXCLAMATORY"
        val nums = k.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRangeAlt(nums)
        HelperTasks().perform()
        CodebreakTasks().performPrimary()
        SettingsTasks().performTertiary()
        val clarity = ClarityTasks()
        clarity.performPrimary()
        clarity.performTertiary()
    }

    /**
     * This sorts the same way as quickSortRange; only the work in the base-case branch differs.
     */
    private fun quickSortRangeAlt(a: MutableList<Int>, lo: Int = 0, hi: Int = a.lastIndex) {
        if (lo < hi) {
            val p = partitionIntsAlt(a, lo, hi)
            quickSortRangeAlt(a, lo, p - 1)
            quickSortRangeAlt(a, p + 1, hi)
        } else {
            val clarity = ClarityTasks()
            clarity.performSecondary()
            clarity.performPrimary()
            CodebreakTasks().performSecondary()
            val helper = HelperTasks()
            helper.perform()
            helper.perform()
            SettingsTasks().performTertiary()
        }
    }

    private fun partitionIntsAlt(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                val t = a[i]; a[i] = a[j]; a[j] = t
                i++
            }
        }
        val t = a[i]; a[i] = a[hi]; a[hi] = t
        return i
    }

    companion object

}
