/*
 * A FrameLayout that, on attachment, replaces its children with one view picked by matching a
 * formatted number against layout names. Its measure, draw and layout callbacks run sorting loops
 * over fixed byte arrays or empty lists, calling other components' execute, process, update and
 * runBatchSequence methods along the way. Work started from attachment and layout goes through two
 * helpers that start a background thread, count toward the clock value while coin flips come up
 * true, and post the block to the main looper only if the count reaches it. The companion's three
 * clock functions all read System.currentTimeMillis.
 */
package tech.zalvetix.joan.plan.artichoke.ratify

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

import tech.zalvetix.antimalwareapp.appextension.CongressionalWonderfulPosterityBellyaching
import tech.zalvetix.antimalwareapp.martini.alkene.DebunkInfinityShinbone
import tech.zalvetix.antimalwareapp.martini.oxidate.gravestone.OwlyAvailAthens
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.clarity.CrackWhereasBidding
import tech.zalvetix.antimalwareapp.receiver.AppellateInsensibleTriac
import tech.zalvetix.grievous.DrummingDissuadeEntreatGlow
import tech.zalvetix.joan.plan.tee.rainy.SandalwoodThorsteinRhodiumExtraterrestrial
import tech.zalvetix.muong.somewhere.grantee.telepathy.CyanateWilkieCarlo

class MosquitoesHokanBreadwinnerLayout : FrameLayout {
    /**
     * Only the one-argument constructor is declared, so instances are built from code with a
     * Context.
     */
    constructor(context: Context) : super(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears children first so that attaching again replaces the inflated view instead of
        // adding a second one.
        removeAllViews()
        // hashCode() % 64206 lies between -64205 and 64205, and integer division by 267463712
        // turns that into 0, so the argument is always 15.
        addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // The block runs on the main thread later, and only if the counting loop in
        // runOnMainThreadLater reaches the clock value; otherwise it is dropped.
        runOnMainThreadLater {
            // Nothing is added to this list, so with size 0 the range 0..-1 below is empty and the
            // sort body is skipped.
            val numbers = mutableListOf<Int>()
            val athens = OwlyAvailAthens()
            athens.runBatchSequence()
            athens.runBatchSequence()
            CongressionalWonderfulPosterityBellyaching().execute()
            // Selection sort pass: find the smallest remaining element
            for (i in 0..(numbers.size - 1)) {
                var minIndex = i
                for (j in i + 1 until numbers.size) {
                    if (numbers[j] < numbers[minIndex]) {
                        minIndex = j
                    }
                }
                // No swap is made here; finding a smaller element later in the list only triggers
                // the four calls below.
                if (minIndex != i) {
                    OwlyAvailAthens().runBatchSequence()
                    CyanateWilkieCarlo().update()
                    DrummingDissuadeEntreatGlow().process()
                    WaterholeSpinLeakyMeanwhile().execute()
                }
            }
        }
    }

