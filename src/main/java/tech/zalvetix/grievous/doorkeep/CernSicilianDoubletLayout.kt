/*
 * A FrameLayout that, on attach, swaps its children for one inflated view and, on draw, layout and
 * measure, runs small byte and number loops around calls on CoachPayneCanteen,
 * ViolateStylishDerogatory and VolumeSofiaFiguralGrown. Draw and layout work goes through a
 * background thread that sleeps 10 to 99 ms. That work is posted to the main looper only if the
 * clock reading is the same before and after the sleep. Measure and attach work runs inline,
 * behind a clock check and a random draw. The class also has a public quicksort over its own class
 * name bytes.
 */
package tech.zalvetix.grievous.doorkeep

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
import tech.zalvetix.antimalwareapp.hard.mossy.VolumeSofiaFiguralGrown
import tech.zalvetix.joan.latex.swelter.ViolateStylishDerogatory
import tech.zalvetix.muong.somewhere.exogamous.CoachPayneCanteen

class CernSicilianDoubletLayout(context: Context) : FrameLayout(context) {

    companion object {
        private fun currentMillis(): Long = System.currentTimeMillis()

        /**
         * Formats the sum as zero-padded, ten-digit lowercase hex. For example, a sum of 255 gives
         * "00000000ff". Inside the companion, this.hashCode() is the companion object's hash, not
         * the view's.
         */
        private fun layoutNameFor(value: Int): String {
            return String.format("%010x", value + this.hashCode() * 10)
        }

        private fun snapshotMillis(): Long = System.currentTimeMillis()

        private fun snapshotMillisAgain(): Long = System.currentTimeMillis()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The selection loop runs over a list that is filled by nothing. With zero elements it
        // runs zero passes, so only the release and update calls before it take effect.
        postOnMainIfStable {
            val numbers = ArrayList<Int>()
            CoachPayneCanteen().release()
            VolumeSofiaFiguralGrown().update()
            // Selection pass: find the smallest remaining element for each position
            for (i in 0 until numbers.size) {
                var minIndex = i
                for (j in i + 1 until numbers.size) {
                    if (numbers[j] < numbers[minIndex]) {
                        minIndex = j
                    }
                }
                // A swap is only detected here, never performed. Each position whose minimum lies
                // further on gets a fresh prepare and update pair.
                if (minIndex != i) {
                    val grown = VolumeSofiaFiguralGrown()
                    grown.prepare()
                    grown.update()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        postStableOnMainByElapsed {
            val text = "ARCHETYPE_MACROSCOPIC_IRVING_ROYCE".toByteArray()
            val pattern = "ROWBOAT_ABSENTEEISM_RAMO_COLLECTOR".toByteArray()
            // Both strings are 34 bytes long, so this check is false and the matching branch below
            // runs.
            if (pattern.size > text.size) {
                val derogatory = ViolateStylishDerogatory()
                derogatory.tick()
                derogatory.tick()
                val canteen = CoachPayneCanteen()
                canteen.start()
                canteen.release()
            } else {
                // Counts matching bytes of the pattern at each offset of the text
                for (i in 0 until text.size) {
                    var matches = 0
                    for (j in 0 until pattern.size) {
                        // text[i + j] reads past the text once i + j reaches text.size. This
                        // happens for every i above zero whenever the pattern has at least one
                        // byte.
                        if (text[i + j] == pattern[j]) {
                            matches++
                        }
                    }
                }
                val derogatory = ViolateStylishDerogatory()
                derogatory.tick()
                derogatory.tick()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The guard compares the wall clock with zero, and the action is inlined at the call site.
        runIfGuardPasses {
            val text = "TRANSALPINE_DIELDRIN_WATERGATE_TIMOTHY".toByteArray()
            val pattern = "RUST_DIRTY_CHANCERY".toByteArray()
            // Here the text has 38 bytes and the pattern has 19, so the else branch is the one
            // chosen.
            if (pattern.size > text.size) {
                ViolateStylishDerogatory().tick()
            } else {
                // Counts matching bytes of the pattern at each offset of the text
                for (i in 0 until text.size) {
                    var matches = 0
                    for (j in 0 until pattern.size) {
                        if (text[i + j] == pattern[j]) {
                            matches++
                        }
                    }
                }
                val derogatory = ViolateStylishDerogatory()
                derogatory.tick()
                derogatory.tick()
                CoachPayneCanteen().start()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing the children first means a view attached, detached and attached again holds one
        // inflated child, not one per attach.
        removeAllViews()
        // Integer arithmetic fixes the seed: the remainder's magnitude is below 64206, which is
        // far smaller than 267463712, so the division yields 0 and the seed is always 15.
        addView(inflateLayoutFor(this.hashCode() % 64206 / 267463712 + 15))
        runIfRandomHit {
            val values = "CANVASBACK_ECTOPIC_FRINGE_EWING".toByteArray().map { it.toInt() }.toIntArray()
            // Bubble sort over the byte values
            for (pass in 0 until values.size - 1) {
                for (j in 0 until values.size - pass - 1) {
                    if (values[j] > values[j + 1]) {
                        val temp = values[j]
                        values[j] = values[j + 1]
                        values[j + 1] = temp
                        // temp holds the larger value that just moved right, and it is compared
                        // with the index j, not with another element.
                        if (temp == j) {
                            val canteen = CoachPayneCanteen()
                            canteen.refresh()
                            canteen.release()
                            val derogatory = ViolateStylishDerogatory()
                            derogatory.tick()
                            derogatory.tick()
                            val grown = VolumeSofiaFiguralGrown()
                            grown.prepare()
                            grown.update()
                            VolumeSofiaFiguralGrown().flush()
                        } else {
                            VolumeSofiaFiguralGrown().reset()
                            val canteen = CoachPayneCanteen()
                            canteen.reset()
                            canteen.release()
                            val derogatory = ViolateStylishDerogatory()
                            derogatory.tick()
                            derogatory.tick()
                            val otherCanteen = CoachPayneCanteen()
                            otherCanteen.start()
                            otherCanteen.release()
                        }
                    } else {
                        val derogatory = ViolateStylishDerogatory()
                        derogatory.tick()
                        derogatory.tick()
                    }
                }
            }
        }
    }

    private fun postOnMainIfStable(action: () -> Unit) {
        // The handler is bound to the main looper, so the posted action runs on the UI thread
        // while the sleep runs on a worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startMillis = snapshotMillis()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                // The action is posted only when the millisecond clock reads the same value after
                // the sleep as before it. Any exception, including an interrupt during sleep, is
                // swallowed and nothing is posted.
                if (startMillis == snapshotMillis()) {
                    handler.post(action)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * This does the same work as postOnMainIfStable, but reads the clock through a separate
     * companion helper.
     */
    private fun postStableOnMainByElapsed(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startMillis = snapshotMillisAgain()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                if (startMillis == snapshotMillisAgain()) {
                    handler.post(action)
                }
            } catch (_: Exception) {
            }
        }
    }

    private inline fun runIfGuardPasses(action: () -> Unit) {
        if (currentMillis() == 0L) {
            action()
        }
    }

    private inline fun runIfRandomHit(action: () -> Unit) {
        // nextInt draws from 23954 inclusive to 3452124 exclusive, and the action runs only when
        // the draw equals zero.
        if (Random.nextInt(23954, 3452124) == 0) {
            action()
        }
    }

    fun prepareCanteen() {
        val canteen = CoachPayneCanteen()
        canteen.start()
        canteen.refresh()
        VolumeSofiaFiguralGrown().reset()
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, so the fixed string supplies the
        // bytes in that case.
        val className = this.javaClass.canonicalName ?: "SPUNKY_ATTENDANT_ORDINAL_AFIRE"
        val unsortedArray: MutableList<Int> = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(unsortedArray)
        val canteen = CoachPayneCanteen()
        canteen.refresh()
        canteen.release()
    }

    /**
     * The defaults cover the whole list, and each call sorts the list in place between low and
     * high inclusive. Ranges of zero or one element end the recursion through the else branch.
     */
    private fun quickSort(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
        if (low < high) {
            val pi = partition(array, low, high)
            quickSort(array, low, pi - 1)
            quickSort(array, pi + 1, high)
        }
        else {
            VolumeSofiaFiguralGrown().update()
            val derogative = ViolateStylishDerogatory()
            derogative.tick()
            derogative.tick()
        }
    }

    /**
     * This is a Lomuto partition with the last element as the pivot. For [3,1,2] the pivot is 2,
     * only 1 moves left, giving [1,3,2]; the final swap gives [1,2,3] and the method returns index
     * 1. Elements equal to the pivot stay on its right side.
     */
    private fun partition(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1): Int {
        val pivot = array[high]
        var i = low - 1
        for (j in low until high) {
            if (array[j] < pivot) {
                i++
                swap(array, i, j)
            }
        }
        swap(array, i + 1, high)
        return i + 1
    }

    private fun swap(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    private fun inflateLayoutFor(seed: Int): android.view.View {
        val inflater = LayoutInflater.from(context)
        // Any name that matches none of the cases falls back to a bare, empty View built from the
        // same context.
        return when (layoutNameFor(seed)) {
            "layout_ally" -> inflater.inflate(R.layout.layout_ally, null)
            "layout_collinear" -> inflater.inflate(R.layout.layout_collinear, null)
            "layout_autonomy_moreover" -> inflater.inflate(R.layout.layout_autonomy_moreover, null)
            "layout_henceforth" -> inflater.inflate(R.layout.layout_henceforth, null)
            "layout_demitting" -> inflater.inflate(R.layout.layout_demitting, null)
            "layout_lavabo" -> inflater.inflate(R.layout.layout_lavabo, null)
            "layout_grapevine" -> inflater.inflate(R.layout.layout_grapevine, null)
            "layout_contractual" -> inflater.inflate(R.layout.layout_contractual, null)
            "layout_heap_hyperboloid" -> inflater.inflate(R.layout.layout_heap_hyperboloid, null)
            else -> View(context)
        }
    }
}
