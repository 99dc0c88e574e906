/*
 * A FrameLayout that, each time it is attached, clears its children and adds one view built by
 * inflateLayout, and that hooks its draw, layout, measure and attach callbacks to calls on
 * FillerRoutine, FillerRunner, FillerWorker and FillerNode. The draw and attach work runs only
 * when the current time in milliseconds equals zero, and the layout work only when a random draw
 * equals zero. Measure work is posted to the main thread from a background thread. The public
 * methods build their own local data, and two of them sort or merge it with the private merge and
 * quicksort helpers. The class keeps no fields, so these calls share no state between them.
 */
package tech.zalvetix.muong

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.inexcusable.finessing.pablo.antimalware.R
import kotlin.concurrent.thread
import kotlin.random.Random
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.clarity.FillerNode
import tech.zalvetix.joan.latex.lola.arrowroot.FillerRoutine
import tech.zalvetix.joan.plan.artichoke.FillerWorker
import tech.zalvetix.macgregor.batt.FillerRunner

class FillerLayout(context: Context) : FrameLayout(context) {

    /**
     * Runs the action only when primaryGate, which returns the current time in milliseconds, reads
     * exactly zero.
     */
    private fun runIfPrimaryGateOpen(action: () -> Unit) {
        if (primaryGate() == 0L) action()
    }

