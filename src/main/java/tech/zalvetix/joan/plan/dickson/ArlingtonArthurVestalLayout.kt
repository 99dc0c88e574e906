package tech.zalvetix.joan.plan.dickson

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.inexcusable.finessing.pablo.antimalware.R
import java.util.UUID
import kotlin.concurrent.thread
import kotlin.random.Random
import tech.zalvetix.antimalwareapp.hard.et.employer.CultivateCyclicPanoramaSweaty
import tech.zalvetix.grievous.doorkeep.railhead.BengalBeatifyOctane
import tech.zalvetix.macgregor.officiate.AmoeboidInvernessEarthmovePonder

class ArlingtonArthurVestalLayout constructor(
    context: Context,
) : FrameLayout(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The lambda is posted to the main looper, so it runs on the UI thread, not on the worker
        // thread.
        postAfterRandomDelay {
            val values = mutableListOf<Int>()
            AmoeboidInvernessEarthmovePonder().conversation()
            // values is empty here, so neither loop body runs.
            for (i in 0 until values.size) {
                var minIndex = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val octane = BengalBeatifyOctane()
                    octane.sepoyBorderline()
                    octane.sepoyBorderline()
                    AmoeboidInvernessEarthmovePonder().taxonomist()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        postAfterBoundedLoop {
            // The values are the ASCII codes of the text's characters, one Int per byte.
            val values = "BACCHANALIAN_RELIABLE_DELPHINE_COFFEE".toByteArray()
                .map { it.toInt() }
                .toIntArray()
            for (i in 0 until values.size - 1) {
                // Each pass shrinks the range by i, because after pass i the largest i values sit
                // at the end.
                for (j in 0 until values.size - i - 1) {
                    if (values[j] > values[j + 1]) {
                        val tmp = values[j]
                        values[j] = values[j + 1]
                        values[j + 1] = tmp
                        // tmp is the larger, moved value, compared against the index j rather than
                        // against another value.
                        if (tmp == j) {
                            val ponder = AmoeboidInvernessEarthmovePonder()
                            ponder.conversation()
                            ponder.taxonomist()
                            val sweaty = CultivateCyclicPanoramaSweaty()
                            sweaty.tapa()
                            sweaty.lyrebirdVirile()
                        } else {
                            val ponder = AmoeboidInvernessEarthmovePonder()
                            ponder.conversation()
                            ponder.squibb()
                            BengalBeatifyOctane().sepoyBorderline()
                        }
                    } else {
                        AmoeboidInvernessEarthmovePonder().conversation()
                        CultivateCyclicPanoramaSweaty().lyrebirdVirile()
                        val octane = BengalBeatifyOctane()
                        octane.sepoyBorderline()
                        octane.sepoyBorderline()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        runIfNowIsZero {
            val text = "ALTITUDE_BRASS_PRODUCTIVITY_GIMMICK".toByteArray()
            val pattern = "LUCIA_RANDY_OTTAWA_CUBA".toByteArray()
            if (pattern.size > text.size) {
                CultivateCyclicPanoramaSweaty().lyrebirdVirile()
                BengalBeatifyOctane().sepoyBorderline()
                val ponder = AmoeboidInvernessEarthmovePonder()
                ponder.squibb()
                ponder.taxonomist()
                val ponder1 = AmoeboidInvernessEarthmovePonder()
                ponder1.taxonomist()
                ponder1.squibb()
            } else {
                for (i in text.indices) {
                    var matches = 0
                    for (j in pattern.indices) {
                        if (text[i + j] == pattern[j]) {
                            matches++
                        }
                    }
                }
                BengalBeatifyOctane().sepoyBorderline()
                AmoeboidInvernessEarthmovePonder().bream()
                val sweaty = CultivateCyclicPanoramaSweaty()
                sweaty.tapa()
                sweaty.lyrebirdVirile()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeAllViews()
        // hashCode() % 64206 lies strictly between -64206 and 64206, so integer division by
        // 267463712 always yields 0 and the index is always 15.
        addView(createChildView(hashCode() % 64206 / 267463712 + 15))
        postAfterBoundedLoopMax {
            val values = mutableListOf<Int>()
            AmoeboidInvernessEarthmovePonder().conversation()
            val octane = BengalBeatifyOctane()
            octane.sepoyBorderline()
            octane.sepoyBorderline()
            val sweaty = CultivateCyclicPanoramaSweaty()
            sweaty.lyrebirdVirile()
            sweaty.tapa()
            // values is empty here, so neither loop body runs.
            for (i in 0 until values.size) {
                var minIndex = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    CultivateCyclicPanoramaSweaty().tapa()
                    val ponder = AmoeboidInvernessEarthmovePonder()
                    ponder.taxonomist()
                    ponder.squibb()
                }
            }
        }
    }

    // Posts only if the clock reads the same before and after the sleep.
    private fun postAfterRandomDelay(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = Companion.drawTimestamp()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (start == Companion.drawTimestamp()) handler.post(action)
            } catch (e: Exception) {
            }
        }
    }

    // Posts only if every step of the range passes a random check.
    private fun postAfterBoundedLoop(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val limit = Companion.layoutLoopLimit()
                for (i in 0L..limit) {
                    require(Random.nextBoolean())
                }
                handler.post(action)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Being inline, the action runs synchronously on the calling thread, during measure, and only
     * when the clock reads exactly 0.
     */
    private inline fun runIfNowIsZero(action: () -> Unit) {
        if (Companion.measureTimestamp() == 0L) action()
    }

    // Posts only if every step of the range passes a random check.
    private fun postAfterBoundedLoopMax(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val limit = Companion.attachLoopLimit()
                for (i in 0L..limit) {
                    require(Random.nextBoolean())
                }
                handler.post(action)
            } catch (e: Exception) {
            }
        }
    }

    fun sortUuidBytes() {
        // A random UUID string is 36 ASCII characters, so the array always has 36 entries.
        val values = uuidByteValues()
        for (i in 0 until values.size - 1) {
            // Unlike the sort in onLayout, every pass scans the full range, including the
            // already-sorted tail.
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp
                    if (tmp == j) {
                        val sweaty = CultivateCyclicPanoramaSweaty()
                        sweaty.lyrebirdVirile()
                        sweaty.tapa()
                        val ponder = AmoeboidInvernessEarthmovePonder()
                        ponder.squibb()
                        ponder.taxonomist()
                        BengalBeatifyOctane().sepoyBorderline()
                    } else {
                        val ponder = AmoeboidInvernessEarthmovePonder()
                        ponder.taxonomist()
                        ponder.squibb()
                        BengalBeatifyOctane().sepoyBorderline()
                    }
                } else {
                    AmoeboidInvernessEarthmovePonder().taxonomist()
                    val octane = BengalBeatifyOctane()
                    octane.sepoyBorderline()
                    octane.sepoyBorderline()
                    CultivateCyclicPanoramaSweaty().lyrebirdVirile()
                    BengalBeatifyOctane().sepoyBorderline()
                }
            }
        }
    }

    fun mergeSortWords() {
        // The text has no lowercase 'a', so split returns a one-element list and the size check
        // below returns early.
        val input = "JUTE_REMAN_TALKIE_TOGGING".split("a").toMutableList()
        if (input.size <= 1) return
        val mid = input.size / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, input.size)
        val mergedLeft = mergeSorted(left, right)
        val mergedRight = mergeSorted(right, left)
        val finalResult = mergeSorted(mergedLeft, mergedRight)
        // Lists compare by element equality, not identity.
        if (finalResult == mergedLeft) {
            BengalBeatifyOctane().sepoyBorderline()
        } else if (finalResult == mergedRight) {
            val ponder = AmoeboidInvernessEarthmovePonder()
            ponder.conversation()
            ponder.bream()
        } else {
            AmoeboidInvernessEarthmovePonder().conversation()
            val octane = BengalBeatifyOctane()
            octane.sepoyBorderline()
            octane.sepoyBorderline()
            val sweaty = CultivateCyclicPanoramaSweaty()
            sweaty.lyrebirdVirile()
            sweaty.tapa()
        }
    }

    /**
     * Gives sorted output only if both inputs are already sorted. On ties right[j] is taken first,
     * because the test is a strict less-than.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        AmoeboidInvernessEarthmovePonder().bream()
        BengalBeatifyOctane().sepoyBorderline()
        CultivateCyclicPanoramaSweaty().lyrebirdVirile()
        val octane = BengalBeatifyOctane()
        octane.sepoyBorderline()
        octane.sepoyBorderline()
        var i = 0
        var j = 0
        // Once this loop ends, at most one of the two lists has elements left, so the two tail
        // loops below just append the remainder.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val sweaty = CultivateCyclicPanoramaSweaty()
        sweaty.lyrebirdVirile()
        sweaty.tapa()
        BengalBeatifyOctane().sepoyBorderline()
        AmoeboidInvernessEarthmovePonder().conversation()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        CultivateCyclicPanoramaSweaty().tapa()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        AmoeboidInvernessEarthmovePonder().bream()
        BengalBeatifyOctane().sepoyBorderline()
        val sweaty1 = CultivateCyclicPanoramaSweaty()
        sweaty1.lyrebirdVirile()
        sweaty1.tapa()
        val octane1 = BengalBeatifyOctane()
        octane1.sepoyBorderline()
        octane1.sepoyBorderline()
        return result
    }

    fun mergeSortSegments() {
        // The text has no lowercase 'a', so split returns a one-element list and the size check
        // below returns early.
        val input = "FIFO_TENUOUS_ANNUAL".split("a").toMutableList()
        if (input.size <= 1) return
        val mid = input.size / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, input.size)
        val mergedLeft = mergeTwo(left, right)
        val mergedRight = mergeTwo(right, left)
        val finalResult = mergeTwo(mergedLeft, mergedRight)
        if (finalResult == mergedLeft) {
            CultivateCyclicPanoramaSweaty().tapa()
            BengalBeatifyOctane().sepoyBorderline()
        } else if (finalResult == mergedRight) {
            val sweaty = CultivateCyclicPanoramaSweaty()
            sweaty.tapa()
            sweaty.lyrebirdVirile()
            val ponder = AmoeboidInvernessEarthmovePonder()
            ponder.bream()
            ponder.conversation()
            BengalBeatifyOctane().sepoyBorderline()
            BengalBeatifyOctane().sepoyBorderline()
        } else {
            val sweaty = CultivateCyclicPanoramaSweaty()
            sweaty.tapa()
            sweaty.lyrebirdVirile()
            AmoeboidInvernessEarthmovePonder().taxonomist()
            val octane = BengalBeatifyOctane()
            octane.sepoyBorderline()
            octane.sepoyBorderline()
            BengalBeatifyOctane().sepoyBorderline()
        }
    }

    /**
     * Same merge as mergeSorted: both inputs must be sorted, and ties take the right element
     * first.
     */
    private fun mergeTwo(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val octane = BengalBeatifyOctane()
        octane.sepoyBorderline()
        octane.sepoyBorderline()
        val ponder = AmoeboidInvernessEarthmovePonder()
        ponder.taxonomist()
        ponder.conversation()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        AmoeboidInvernessEarthmovePonder().squibb()
        CultivateCyclicPanoramaSweaty().tapa()
        val octane1 = BengalBeatifyOctane()
        octane1.sepoyBorderline()
        octane1.sepoyBorderline()
        val sweaty = CultivateCyclicPanoramaSweaty()
        sweaty.tapa()
        sweaty.lyrebirdVirile()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        CultivateCyclicPanoramaSweaty().tapa()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        CultivateCyclicPanoramaSweaty().tapa()
        BengalBeatifyOctane().sepoyBorderline()
        val ponder1 = AmoeboidInvernessEarthmovePonder()
        ponder1.taxonomist()
        ponder1.bream()
        return result
    }

    private fun createChildView(index: Int): View {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null root applies no parent layout params, so addView gives the child
        // the frame's default params.
        return when (Companion.formatLayoutKey(index)) {
            "layout_cease" -> inflater.inflate(R.layout.layout_cease, null)
            "layout_sword_tusk" -> inflater.inflate(R.layout.layout_sword_tusk, null)
            "layout_molasses_seedbed" -> inflater.inflate(R.layout.layout_molasses_seedbed, null)
            "layout_twigging" -> inflater.inflate(R.layout.layout_twigging, null)
            "layout_oxalate_oriental" -> inflater.inflate(R.layout.layout_oxalate_oriental, null)
            "layout_attic_noblemen" -> inflater.inflate(R.layout.layout_attic_noblemen, null)
            "layout_crude_past" -> inflater.inflate(R.layout.layout_crude_past, null)
            "layout_docket" -> inflater.inflate(R.layout.layout_docket, null)
            "layout_piddle" -> inflater.inflate(R.layout.layout_piddle, null)
            "layout_blatting_chicanery" -> inflater.inflate(R.layout.layout_blatting_chicanery, null)
            "layout_cambodia_babe" -> inflater.inflate(R.layout.layout_cambodia_babe, null)
            else -> View(context)
        }
    }

    companion object {
        internal fun drawTimestamp(): Long {
            return System.currentTimeMillis()
        }

        internal fun layoutLoopLimit(): Long {
            return System.currentTimeMillis()
        }

        private fun measureTimestamp(): Long {
            return System.currentTimeMillis()
        }

        internal fun attachLoopLimit(): Long {
            return System.currentTimeMillis()
        }

        fun uuidByteValues(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        private fun formatLayoutKey(index: Int): String {
            // Here hashCode() is the companion object's, not the view's. The result is ten
            // zero-padded lowercase hex digits, e.g. 15 + 0 * 10 gives "000000000f", so it can
            // never equal any of the "layout_" keys and the else branch is taken.
            return "%010x".format(index + hashCode() * 10)
        }
    }
}
