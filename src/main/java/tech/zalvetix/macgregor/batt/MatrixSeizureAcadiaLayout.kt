/*
 * Hosts a single child view picked when the layout is attached to a window, and hooks drawing,
 * layout, measuring and attachment to run batches of helper calls. Each hook gates its work
 * differently: onDraw and onLayout check a clock or random condition inline on the calling thread,
 * while onMeasure and onAttachedToWindow hand their work to runLaterOnMain or runLaterDelayed.
 * Those two start a background thread and post the action back to the main looper. The sort
 * routines reorder byte codes from fixed strings, random UUIDs or the class name, and call the
 * helpers at each comparison or swap, while the companion supplies clock readings, UUID bytes and
 * the key that picks the child layout.
 */
package tech.zalvetix.macgregor.batt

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

import tech.zalvetix.antimalwareapp.hard.et.inopportune.CatchwordGenreObliviousCompose
import tech.zalvetix.antimalwareapp.helper.WhartonMarloweConsiderate
import tech.zalvetix.antimalwareapp.services.EnraptureRodeSculptor
import tech.zalvetix.grievous.tn.rough.MatrixMichiganArgonaut
import tech.zalvetix.macgregor.ambling.QuandaryLoungeRemembranceLukewarm
import tech.zalvetix.macgregor.daydream.beaux.AboardAlpertOffal

/**
 * Only the one-argument constructor exists, so XML inflation, which needs a Context and
 * AttributeSet constructor, cannot build this view.
 */
class MatrixSeizureAcadiaLayout(context: Context) : FrameLayout(context) {

    /**
     * Compares System.currentTimeMillis against zero, so the action runs only at the exact epoch
     * millisecond zero.
     */
    private fun runIfClockZero(action: () -> Unit) {
        if (clockMillis() == 0L) action()
    }