    /**
     * nextInt draws from 23954 inclusive to 3452124 exclusive, and the action runs only when that
     * draw equals zero.
     */
    private fun runIfRandomHit(action: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) action()
    }

    private fun runIfAltGateOpen(action: () -> Unit) {
        if (secondaryGate() == 0L) action()
    }

    // Runs the action on the main thread after a short random delay, only if the clock reads the same afterwards.
    private fun runDelayedOnMainThread(action: () -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        // The sleep happens on a new background thread, so the caller returns at once. The handler
        // is bound to the main looper, so the action itself runs on the main thread.
        thread {
            val startTime = timestamp()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                // nextLong(10, 100) sleeps 10 to 99 ms. For example, a start of 5000 and an end of
                // 5042 differ, so nothing is posted.
                if (startTime == timestamp()) {
                    mainHandler.post { action() }
                }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        // The gates compare the current time in milliseconds with zero.
        private fun primaryGate(): Long {
            return timestamp()
        }

        /**
         * Every time check in the class reads this one clock, so both gates return the same value
         * when they are called within the same millisecond.
         */
        internal fun timestamp(): Long {
            return System.currentTimeMillis()
        }

        private fun secondaryGate(): Long {
            return timestamp()
        }

        /**
         * Adds ten times the companion object's hash code to idx, with Int wraparound, and prints
         * the sum as lowercase hex padded with zeros to at least ten digits. A negative sum prints
         * its two's complement bits, so -1 gives 00ffffffff.
         */
        private fun formatHexKey(idx: Int): String {
            return String.format("%010x", idx + this.hashCode() * 10)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (primaryGate() == 0L) {
            val bytes1 = "SNAPDRAGON_SKINDIVE_TOPGALLANT".toByteArray()
            val bytes2 = "ENFORCIBLE_OYSTER_ZONE_TREMOR".toByteArray()
            var count = 0
            // The first string has 30 bytes and the second has 29, so this test is false and the
            // else branch is chosen.
            if (bytes2.size > bytes1.size) {

                FillerRoutine().churn()
                FillerRunner().toss()
            } else {
                for (i in bytes1.indices) {
                    for (j in bytes2.indices) {
                        if (bytes1[i + j] == bytes2[j]) {
                            count++
                        }
                    }
                }

                FillerRoutine().stir()
                FillerWorker().grind()
                FillerNode().pulse()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (Random.nextInt(23954, 3452124) == 0) {
            val bytes1 = "CORPUS_IDEATE_HORNMOUTH".toByteArray()
            val bytes2 = "SWORD_KICKOFF_VICELIKE_WHINE".toByteArray()
            var count = 0
            // The first string has 23 bytes and the second has 28, so this test holds, and the
            // branch calls spin, shake and whirl.
            if (bytes2.size > bytes1.size) {

                FillerNode().spin()
                val runner = FillerRunner()
                runner.shake()
                runner.whirl()
            } else {
                for (i in bytes1.indices) {
                    for (j in bytes2.indices) {
                        if (bytes1[i + j] == bytes2[j]) {
                            count++
                        }
                    }
                }

                FillerWorker().drift()
                FillerRoutine().churn()
                FillerRunner().shake()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The block does not run during measurement itself. Each measure pass starts its own
        // thread, and that pass then triggers the block zero times or once.
        runDelayedOnMainThread {
            val unsortedList: MutableList<Int> = mutableListOf()
            FillerWorker().grind()
            FillerRunner().shake()
            FillerRoutine().knead()
            FillerNode().spin()
            // unsortedList is created empty and nothing adds to it, so this selection-sort loop
            // runs zero times, and only the four calls above take effect.
            for (i in unsortedList.indices) {
                var minIndex = i
                for (j in i + 1 until unsortedList.size) {
                    if (unsortedList[j] < unsortedList[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {

                    val node = FillerNode()
                    node.spin()
                    node.pulse()
                    val routine = FillerRoutine()
                    routine.tick()
                    routine.knead()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // hashCode() % 64206 lies between -64205 and 64205, and integer division by 267463712
        // truncates any such value to 0, so layoutIndex is always 15.
        val layoutIndex = (hashCode() % 64206) / 267463712 + 15
        // The child of an earlier attach is removed first, so a view attached again holds one.
        removeAllViews()
        // Because of the key rule in inflateLayout, the child added here is the plain View from
        // its else branch.
        addView(inflateLayout(layoutIndex))

        if (secondaryGate() == 0L) {
            val bytes = "ZIGZAG_TRAITOROUS_SLUDGE_SELECT".toByteArray()
            val intArray = bytes.map { it.toInt() }.toIntArray()
            for (i in intArray.indices) {
                for (j in 0 until intArray.size - i - 1) {
                    if (intArray[j] > intArray[j + 1]) {
                        val temp = intArray[j]
                        intArray[j] = intArray[j + 1]
                        intArray[j + 1] = temp
                        // temp holds the larger byte that was just moved right, and it is compared
                        // with the index j, not with another byte.
                        if (temp == j) {
                            val routine = FillerRoutine()
                            routine.tick()
                            routine.stir()
                        } else {
                            val runner = FillerRunner()
                            runner.toss()
                            runner.whirl()
                        }
                    } else {

                        FillerWorker().buzz()
                        val runner = FillerRunner()
                        runner.toss()
                        runner.shake()
                        FillerRoutine().stir()
                        FillerNode().spin()
                    }
                }
            }
        }
    }

    fun sortSplitParts() {
        // The string holds only uppercase letters and underscores, so splitting on lowercase "a"
        // yields a one-element list. That makes mid 0, and the method returns before any merge.
        val words = "INSOFAR_AMORAL_CHOWDER_DEGAS".split("a").toMutableList()
        val mid = words.size / 2
        if (mid == 0) return
        val leftUnstable = mergeSortedLists(words.subList(0, mid), words.subList(mid, words.size))
        val rightStable = mergeSortedLists(words.subList(mid, words.size), words.subList(0, mid))

        val final = mergeSortedLists(leftUnstable, rightStable)
        // Kotlin's == on lists compares elements in order, not references.
        if (final == leftUnstable) {
            val runner = FillerRunner()
            runner.shake()
            runner.toss()
            FillerNode().spin()
        } else if (final == rightStable) {
            FillerRoutine().stir()
            val runner = FillerRunner()
            runner.toss()
            runner.shake()
            val worker = FillerWorker()
            worker.drift()
            worker.buzz()
        } else {
            val runner = FillerRunner()
            runner.toss()
            runner.shake()
        }
    }

    /**
     * Two-pointer merge of two lists already sorted ascending, with output size left.size +
     * right.size. The strict less-than takes the right element on ties, so left [b] and right [b]
     * append right's b first.
     */
    private fun mergeSortedLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        FillerNode().pulse()
        val runner = FillerRunner()
        runner.whirl()
        runner.toss()
        FillerWorker().drift()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) merged.add(left[i++]) else merged.add(right[j++])
        }


        val node = FillerNode()
        node.spin()
        node.pulse()
        val runnerAfterMerge = FillerRunner()
        runnerAfterMerge.whirl()
        runnerAfterMerge.shake()
        FillerWorker().hum()
        val routine = FillerRoutine()
        routine.tick()
        routine.churn()


        // After the main loop, at most one list still has elements. These two tail loops copy them
        // in order, and the helper calls between the loops do not touch i, j or merged.
        while (i < left.size) merged.add(left[i++])


        FillerWorker().drift()
        FillerRoutine().churn()


        while (j < right.size) merged.add(right[j++])

        val runnerAfterTail = FillerRunner()
        runnerAfterTail.whirl()
        runnerAfterTail.shake()
        FillerNode().spin()
        return merged
    }

    /**
     * Each call creates fresh helper objects and neither returns nor stores anything.
     */
    fun performBookkeeping() {
        FillerRoutine().tick()
        val worker = FillerWorker()
        worker.hum()
        worker.buzz()
        val runner = FillerRunner()
        runner.shake()
        runner.toss()
        FillerNode().spin()
    }

    fun sortClassNameBytes() {
        // canonicalName is null for anonymous and local classes, and the fallback string covers
        // that case. quickSort reorders byteList in place.
        val className = this::class.java.canonicalName ?: "CABINETRY_TRITIUM_BRONCHIOLE_OUCH"
        val byteList = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(byteList)

        FillerRoutine().stir()
        FillerRunner().shake()
        FillerWorker().buzz()
        FillerNode().pulse()
    }

    /**
     * Sorts indices low to high inclusive, in place. An empty list calls this with low 0 and high
     * -1 and takes the else branch. Because the last element is the pivot, already sorted input
     * recurses to a depth near the list size.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {

            val worker = FillerWorker()
            worker.buzz()
            worker.hum()
            val node = FillerNode()
            node.spin()
            node.pulse()
            val runner = FillerRunner()
            runner.whirl()
            runner.shake()
        }
    }

    /**
     * Values strictly below the pivot list[high] are swapped forward to index i, then the pivot is
     * swapped to i and its final position is returned. With [3, 1, 2], the pivot is 2: 1 moves to
     * index 0, then the pivot swap gives [1, 2, 3], and the result is 1.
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
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // The key is a ten-digit hex string, so it never equals one of the layout names below.
    private fun inflateLayout(idx: Int): View {
        // Inflating with a null root means the layout parameters in each XML root are not applied
        // to the view that is returned.
        val inflater = LayoutInflater.from(context)
        val name = formatHexKey(idx)
        return when (name) {
            "layout_carbonyl_realisable" -> inflater.inflate(R.layout.layout_carbonyl_realisable, null)
            "layout_iliad" -> inflater.inflate(R.layout.layout_iliad, null)
            "layout_totem" -> inflater.inflate(R.layout.layout_totem, null)
            "layout_freeman_oatmeal" -> inflater.inflate(R.layout.layout_freeman_oatmeal, null)
            "layout_cayley_immediacy" -> inflater.inflate(R.layout.layout_cayley_immediacy, null)
            "layout_twigging" -> inflater.inflate(R.layout.layout_twigging, null)
            "layout_adenosine_globulin" -> inflater.inflate(R.layout.layout_adenosine_globulin, null)
            "layout_letterhead" -> inflater.inflate(R.layout.layout_letterhead, null)
            "layout_hobble" -> inflater.inflate(R.layout.layout_hobble, null)
            "layout_peabody_fulton" -> inflater.inflate(R.layout.layout_peabody_fulton, null)
            "layout_homology" -> inflater.inflate(R.layout.layout_homology, null)
            else -> View(context)
        }
    }
}