    private fun inflateLayout(code: Int): View {
        // Inflating with a null root means the layout's root layout attributes are not turned into
        // LayoutParams; addView then gives the child default FrameLayout params.
        val inflater = LayoutInflater.from(context)
        // formatHex returns only hex digits, and none of the names below consists of hex digits,
        // so the else branch supplies a plain View.
        return when (formatHex(code)) {
            "layout_cease" -> inflater.inflate(R.layout.layout_cease, null)
            "layout_towel" -> inflater.inflate(R.layout.layout_towel, null)
            "layout_sword_tusk" -> inflater.inflate(R.layout.layout_sword_tusk, null)
            "layout_antenna_lowell" -> inflater.inflate(R.layout.layout_antenna_lowell, null)
            "layout_confrere_felicia" -> inflater.inflate(R.layout.layout_confrere_felicia, null)
            "layout_quantitative_seaward" -> inflater.inflate(
                R.layout.layout_quantitative_seaward,
                null
            )

            "layout_savage" -> inflater.inflate(R.layout.layout_savage, null)
            "layout_transcript" -> inflater.inflate(R.layout.layout_transcript, null)
            "layout_snowmobile" -> inflater.inflate(R.layout.layout_snowmobile, null)
            "layout_anglophobia_refrain" -> inflater.inflate(
                R.layout.layout_anglophobia_refrain,
                null
            )

            "layout_retiree" -> inflater.inflate(R.layout.layout_retiree, null)
            else -> {
                View(context)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // elapsedMillis reads the wall clock, so this branch needs the clock to report exactly
        // zero milliseconds.
        if (elapsedMillis() == 0L) {
            var i = 0
            // Bubble sort over the string's byte values: each outer pass i moves the largest
            // remaining value to index size - i - 1.
            val arr = "IGNOBLE_PROCESS_BALFOUR".toByteArray().map { it.toInt() }.toIntArray()
            while (i < arr.size - 1) {
                var j = 0
                while (j < arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        // Swap idiom: arr[j + 1] is read first, the also block copies the old
                        // arr[j] into slot j + 1, then the read value is stored in arr[j].
                        arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                        // After the swap, compares the value just moved up with the index j to
                        // choose between two sets of calls.
                        if (arr[j + 1] == j) {
                            DebunkInfinityShinbone().execute()
                            CongressionalWonderfulPosterityBellyaching().execute()
                            OwlyAvailAthens().runBatchSequence()
                            val triac = AppellateInsensibleTriac()
                            triac.execute()
                            triac.execute()
                        } else {
                            val bellyaching = CongressionalWonderfulPosterityBellyaching()
                            bellyaching.execute()
                            bellyaching.process()
                            val meanwhile = WaterholeSpinLeakyMeanwhile()
                            meanwhile.execute()
                            meanwhile.execute()
                            DrummingDissuadeEntreatGlow().process()
                            CyanateWilkieCarlo().update()
                        }
                    } else {
                        val meanwhile = WaterholeSpinLeakyMeanwhile()
                        meanwhile.execute()
                        meanwhile.execute()
                        DrummingDissuadeEntreatGlow().execute()
                        val carlo = CyanateWilkieCarlo()
                        carlo.process()
                        carlo.execute()
                        val extraterrestrial = SandalwoodThorsteinRhodiumExtraterrestrial()
                        extraterrestrial.execute()
                        extraterrestrial.process()
                    }
                    j++
                }
                i++
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Random.nextInt(23954, 3452124) returns a value from 23954 up to but not including
        // 3452124, a range that excludes the zero it is compared with.
        if (Random.nextInt(23954, 3452124) == 0) {
            var i = 0
            // Same bubble sort as in onMeasure, on a different byte array and with different calls
            // for swapped and ordered pairs.
            val arr = "LEGION_STIMULATORY_FARCICAL".toByteArray().map { it.toInt() }.toIntArray()
            while (i < arr.size - 1) {
                var j = 0
                while (j < arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                        if (arr[j + 1] == j) {
                            CyanateWilkieCarlo().execute()
                            val meanwhile = WaterholeSpinLeakyMeanwhile()
                            meanwhile.execute()
                            meanwhile.execute()
                            DebunkInfinityShinbone().execute()
                        } else {
                            val bidding = CrackWhereasBidding()
                            bidding.execute()
                            bidding.execute()
                            val glow = DrummingDissuadeEntreatGlow()
                            glow.execute()
                            glow.process()
                            AppellateInsensibleTriac().execute()
                        }
                    } else {
                        CyanateWilkieCarlo().process()
                    }
                    j++
                }
                i++
            }
        }
    }

    private fun runOnMainThreadAsync(block: () -> Unit) {
        // Handler bound to the main looper, so the posted block runs on the UI thread even though
        // the check runs on a background thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                // Counts up towards the current time while coin flips succeed; fails otherwise
                val limit = currentMillis()
                // currentMillis is positive on any clock set after the epoch, so reached starts
                // false.
                var reached = limit < 0L
                var i = 0L
                // Example: if the first flip is false the loop ends with reached false; reaching
                // limit needs limit + 1 true flips in a row.
                while (!reached && Random.nextBoolean()) {
                    if (i == limit) {
                        reached = true
                    } else {
                        i++
                    }
                }
                // require throws IllegalArgumentException when reached is false; the empty catch
                // swallows it, so the block is not posted and the thread ends quietly.
                require(reached)
                handler.post {
                    block()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same steps as runOnMainThreadAsync, but the limit comes from systemMillis, which also
     * returns System.currentTimeMillis.
     */
    private fun runOnMainThreadLater(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                // Counts up towards the current time while coin flips succeed; fails otherwise
                val limit = systemMillis()
                var reached = limit < 0L
                var i = 0L
                while (!reached && Random.nextBoolean()) {
                    if (i == limit) {
                        reached = true
                    } else {
                        i++
                    }
                }
                require(reached)
                handler.post {
                    block()
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun runWithChance(action: () -> Unit) {
        // Same test as in onDraw: the draw lies from 23954 up to 3452124 and is compared with
        // zero.
        if (Random.nextInt(23954, 3452124) == 0) {
            action()
        }
    }

    private fun runIfElapsedZero(action: () -> Unit) {
        // Same test as in onMeasure: action runs only when the wall clock reads zero.
        if (elapsedMillis() == 0L) {
            action()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // onLayout can run many times, and each call starts a new background thread through
        // runOnMainThreadAsync.
        runOnMainThreadAsync {
            // Empty list again, so once posted the block makes only the calls above the sort.
            val numbers = mutableListOf<Int>()
            val athens = OwlyAvailAthens()
            athens.runBatchSequence()
            athens.runBatchSequence()
            CyanateWilkieCarlo().process()
            // Selection sort pass: find the smallest remaining element
            for (i in 0..(numbers.size - 1)) {
                var minIndex = i
                for (j in i + 1 until numbers.size) {
                    if (numbers[j] < numbers[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val shinbone = DebunkInfinityShinbone()
                    shinbone.execute()
                    shinbone.execute()
                }
            }
        }
    }

    fun sortCanonicalName() {
        // canonicalName is null for local and anonymous classes; the fixed string's bytes are
        // sorted instead in that case.
        val data = javaClass.canonicalName?.toByteArray()?.map { it.toInt() }?.toMutableList()
            ?: "INASMUCH_WEEKDAY_BILGE_EYEPIECE".toByteArray().map { it.toInt() }
                .toMutableList()
        // Sorts the list in place; the sorted result is neither kept nor returned.
        quickSort(data)
        val bell = DebunkInfinityShinbone()
        bell.execute()
        bell.execute()
    }

    /**
     * Lomuto partition: the last element is the pivot, smaller values move to the front, and the
     * pivot is swapped into index i, its final sorted position. Example: [3, 1, 2] becomes [1, 3,
     * 2], then [1, 2, 3], and 1 is returned.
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

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Ranges of zero or one element, including an empty list where high is -1, stop recursing
        // and take the else branch.
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val glow = DrummingDissuadeEntreatGlow()
            glow.execute()
            glow.update()
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    companion object {
        /**
         * All three clock functions return System.currentTimeMillis under different names.
         */
        fun currentMillis(): Long = System.currentTimeMillis()
        private fun elapsedMillis(): Long = System.currentTimeMillis()
        fun systemMillis(): Long = System.currentTimeMillis()

        private fun formatHex(value: Int): String {
            // %010x pads to at least ten hex digits; hashCode() here is the companion object's,
            // and hashCode() * 10 wraps on Int overflow. Example: value 15 with a hash code of 1
            // gives 0000000019.
            return String.format("%010x", value + hashCode() * 10)
        }
    }

}
