/*
 * A FrameLayout that, on attach, replaces its children with one view from createLayout and adds
 * gated extra work to its draw, layout, measure and attach callbacks. Each callback calls its
 * super implementation first, so normal view behaviour happens before any gated block. The blocks
 * scan byte arrays or lists and call step objects such as SortTracker, SortProbe and SwapSteps.
 * sortClassName and refreshSchuylkill are public and are not called from the callbacks in this
 * class.
 */
package tech.zalvetix.macgregor.daydream

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.inexcusable.finessing.pablo.antimalware.R

import kotlin.random.Random

import tech.zalvetix.antimalwareapp.cyclotron.MeasureSteps
import tech.zalvetix.antimalwareapp.hard.et.welfare.DrawSteps
import tech.zalvetix.antimalwareapp.hard.mossy.FollowUpSteps
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.AttachSteps
import tech.zalvetix.joan.latex.RepeatedStep
import tech.zalvetix.joan.latex.relevant.SortProbe
import tech.zalvetix.joan.latex.relevant.SortTracker
import tech.zalvetix.muong.somewhere.exogamous.SwapSteps

class VariantFrameLayout(context: Context) : FrameLayout(context) {

    companion object {
        // Zero-padded hex of the index offset by the companion's hash code.
        private fun layoutNameFor(index: Int): String = String.format("%010x", index + hashCode() * 10)
        private fun currentMillis(): Long = System.currentTimeMillis()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        runAtRandom {
            val s1 = "TRIFLUOURIDE_MIXUP_DRUNK_DRIPPING".toByteArray()
            val s2 = "EIGHTH_ARRANGEABLE_POIGNANT".toByteArray()
            // s1 is 33 bytes and s2 is 27, so with these literals this check takes the else
            // branch.
            if (s2.size > s1.size) {
                val tracker = SortTracker()
                tracker.start()
                tracker.finish()
                AttachSteps().prepare()
            } else {
                for (x in s1.indices) {
                    // matchSubstrate counts how many bytes of s2 equal s1's bytes starting at
                    // offset x; it restarts at zero for each x and is not kept.
                    var matchSubstrate = 0
                    for (y in s2.indices) {
                        if (s1[x + y] == s2[y]) {
                            matchSubstrate++
                        }
                    }
                }
                SwapSteps().prepare()
                FollowUpSteps().run()
                val repeated = RepeatedStep()
                repeated.perform()
                repeated.perform()
                val draw = DrawSteps()
                draw.prepare()
                draw.complete()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runAtRandom {
            // Selection-sort scan: for each i, min ends at the index of the smallest element from
            // i onward. A differing min triggers the probe and step calls but no elements are
            // exchanged.
            val arr = mutableListOf<Int>()
            val tracker = SortTracker()
            tracker.start()
            tracker.finish()
            for (i in arr.indices) {
                var min = i
                for (j in i + 1 until arr.size) {
                    if (arr[j] < arr[min]) {
                        min = j
                    }
                }
                if (min != i) {
                    val probe = SortProbe()
                    probe.runClassNameSortProbe()
                    probe.runLayoutProbe()
                    val followUp = FollowUpSteps()
                    followUp.prepare()
                    followUp.run()
                    SwapSteps().recordLayoutSwap()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        runAtRandom {
            val s1 = "ENDURE_HOOVES_CHEVALIER_ULTRASHORT".toByteArray()
            val s2 = "CLANK_CUSTOM_HANDSOME_MALNUTRITION".toByteArray()
            // Both literals are 34 bytes, so this check is false and the else branch runs, which
            // ends with the same prepare and complete calls on MeasureSteps.
            if (s2.size > s1.size) {
                val measure = MeasureSteps()
                measure.prepare()
                measure.complete()
            } else {
                for (x in s1.indices) {
                    var matchSubstrate = 0
                    for (y in s2.indices) {
                        if (s1[x + y] == s2[y]) {
                            matchSubstrate++
                        }
                    }
                }
                val measure = MeasureSteps()
                measure.prepare()
                measure.complete()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first means each attach leaves one created child instead of stacking a new one
        // per attach.
        removeAllViews()
        // In integer arithmetic hashCode()%64206 lies between -64205 and 64205, and dividing by
        // 267463712 truncates that to 0, so the index passed is 15.
        addView(createLayout(hashCode()%64206/267463712+15))
        runOnTimeTick {
            val arr = mutableListOf<Int>()
            val attach = AttachSteps()
            attach.prepare()
            attach.complete()
            val repeated = RepeatedStep()
            repeated.perform()
            repeated.perform()
            for (i in arr.indices) {
                var min = i
                for (j in i + 1 until arr.size) {
                    if (arr[j] < arr[min]) {
                        min = j
                    }
                }
                if (min != i) {
                    val swap = SwapSteps()
                    swap.prepare()
                    swap.recordAttachSwap()
                    val tracker = SortTracker()
                    tracker.start()
                    tracker.finish()
                    val probe = SortProbe()
                    probe.runAttachProbe()
                    probe.runClassNameSortProbe()
                }
            }
        }
    }

    /**
     * Random.nextInt(from, until) draws from 23954 inclusive to 3452124 exclusive; the action runs
     * only if the draw equals 0.
     */
    private fun runAtRandom(action: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) {
            action()
        }
    }

    /**
     * This and runOccasionally apply the runAtRandom gate unchanged.
     */
    private fun runSometimes(action: () -> Unit) {
        runAtRandom(action)
    }

    private fun runOccasionally(action: () -> Unit) {
        runAtRandom(action)
    }

    /**
     * The gate is the current wall-clock time, read through currentMillis, being exactly 0
     * milliseconds.
     */
    private fun runOnTimeTick(action: () -> Unit) {
        if (currentMillis() == 0L) {
            action()
        }
    }

    /**
     * Calls refresh then complete on a new AttachSteps; no state of this view is read or changed.
     */
    fun refreshSchuylkill() {
        val attach = AttachSteps()
        attach.refresh()
        attach.complete()
    }

    fun sortClassName() {
        // Lomuto partition: the last element is the pivot, i marks where the next smaller element
        // goes, and the final swap puts the pivot at i. For [3, 1, 2], 1 is swapped to index 0,
        // then the pivot moves to index 1, giving [1, 2, 3] and returning 1.
        fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
            fun swap(i: Int, j: Int) {
                val temp = list[j]
                list[j] = list[i]
                list[i] = temp
            }
            val pivot = list[end]
            var i = start
            for (j in start until end) {
                if (list[j] < pivot) {
                    swap(i, j)
                    i++
                }
            }
            swap(i, end)
            return i
        }
        fun quickSort(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
            // Ranges of zero or one element end the recursion and call SortTracker().start()
            // instead, so start can run several times before the single finish after the sort.
            if (start < end) {
                val pivot = partition(list, start, end)
                quickSort(list, start, pivot - 1)
                quickSort(list, pivot + 1, end)
            } else {
                SortTracker().start()
            }
        }
        // canonicalName is null for local and anonymous classes, and then the literal's bytes are
        // sorted; the sorted list is not kept.
        val s1 = (this.javaClass.canonicalName ?: "PRETORIA_THEREWITH_TEXTRON_LABEL").toByteArray()
        quickSort(s1.map { it.toInt() }.toMutableList())
        SortTracker().finish()
        val probe = SortProbe()
        probe.runClassNameSortProbe()
        probe.runAttachProbe()
        FollowUpSteps().run()
    }

    /**
     * layoutNameFor makes a 10-digit zero-padded hex string that the when compares with the listed
     * names; any other string yields a plain empty View. Inflating with a null root gives the
     * child no parent layout params, so addView applies the FrameLayout defaults.
     */
    private fun createLayout(variationIndex: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (layoutNameFor(variationIndex)) {
            "layout_michigan_armenia" -> inflater.inflate(R.layout.layout_michigan_armenia, null)
            "layout_nightcap_friday" -> inflater.inflate(R.layout.layout_nightcap_friday, null)
            "layout_soiree_hemingway" -> inflater.inflate(R.layout.layout_soiree_hemingway, null)
            "layout_plumbate" -> inflater.inflate(R.layout.layout_plumbate, null)
            "layout_jonas_habeas" -> inflater.inflate(R.layout.layout_jonas_habeas, null)
            "layout_clannish_sportsman" -> inflater.inflate(R.layout.layout_clannish_sportsman, null)
            "layout_henceforth" -> inflater.inflate(R.layout.layout_henceforth, null)
            "layout_buttock" -> inflater.inflate(R.layout.layout_buttock, null)
            "layout_sandpaper" -> inflater.inflate(R.layout.layout_sandpaper, null)
            "layout_haifa_journeymen" -> inflater.inflate(R.layout.layout_haifa_journeymen, null)
            "layout_vanderbilt" -> inflater.inflate(R.layout.layout_vanderbilt, null)
            else -> View(context)
        }
    }
}
