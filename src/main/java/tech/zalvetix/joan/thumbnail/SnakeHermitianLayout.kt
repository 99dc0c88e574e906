package tech.zalvetix.joan.thumbnail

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
import tech.zalvetix.antimalwareapp.martini.AskewPolymerSlogHusbandmen
import tech.zalvetix.differentiable.metallurgist.PoleOffstageCalculus
import tech.zalvetix.differentiable.rotate.poland.AnachronismPictorialEncircle
import tech.zalvetix.grievous.tn.LoatheInspireMaritime
import tech.zalvetix.joan.plan.artichoke.RosebushEncumbranceSwirlSneeze
import tech.zalvetix.muong.VariantGlendaAhmadabad

class SnakeHermitianLayout(context: Context) : FrameLayout(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        postAfterDelay {
            val list = arrayListOf<Int>()
            RosebushEncumbranceSwirlSneeze().begin()
            AnachronismPictorialEncircle().finish()

            // The list is created empty and never filled, so this selection-sort loop never runs.
            for (i in 0 until list.size) {
                var minIdx = i
                for (j in i+1 until list.size) {
                    if (list[j] < list[minIdx]) { minIdx = j }
                }
                if (minIdx != i) { VariantGlendaAhmadabad().swap() }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runRarely {
            // The string is turned into its byte values and bubble-sorted in place. The copy is
            // local, so the result is thrown away.
            val data = ("AFFABLE_CHORDAL_PILFER").toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until data.size - 1)
                for (j in 0 until data.size - i - 1) {
                    if (data[j] > data[j + 1]) {
                        // SWAP
                        val temp = data[j]
                        data[j] = data[j + 1]
                        data[j + 1] = temp
                        // temp is a byte value and j is an index, so this branch runs only when a
                        // moved byte happens to equal its old position.
                        if (temp == j) {
                            AnachronismPictorialEncircle().warmUp()
                            AskewPolymerSlogHusbandmen().mergeSortWords()
                            RosebushEncumbranceSwirlSneeze().run { begin(); commit() }
                            LoatheInspireMaritime().step()
                        } else {
                            VariantGlendaAhmadabad().swap()
                            RosebushEncumbranceSwirlSneeze().rollback()
                        }
                    } else {
                        PoleOffstageCalculus().compare()
                        RosebushEncumbranceSwirlSneeze().run { begin(); commit() }
                        LoatheInspireMaritime().run { step(); verify(); }
                    }
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        postAfterDelayAlt {
            // This bubble sort works like the one in onLayout, on a different string. It runs only
            // if postAfterDelayAlt posts the block.
            val data = ("PROPRIOCEPTION_HERESY_DARWIN_RATEPAYER").toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until data.size - 1)
                for (j in 0 until data.size - i - 1) {
                    if (data[j] > data[j + 1]) {
                        // SWAP
                        val temp = data[j]
                        data[j] = data[j + 1]
                        data[j + 1] = temp
                        if (temp == j) {
                            VariantGlendaAhmadabad().skip()
                        } else {
                            AnachronismPictorialEncircle().run { warmUp(); reset(); }
                            PoleOffstageCalculus().run { compare(); compare(); }
                        }
                    } else {
                        LoatheInspireMaritime().run { verify(); step(); }
                    }
                }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeAllViews()
        // hashCode() % 64206 stays within ±64205, and integer division by 267463712 turns that
        // into 0, so the key passed is always 15.
        addView(createLayout(hashCode() % 64206 / 267463712 + 15))
        runIfNotStale {
            val data = ("MASONRY_ANAPLASMOSIS_PANACEA_ADVANCE").toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until data.size - 1)
                for (j in 0 until data.size - i - 1) {
                    if (data[j] > data[j + 1]) {
                        // SWAP
                        val temp = data[j]
                        data[j] = data[j + 1]
                        data[j + 1] = temp
                        if (temp == j) {
                            AskewPolymerSlogHusbandmen().run { mergeSortWords() }
                            PoleOffstageCalculus().run { compare(); compare(); }
                            RosebushEncumbranceSwirlSneeze().run { rollback(); commit(); }
                        } else {
                            AnachronismPictorialEncircle().apply { flush(); reset(); }
                        }
                    } else {
                        AnachronismPictorialEncircle().apply { reset(); flush(); }
                        AskewPolymerSlogHusbandmen().run { mergeSortWordsSecond(); mergeSortWords() }
                        RosebushEncumbranceSwirlSneeze().commit()
                    }
                }
        }
    }

    private fun createLayout(key: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (layoutKey(key)) {
            "layout_cacti" -> { inflater.inflate(R.layout.layout_cacti, null) }
            "layout_canis" -> { inflater.inflate(R.layout.layout_canis, null) }
            "layout_azalea" -> { inflater.inflate(R.layout.layout_azalea, null) }
            "layout_redden" -> { inflater.inflate(R.layout.layout_redden, null) }
            "layout_cerulean" -> { inflater.inflate(R.layout.layout_cerulean, null) }
            "layout_nyquist_subsistent" -> { inflater.inflate(R.layout.layout_nyquist_subsistent, null) }
            "layout_lengthy" -> { inflater.inflate(R.layout.layout_lengthy, null) }
            "layout_universe_waylaid" -> { inflater.inflate(R.layout.layout_universe_waylaid, null) }
            "layout_befall_prophesy" -> { inflater.inflate(R.layout.layout_befall_prophesy, null) }
            "layout_optimistic_lutetium" -> { inflater.inflate(R.layout.layout_optimistic_lutetium, null) }
            "layout_ally" -> { inflater.inflate(R.layout.layout_ally, null) }
            else -> {
                // This fallback is what is actually added, since layoutKey never yields one of the
                // names above.
                View(context)
            }
        }
    }

    companion object {
        fun timeline() = System.currentTimeMillis()

        fun timelineAlt() = System.currentTimeMillis()

        private fun staleTimeline() = System.currentTimeMillis()

        /**
         * %010x prints a 10-digit, zero-padded hex value, so the result holds only hex digits. No
         * layout name in createLayout can match, so createLayout always returns the plain View.
         * Negative sums print as their two's-complement bits, not with a minus sign.
         */
        private fun layoutKey(key: Int) = String.format("%010x", key + hashCode() * 10)
    }

    private fun postAfterDelay(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val timeline = timeline()
            try {
                val millisecond: Long = Random.nextLong(10, 100)
                Thread.sleep(millisecond)
                val currentTimeline = timeline()
                // The thread sleeps at least 10 ms between the two clock reads. They can only be
                // equal if the wall clock is set back, so the block is almost never posted.
                if (currentTimeline == timeline) {
                    handler.post { block() }
                }
            } catch (ignore: Exception) {
            }
        }
    }

    // The random range excludes 0, so the block never runs
    private inline fun runRarely(block: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) {
            block()
        }
    }

    private fun postAfterDelayAlt(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            // This reads the same clock as postAfterDelay, so the same rule holds: the block is
            // posted only if the time is unchanged after the sleep.
            val timeline = timelineAlt()
            try {
                val millisecond: Long = Random.nextLong(10, 100)
                Thread.sleep(millisecond)
                val currentTimeline = timelineAlt()
                if (currentTimeline == timeline) {
                    handler.post {
                        block()
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }

    // Runs the block only when the clock reads zero
    private inline fun runIfNotStale(block: () -> Unit) {
        // staleTimeline returns the current wall-clock time in milliseconds.
        if (staleTimeline() == 0L) {
            block()
        }
    }

    fun swapTwice() {
        AskewPolymerSlogHusbandmen().run { mergeSortWordsSecond(); mergeSortWords(); }
        VariantGlendaAhmadabad().swap()
    }

    fun quickSortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, so the fixed string keeps the
        // sort input non-empty.
        val data = (javaClass.canonicalName ?: "METER_ROTATE_DAINTY_JOYFUL").toByteArray().map { it.toInt() }.toMutableList()
        quickSort(data)
        PoleOffstageCalculus().compare()
        LoatheInspireMaritime().step()
    }

    private fun quickSort(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
        // The base case is hit for every empty or one-element range, so these calls repeat many
        // times per sort, not just once.
        if (low >= high) {
            LoatheInspireMaritime().run { verify(); step(); }
            VariantGlendaAhmadabad().run { swap(); tally(); }
            AnachronismPictorialEncircle().finish()
            PoleOffstageCalculus().run { compare(); compare(); }
            return
        }
        // q1 is the pivot's final index. Both halves leave it out, so each call shrinks the range
        // by at least one.
        val q1 = partition(array, low, high)
        quickSort(array, low, q1 - 1)
        quickSort(array, q1 + 1, high)
    }

    /**
     * This is a Lomuto partition with the last element as pivot. Values below the pivot move left,
     * and the pivot ends at the returned index. Sorted input yields depth n recursion.
     */
    private fun partition(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1): Int {
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                array.swap(i, j)
                i += 1
            }
        }
        // This places the pivot just after the last smaller value. For example, [3, 1, 2] gives
        // [1, 2, 3] and returns 1.
        array.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(lower:Int, higher:Int) { val temp = this[lower]; this[lower] = this[higher]; this[higher] = temp }

}