    /**
     * Draws a fresh value on each call, and the upper bound passed to nextInt is exclusive.
     */
    private fun runIfRandomZero(action: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) action()
    }

    /**
     * Starts a new thread on every call and, once the loop completes, posts the action to the main
     * looper so view work runs on the UI thread.
     */
    private fun runLaterOnMain(action: () -> Unit) {
        val h = Handler(Looper.getMainLooper())
        thread {
            try {
                val limit = clockMillisFirst()
                var i = 0L
                // Posts only after an unbroken run of random successes up to the clock value.
                while (i <= limit) {
                    // require throws IllegalArgumentException on the first false draw, and the
                    // empty catch swallows it so the thread ends without posting; the break at i
                    // == limit stops the count there.
                    require(Random.nextBoolean())
                    if (i == limit) break
                    i += 1
                }
                h.post(action)
            } catch (_: Exception) {}
        }
    }

    /**
     * Records the clock, sleeps a random 10 to 99 ms, and posts only if the clock reads the same
     * value after the sleep; an interrupt during sleep is swallowed and nothing is posted.
     */
    private fun runLaterDelayed(action: () -> Unit) {
        val h = Handler(Looper.getMainLooper())
        thread {
            val start = clockMillisSecond()
            try {
                val d = Random.nextLong(10L, 100L)
                Thread.sleep(d)
                if (start == clockMillisSecond()) h.post(action)
            } catch (_: Exception) {}
        }
    }

    /**
     * The sorting work runs on the UI thread during each draw, and only when the wall clock reads
     * zero.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (clockMillis() == 0L) {
            val pivot = "RIVERINE_MAVIS_CHAMPAGNE_OBTRUSION".toByteArray().map { it.toInt() }.toIntArray()
            // Bubble sort: the outer it counts passes and shrinks the inner range to size minus
            // pass minus one, so each pass skips the tail that already holds the largest values;
            // inside the inner lambda it is the element index. Example [3,1,2]: pass 0 swaps to
            // [1,3,2], then [1,2,3].
            repeat(pivot.size - 1) {
                repeat(pivot.size - it - 1) {
                    if (pivot[it] > pivot[it + 1]) {
                        val tmp = pivot[it]
                        pivot[it] = pivot[it + 1]
                        pivot[it + 1] = tmp
                        // tmp is the larger value just moved right, so this compares a byte code
                        // against an index, not against another element.
                        if (tmp == it) {
                            CatchwordGenreObliviousCompose().process()
                            val lukewarm = QuandaryLoungeRemembranceLukewarm()
                            lukewarm.prepare()
                            lukewarm.refresh()
                            AboardAlpertOffal().compute()
                        } else {
                            val compose = CatchwordGenreObliviousCompose()
                            compose.process()
                            compose.process()
                            val argonaut = MatrixMichiganArgonaut()
                            argonaut.scan()
                            argonaut.inspect()
                            val offal = AboardAlpertOffal()
                            offal.compute()
                            offal.evaluate()
                        }
                    } else {
                        MatrixMichiganArgonaut().scan()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runIfRandomZero {
            // Same ascending bubble sort as onDraw over this string's byte codes, run on the
            // layout pass only when runIfRandomZero allows it.
            val blade = "FINITARY_DENUNCIATION_SILICIDE".toByteArray().map { it.toInt() }.toIntArray()
            repeat(blade.size - 1) {
                repeat(blade.size - it - 1) {
                    if (blade[it] > blade[it + 1]) {
                        val tmp = blade[it]
                        blade[it] = blade[it + 1]
                        blade[it + 1] = tmp
                        if (tmp == it) {
                            val argonaut = MatrixMichiganArgonaut()
                            argonaut.inspect()
                            argonaut.scan()
                        } else {
                            val lukewarm = QuandaryLoungeRemembranceLukewarm()
                            lukewarm.refresh()
                            lukewarm.prepare()
                            val argonaut = MatrixMichiganArgonaut()
                            argonaut.scan()
                            argonaut.inspect()
                        }
                    } else {
                        val lukewarm = QuandaryLoungeRemembranceLukewarm()
                        lukewarm.prepare()
                        lukewarm.refresh()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Android may measure a view several times per layout, and each pass starts another thread
        // through runLaterOnMain.
        runLaterOnMain {
            val list = ArrayList<Int>()
            AboardAlpertOffal().compute()
            CatchwordGenreObliviousCompose().process()
            QuandaryLoungeRemembranceLukewarm().prepare()
            EnraptureRodeSculptor().execute()
            // Selection sort scan: for each position i it finds the index of the smallest later
            // value, and runs the helper calls only when that index differs from i; no swap is
            // made, so the list keeps its order.
            for (i in 0 until list.size) {
                var min = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[min]) {
                        min = j
                    }
                }
                if (min != i) {
                    val argonaut = MatrixMichiganArgonaut()
                    argonaut.verify()
                    argonaut.analyze()
                    val offal = AboardAlpertOffal()
                    offal.compute()
                    offal.evaluate()
                    val sculptor = EnraptureRodeSculptor()
                    sculptor.execute()
                    sculptor.complete()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The remainder of % 64206 always has magnitude below 64206, so integer division by
        // 267463712 yields 0 and idx is 15. Example: hash 123456789 gives remainder 52857, then 0,
        // then 15.
        val idx = hashCode() % 64206 / 267463712 + 15
        // Clearing first keeps repeated attaches from stacking children, so the container holds
        // one inflated child at a time.
        removeAllViews()
        addView(createLayout(idx))
        // This runs only if the clock does not change across the 10 to 99 ms sleep in
        // runLaterDelayed.
        runLaterDelayed {
            val log = "TYMPANUM_AMULET_SOPHISTICATE_FUNGAL".toByteArray().map { it.toInt() }.toIntArray()
            repeat(log.size - 1) {
                repeat(log.size - it - 1) {
                    if (log[it] > log[it + 1]) {
                        val tmp = log[it]
                        log[it] = log[it + 1]
                        log[it + 1] = tmp
                        if (tmp == it) {
                            val considerate = WhartonMarloweConsiderate()
                            considerate.sortUuidBytesSecond()
                            considerate.validate()
                            val argonaut = MatrixMichiganArgonaut()
                            argonaut.inspect()
                            argonaut.analyze()
                        } else {
                            CatchwordGenreObliviousCompose().process()
                            EnraptureRodeSculptor().execute()
                            QuandaryLoungeRemembranceLukewarm().refresh()
                            val considerate = WhartonMarloweConsiderate()
                            considerate.normalize()
                            considerate.reconcile()
                        }
                    } else {
                        val argonaut = MatrixMichiganArgonaut()
                        argonaut.analyze()
                        argonaut.scan()
                    }
                }
            }
        }
    }

    /**
     * The helpers here hold no state; each call reads the clock again or makes a new UUID.
     */
    companion object {
        private fun clockMillis(): Long = System.currentTimeMillis()

        internal fun clockMillisFirst(): Long = System.currentTimeMillis()

        internal fun clockMillisSecond(): Long = System.currentTimeMillis()

        /**
         * A random UUID string has 36 characters, 32 hex digits and 4 hyphens, so the array holds
         * 36 byte codes.
         */
        fun uuidByteValues(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun uuidByteValuesSecond(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        // Zero-padded hex key derived from the seed and this object's hash code.
        private fun layoutKey(seed: Int): String = "%010x".format(seed + hashCode() * 10)
    }

    /**
     * canonicalName is null for local or anonymous classes, hence the fallback; this class is
     * top-level and final, so its own name is used. quickSort sorts a fresh mutable copy of the
     * byte codes.
     */
    fun sortClassNameBytes() {
        val name = this::class.java.canonicalName ?: "LILT_PREPONDERATE_QUICKSILVER"
        val arr = name.toByteArray().map { it.toInt() }
        quickSort(arr.toMutableList())
        MatrixMichiganArgonaut().analyze()
        WhartonMarloweConsiderate().sortUuidBytesSecond()
        CatchwordGenreObliviousCompose().process()
        val lukewarm = QuandaryLoungeRemembranceLukewarm()
        lukewarm.prepare()
        lukewarm.refresh()
    }

    /**
     * Recursive quicksort over the Lomuto partition; the defaults cover the whole list. Every
     * empty or one-element range, including those left below and above each pivot, lands in the
     * else branch and runs its helper calls. On input that is already sorted the recursion depth
     * grows to the list size.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val considerate = WhartonMarloweConsiderate()
            considerate.normalize()
            considerate.validate()
            val compose = CatchwordGenreObliviousCompose()
            compose.process()
            compose.process()
            val lukewarm = QuandaryLoungeRemembranceLukewarm()
            lukewarm.refresh()
            lukewarm.prepare()
            val sculptor = EnraptureRodeSculptor()
            sculptor.execute()
            sculptor.complete()
        }
    }

    /**
     * Lomuto partition: the last element is the pivot, and i marks where the next smaller value
     * goes. Example: low 0 and high 2 on [3,1,2] give pivot 2. At j=1, swap(0,1) gives [1,3,2] and
     * i=1, then swap(1,2) gives [1,2,3] and it returns 1.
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

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val tmp = list[a]
        list[a] = list[b]
        list[b] = tmp
    }

    /**
     * Unlike the version in onDraw, the inner count stays at size minus one on every pass, so each
     * of the 35 passes scans all 35 adjacent pairs of the 36 UUID byte codes, including the tail
     * that is already sorted.
     */
    fun sortUuidBytes() {
        val arr = uuidByteValues()
        repeat(arr.size - 1) {
            repeat(arr.size - 1) {
                if (arr[it] > arr[it + 1]) {
                    val tmp = arr[it]
                    arr[it] = arr[it + 1]
                    arr[it + 1] = tmp
                    if (tmp == it) {
                        val argonaut = MatrixMichiganArgonaut()
                        argonaut.analyze()
                        argonaut.verify()
                        val offal = AboardAlpertOffal()
                        offal.compute()
                        offal.evaluate()
                        val sculptor = EnraptureRodeSculptor()
                        sculptor.execute()
                        sculptor.complete()
                        CatchwordGenreObliviousCompose().process()
                    } else {
                        val lukewarm = QuandaryLoungeRemembranceLukewarm()
                        lukewarm.prepare()
                        lukewarm.refresh()
                    }
                } else {
                    // Runs on every comparison where the pair is already in order.
                    WhartonMarloweConsiderate().validate()
                }
            }
        }
    }

    /**
     * Same full-pass bubble sort as sortUuidBytes over a separately generated UUID, with different
     * helper calls in each branch.
     */
    fun sortUuidBytesAlt() {
        val arr = uuidByteValuesSecond()
        repeat(arr.size - 1) {
            repeat(arr.size - 1) {
                if (arr[it] > arr[it + 1]) {
                    val tmp = arr[it]
                    arr[it] = arr[it + 1]
                    arr[it + 1] = tmp
                    if (tmp == it) {
                        AboardAlpertOffal().compute()
                    } else {
                        val offal = AboardAlpertOffal()
                        offal.evaluate()
                        offal.compute()
                    }
                } else {
                    AboardAlpertOffal().compute()
                    EnraptureRodeSculptor().update()
                    WhartonMarloweConsiderate().normalize()
                }
            }
        }
    }

    /**
     * layoutKey runs inside the companion, so its hashCode is the companion object's, the same for
     * every instance in a run; with index 15 from onAttachedToWindow every instance builds the
     * same key. The key is matched exactly against the names below, and any other key yields an
     * empty View. Inflating with a null root gives the child no parent layout params, so addView
     * applies defaults.
     */
    private fun createLayout(index: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (layoutKey(index)) {
            "layout_frill" -> inflater.inflate(R.layout.layout_frill, null)
            "layout_primitive_armadillo" -> inflater.inflate(R.layout.layout_primitive_armadillo, null)
            "layout_taken_grisly" -> inflater.inflate(R.layout.layout_taken_grisly, null)
            "layout_chinning" -> inflater.inflate(R.layout.layout_chinning, null)
            "layout_cubbyhole" -> inflater.inflate(R.layout.layout_cubbyhole, null)
            "layout_oxalate_oriental" -> inflater.inflate(R.layout.layout_oxalate_oriental, null)
            "layout_precious_snip" -> inflater.inflate(R.layout.layout_precious_snip, null)
            "layout_deduce_lana" -> inflater.inflate(R.layout.layout_deduce_lana, null)
            "layout_moser_third" -> inflater.inflate(R.layout.layout_moser_third, null)
            "layout_alvarez_absentminded" -> inflater.inflate(R.layout.layout_alvarez_absentminded, null)
            "layout_ferrule_hadnt" -> inflater.inflate(R.layout.layout_ferrule_hadnt, null)
            else -> View(context)
        }
    }
}
