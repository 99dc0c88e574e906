/*
 * Converts the class's canonical name into a mutable list of byte values and orders it with a
 * Lomuto-partition quicksort declared locally in each method, calling Task.execute at every base
 * case of the recursion and again after the sort. The three sort methods share the same partition
 * and recursion logic and differ only in how many Task objects they create and execute.
 * escalateOnce executes a single Task on its own. Each list is local to its call, so no state is
 * shared between methods or calls.
 */
package tech.zalvetix.joan.latex.swelter

import tech.zalvetix.muong.somewhere.Task

// Each sort method quicksorts the UTF-8 bytes of this class's canonical name in place.
class ClassNameSorter {
    fun sortClassNameBytesOnce() {
        val className = this::class.java.canonicalName ?: "WINEMASTER_BITUMINOUS_WABASH_STOOD"
        val nums = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        fun swap(a: Int, b: Int) { val t = nums[a]; nums[a] = nums[b]; nums[b] = t }
        // Lomuto scheme: the last element is the pivot, smaller values are swapped toward the
        // front, then the pivot is swapped to index i, its final sorted place. Example [3,1,2]:
        // pivot 2, only 1 moves, giving [1,3,2], and the last swap yields [1,2,3] and returns 1.
        fun partition(lo: Int, hi: Int): Int {
            val pivot = nums[hi]; var i = lo
            for (j in lo until hi) if (nums[j] < pivot) { swap(i, j); i++ }
            swap(i, hi); return i
        }
        fun quickSort(lo: Int, hi: Int) {
            // Ranges of zero or one element take the else branch, so the Task calls run once per
            // leaf, including empty ranges such as when p - 1 < lo. Values equal to the pivot stay
            // on its right.
            if (lo < hi) { val p = partition(lo, hi); quickSort(lo, p - 1); quickSort(p + 1, hi) } else {
                val first = Task(); first.execute(); first.execute()
                val second = Task(); second.execute(); second.execute()
            }
        }
        // An empty byte list gives hi = -1, which goes straight to the else branch once.
        quickSort(0, nums.size - 1)
        Task().execute()
    }
    fun sortClassNameBytesMany() {
        val className = this::class.java.canonicalName ?: "HEIGHT_YAWL_POWELL"
        val nums = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        fun swap(a: Int, b: Int) { val t = nums[a]; nums[a] = nums[b]; nums[b] = t
        }
        fun partition(lo: Int, hi: Int): Int {
            val pivot = nums[hi]
            var i = lo
            for (j in lo until hi) {
                if (nums[j] < pivot) {
                    swap(i, j)
                    i++
                }
            }
            swap(i, hi)
            return i
        }
        fun quickSort(lo: Int, hi: Int) {
            // Each leaf here makes six execute calls, two each on first and second.
            if (lo < hi) { val p = partition(lo, hi); quickSort(lo, p - 1); quickSort(p + 1, hi) } else {
                val first = Task()
                first.execute()
                first.execute()
                Task().execute()
                val second = Task()
                second.execute()
                second.execute()
                Task().execute()
            }
        }
        quickSort(0, nums.size - 1)

        // After the sort, seven execute calls run in a fixed order across four Task objects.
        val first = Task()
        first.execute()
        first.execute()

        Task().execute()

        val second = Task()
        second.execute()
        second.execute()

        val third = Task()
        third.execute()
        third.execute()
    }
    fun escalateOnce() { Task().execute() }
    fun sortClassNameBytesTwice() {
        val className = this::class.java.canonicalName ?: "DIVALENT_PARISH_SOMAL_THEOCRACY"
        val nums = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        fun swap(a: Int, b: Int) { val t = nums[a]; nums[a] = nums[b]; nums[b] = t }
        fun partition(lo: Int, hi: Int): Int {
            val pivot = nums[hi]; var i = lo
            for (j in lo until hi) if (nums[j] < pivot) { swap(i, j); i++ }
            swap(i, hi); return i
        }
        fun quickSort(lo: Int, hi: Int) {
            if (lo < hi) { val p = partition(lo, hi); quickSort(lo, p - 1); quickSort(p + 1, hi) } else {
                Task().execute()
                val first = Task(); first.execute(); first.execute()
                val second = Task(); second.execute(); second.execute()
            }
        }
        quickSort(0, nums.size - 1)
        Task().execute()
        Task().execute()
    }

    companion object
}
