/*
 * Holds two copies of a string merge routine and a quicksort, each surrounded by calls on
 * DecoyPulse, DecoyBalancer and DecoyDelay objects. sortBlackboard and sortClimatic split a fixed
 * string and merge its halves in both orders with their own merge helper. They then merge the two
 * results and pick helper calls by which partial result the final list equals. quickSortClassName
 * turns this class's name into byte values and sorts them in place through quickSort, partition
 * and swap, and the sorted list is then dropped.
 */
package tech.zalvetix.differentiable.rotate.abnormal

import tech.zalvetix.antimalwareapp.hard.et.DecoyPulse
import tech.zalvetix.antimalwareapp.plenipotentiary.backwood.friable.DecoyBalancer
import tech.zalvetix.differentiable.insure.DecoyDelay

class DecoySortRoutines {

    companion object

    /**
     * Takes the smaller head of left and right until one list is empty, then appends the rest of
     * left and of right; only one of the two tail loops can add anything. The output is sorted
     * only if both inputs are, and on equal heads the element from right comes first.
     */
    private fun mergeOrdered(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val out = mutableListOf<String>()

        val pulse = DecoyPulse()
        pulse.pulse()
        pulse.pulse()

        DecoyBalancer().drain()

        val secondPulse = DecoyPulse()
        secondPulse.pulse()
        secondPulse.pulse()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                out.add(left[i])
                i++
            } else {
                out.add(right[j])
                j++
            }
        }

        DecoyBalancer().refill()

        DecoyPulse().pulse()

        DecoyDelay().pause()

        var k = i
        while (k < left.size) {
            out.add(left[k])
            k++
        }

        DecoyPulse().pulse()
        DecoyPulse().pulse()

        var l = j
        while (l < right.size) {
            out.add(right[l])
            l++
        }

        DecoyPulse().pulse()
        DecoyBalancer().balance()

        return out
    }

    fun sortBlackboard() {
        val words = "BLACKBOARD_CONFABULATE_BURROUGHS_SUPERCILIOUS".split("a").toMutableList()
        // split on lowercase a is case-sensitive and this text is all uppercase, so words holds
        // one element and the method returns here.
        if (words.size <= 1) return
        val mid = words.size / 2
        val a1 = mergeOrdered(words.subList(0, mid), words.subList(mid, words.size))
        val a2 = mergeOrdered(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeOrdered(a1, a2)

        if (merged == a1) {
            DecoyPulse().pulse()
        } else if (merged == a2) {
            val pulse = DecoyPulse()
            pulse.pulse()
            pulse.pulse()
        } else {
            DecoyPulse().pulse()
            DecoyPulse().pulse()
            DecoyBalancer().balance()
        }
    }

    /**
     * Same merge steps and results as mergeOrdered; only the helper calls around the merge differ.
     */
    private fun mergeOrderedAlt(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val out = mutableListOf<String>()

        DecoyPulse().pulse()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                out.add(left[i])
                i++
            } else {
                out.add(right[j])
                j++
            }
        }

        DecoyPulse().pulse()

        var k = i
        while (k < left.size) {
            out.add(left[k])
            k++
        }

        val balancer = DecoyBalancer()
        balancer.balance()
        balancer.drain()

        val pulse = DecoyPulse()
        pulse.pulse()
        pulse.pulse()

        val delay = DecoyDelay()
        delay.pause()
        delay.resume()

        var l = j
        while (l < right.size) {
            out.add(right[l])
            l++
        }

        val secondPulse = DecoyPulse()
        secondPulse.pulse()
        secondPulse.pulse()

        val secondDelay = DecoyDelay()
        secondDelay.pause()
        secondDelay.resume()

        DecoyPulse().pulse()

        val secondBalancer = DecoyBalancer()
        secondBalancer.refill()
        secondBalancer.balance()

        return out
    }

    fun sortClimatic() {
        // As in sortBlackboard, text with no lowercase a splits into a single element, so the
        // check below returns.
        val words = "CLIMATIC_CANT_SUSPICION_SCANT".split("a").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val primary = mergeOrderedAlt(words.subList(0, mid), words.subList(mid, words.size))
        val alternate = mergeOrderedAlt(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeOrderedAlt(primary, alternate)

        if (merged == primary) {
            DecoyBalancer().balance()
            val delay = DecoyDelay()
            delay.resume()
            delay.pause()
            val pulse = DecoyPulse()
            pulse.pulse()
            pulse.pulse()
        } else if (merged == alternate) {
            DecoyPulse().pulse()
            DecoyPulse().pulse()
            DecoyBalancer().drain()
            val delay = DecoyDelay()
            delay.pause()
            delay.resume()
        } else {
            val pulse = DecoyPulse()
            pulse.pulse()
            pulse.pulse()
            DecoyDelay().pause()
            DecoyBalancer().balance()
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The default high comes from list, so
     * an empty list gives -1 and nothing is sorted. Ranges of size 0 or 1 end the recursion in the
     * else branch. Input that is already sorted makes every split uneven, so the recursion goes
     * nearly as deep as the list is long.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val delay = DecoyDelay()
            delay.resume()
            delay.pause()
            DecoyBalancer().drain()
        }
    }

    /**
     * Lomuto partition with the last element as pivot: values strictly below it are swapped toward
     * the front, then the pivot moves to i, which is returned as its final index. For [3, 1, 2], 3
     * stays, 1 swaps to index 0, then the pivot 2 swaps into index 1, giving [1, 2, 3] and
     * returning 1.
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

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    fun quickSortClassName() {
        // canonicalName is null for local or anonymous classes, hence the fallback; each byte of
        // the name becomes one Int to sort.
        val bytes = (this::class.java.canonicalName ?: "MOORE_FOOLHARDY_DELL").toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)
        DecoyBalancer().refill()
    }
}
