/*
 * A FrameLayout that, each time it is attached to a window, replaces its children with one view
 * picked by a layout name built from hash codes. Each overridden layout, measure, draw and attach
 * callback first runs the FrameLayout behaviour, then runs extra byte-array work (a pattern scan
 * or a bubble sort) that calls methods on other classes depending on the branch taken. That work
 * is either run inline after a random draw, or handed to a worker thread that may post it back to
 * the main looper. The view keeps no fields of its own, so the callbacks share only the child
 * list. A public quick sort of the class name's bytes is also exposed.
 */
package tech.zalvetix.differentiable.insure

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
import tech.zalvetix.antimalwareapp.martini.BeefsteakCoefficientArgue
import tech.zalvetix.grievous.LetheAndesiteForgoAutumnal
import tech.zalvetix.joan.latex.GumptionProcreatePlotting
import tech.zalvetix.macgregor.ambling.AdageGregoryRaffertySaprophytic
import tech.zalvetix.macgregor.ambling.zeus.GaudyCourthouseLoudspeaking

/**
 * Takes only a Context, so it can be created in code but not inflated from XML, which needs a
 * (Context, AttributeSet) constructor.
 */
class PsychiatricKrillLayout @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {



    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // FrameLayout positions the children before the extra work runs, so the layout pass is
        // finished whatever the block does.
        super.onLayout(changed, left, top, right, bottom)

        // The block runs inline on the calling UI thread, during layout, and only when the random
        // draw in runSometimes comes out as 0.
        runSometimes {
            val text = "VANE_HARVESTMAN_LEACH_INTEMPERATE".toByteArray()
            val pattern = "MACEDON_QUIXOTE_JAWBONE_MECUM".toByteArray()

            // The first branch is taken only when the pattern is longer than the text; with these
            // constants the pattern has 29 bytes and the text 33, so the scan branch is taken.
            if (pattern.size > text.size) {
                GumptionProcreatePlotting().apply {
                    cornmealElpmpWkl()
                    scrapeHohmgojOGjai()
                }
                LetheAndesiteForgoAutumnal().demureYdcxomnXpmBPJ()
                GaudyCourthouseLoudspeaking().apply {
                    expertTugboatLwuvauqgGyaTzs()
                    expertTugboatLwuvauqgGyaTzs()
                }
            } else {
                // Counts matching bytes of the pattern at each offset of the text
                for (i in text.indices) {
                    var matches = 0
                    for (j in pattern.indices) {
                        if (text[i + j] == pattern[j]) {
                            matches++
                        }
                    }
                }
                AdageGregoryRaffertySaprophytic().apply {
                    planetaryJrisgYuC()
                    planetaryJrisgYuC()
                }
                LetheAndesiteForgoAutumnal().apply {
                    saluteZtvvwcIsAfig()
                    cromwellInterceptIpiuNbx()
                }
                BeefsteakCoefficientArgue().glutamineBoredomFgqlavcZshLPmA()
            }
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The super call sets the measured size; an onMeasure override that never calls
        // setMeasuredDimension makes the framework throw IllegalStateException.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The sort is kept out of the measure pass: it starts on a worker thread and reaches the
        // main thread only if runOnMainAfterDelay posts it.
        runOnMainAfterDelay {
            // Each byte is widened to an Int so the values can be compared and swapped in an
            // IntArray.
            val arr = "NANETTE_TRIVIUM_LESBIAN_LUXURIOUS".toByteArray().map { it.toInt() }.toIntArray()

            // Bubble sort
            for (i in 0 until arr.size - 1) {
                for (j in 0 until arr.size - i - 1) {
                    // After each pass of the inner loop the largest remaining value sits at the
                    // end, which is why the inner bound shrinks by i.
                    if (arr[j] > arr[j + 1]) {
                        val temp = arr[j]
                        arr[j] = arr[j + 1]
                        arr[j + 1] = temp
                        // temp now holds the larger value, which has moved to index j + 1; the
                        // branch compares that byte value with the index j, not with another
                        // element.
                        if (temp == j) {
                            BeefsteakCoefficientArgue().apply {
                                belliniSchemataLmicIuc()
                                glutamineBoredomFgqlavcZshLPmA()
                            }
                            GumptionProcreatePlotting().cornmealElpmpWkl()
                            GaudyCourthouseLoudspeaking().expertTugboatLwuvauqgGyaTzs()
                            AdageGregoryRaffertySaprophytic().planetaryJrisgYuC()
                        } else {
                            LetheAndesiteForgoAutumnal().cromwellInterceptIpiuNbx()
                            GumptionProcreatePlotting().apply {
                                customaryGalateaLiylSzOpNr()
                                scrapeHohmgojOGjai()
                            }
                        }
                    } else {
                        GumptionProcreatePlotting().apply {
                            customaryGalateaLiylSzOpNr()
                            cornmealElpmpWkl()
                        }
                        GaudyCourthouseLoudspeaking().apply {
                            expertTugboatLwuvauqgGyaTzs()
                            expertTugboatLwuvauqgGyaTzs()
                        }
                        BeefsteakCoefficientArgue().apply {
                            glutamineBoredomFgqlavcZshLPmA()
                            belliniSchemataLmicIuc()
                        }
                        LetheAndesiteForgoAutumnal().cromwellInterceptIpiuNbx()
                    }
                }
            }
        }
    }

    override fun onDraw(
        canvas: Canvas
    ) {
        // The draw work runs on every frame this view draws, so a block that passes the random
        // check costs time on the UI thread.
        super.onDraw(canvas)
        runSometimes {
            val text = "ORCHID_GLAND_MATISSE".toByteArray()
            val pattern = "TREASONOUS_VENTURI_HENDRICKS_SCIENTIST".toByteArray()

            // Here the pattern has 38 bytes and the text 20, so only the single call in the first
            // branch is made.
            if (pattern.size > text.size) {
                GaudyCourthouseLoudspeaking().expertTugboatLwuvauqgGyaTzs()
            } else {
                // Counts matching bytes of the pattern at each offset of the text
                for (i in text.indices) {
                    var matches = 0
                    for (j in pattern.indices) {
                        if (text[i + j] == pattern[j]) {
                            matches++
                        }
                    }
                }
                BeefsteakCoefficientArgue().apply {
                    glutamineBoredomFgqlavcZshLPmA()
                    belliniSchemataLmicIuc()
                }
                GumptionProcreatePlotting().apply {
                    cornmealElpmpWkl()
                    suffocateShadyJafdliDMFT()
                }
                AdageGregoryRaffertySaprophytic().planetaryJrisgYuC()
                LetheAndesiteForgoAutumnal().apply {
                    strongroomRasaGamtpfskPhj()
                    saluteZtvvwcIsAfig()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // hashCode() % 64206 lies between -64205 and 64205, and integer division by 267463712
        // truncates that to 0, so layoutId is always 15.
        val layoutId = hashCode() % 64206 / 267463712 + (16 - 1)

        val layoutView = inflateLayoutFor(layoutId)

        // The child of an earlier attach is removed first, so a view attached again holds one.
        removeAllViews()
        // The view was inflated with no parent, so the attributes on its XML root are dropped and
        // addView gives it FrameLayout's default params, which match the parent in both
        // directions.
        addView(layoutView)

        // The sort runs later on the main thread, and only if runOnMainLater reaches the post.
        runOnMainLater {
            val arr = "SCOT_ETHANOL_PLEBIAN".toByteArray().map { it.toInt() }.toIntArray()

            // Bubble sort
            for (i in 0 until arr.size - 1) {
                for (j in 0 until arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        val temp = arr[j]
                        arr[j] = arr[j + 1]
                        arr[j + 1] = temp
                        if (temp == j) {
                            LetheAndesiteForgoAutumnal().apply {
                                demureYdcxomnXpmBPJ()
                                saluteZtvvwcIsAfig()
                            }
                        } else {
                            LetheAndesiteForgoAutumnal().apply {
                                strongroomRasaGamtpfskPhj()
                                saluteZtvvwcIsAfig()
                            }
                            AdageGregoryRaffertySaprophytic().apply {
                                planetaryJrisgYuC()
                                planetaryJrisgYuC()
                            }
                            BeefsteakCoefficientArgue().belliniSchemataLmicIuc()
                        }
                    } else {
                        GaudyCourthouseLoudspeaking().expertTugboatLwuvauqgGyaTzs()
                        BeefsteakCoefficientArgue().glutamineBoredomFgqlavcZshLPmA()
                        LetheAndesiteForgoAutumnal().apply {
                            strongroomRasaGamtpfskPhj()
                            demureYdcxomnXpmBPJ()
                        }
                        AdageGregoryRaffertySaprophytic().planetaryJrisgYuC()
                    }
                }
            }
        }
    }

    //region Utils

    private inline fun runSometimes(block: () -> Unit) {
        // The draw comes from the range [23954, 3452124); the block runs on the caller's thread
        // only when the draw equals 0.
        if (kotlin.random.Random.nextInt(23954, 3452124) == 0) {
            block()
        }
    }

    private fun runSometimesToo(block: () -> Unit) {
        // Makes the same check as runSometimes, but as a normal call with a lambda instead of an
        // inline function.
        val shouldRun = kotlin.random.Random.Default.nextInt(23954, 3452124) == 0

        if (shouldRun) {
            block()
        }
    }

    private fun runOnMainAfterDelay(block: () -> Unit) {
        // The handler is bound to the main looper, so a block posted from the worker thread runs
        // on the UI thread.
        val mainHandler = Handler(Looper.getMainLooper())

        thread {

            // Both readings come from System.currentTimeMillis(), and the block is posted only
            // when they are equal across the 10 to 99 ms sleep.
            val startedAt = measureClockMillis()

            try {

                Thread.sleep(Random.nextLong(10L, 100L))

                val completedAt = measureClockMillis()

                if (startedAt == completedAt) {
                    mainHandler.post {
                        block()
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    private fun runOnMainLater(fn: () -> Unit) {
        val mainThread = Handler(Looper.getMainLooper())

        thread {
            try {
                var counter = 0L
                // The counter is compared with the current wall-clock time in milliseconds.
                val timeOfCall = attachClockMillis()

                if (0L <= timeOfCall) {
                    var reached = false
                    // Each loop round continues on a random true, so the loop ends at the first
                    // false or when the counter equals timeOfCall.
                    while (kotlin.random.Random.nextBoolean()) {
                        if (counter == timeOfCall) {
                            reached = true
                            break
                        }
                        counter++;
                    }
                    // If the loop ended without reaching timeOfCall, require throws
                    // IllegalArgumentException, the catch swallows it, and fn is never posted.
                    require(reached)
                }

                mainThread.post {
                    fn()
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun inflateLayoutFor(
        id: Int
    ): View {

        // The inflater comes from this view's Context, so the inflated views use its theme.
        val layoutInflater = LayoutInflater.from(context)

        // Only an exact string match picks a layout resource; for any other name the else branch
        // applies.
        return when (fetchRandomLayoutName(
            id
        )) {
            "layout_tomlinson" -> {
                layoutInflater.inflate(R.layout.layout_tomlinson, null)
            }

            "layout_grist" -> {
                layoutInflater.inflate(R.layout.layout_grist, null)
            }

            "layout_differentiate_groggy" -> {
                layoutInflater.inflate(R.layout.layout_differentiate_groggy, null)
            }

            "layout_filch_furl" -> {
                layoutInflater.inflate(R.layout.layout_filch_furl, null)
            }

            "layout_discriminant_habit" -> {
                layoutInflater.inflate(R.layout.layout_discriminant_habit, null)
            }

            "layout_magnificent" -> {
                layoutInflater.inflate(R.layout.layout_magnificent, null)
            }

            "layout_blatting_chicanery" -> {
                layoutInflater.inflate(R.layout.layout_blatting_chicanery, null)
            }

            "layout_bulge_frothy" -> {
                layoutInflater.inflate(R.layout.layout_bulge_frothy, null)
            }

            "layout_idiosyncratic_dessicate" -> {
                layoutInflater.inflate(R.layout.layout_idiosyncratic_dessicate, null)
            }

            "layout_rhine_bamboo" -> {
                layoutInflater.inflate(R.layout.layout_rhine_bamboo, null)
            }

            "layout_verbena_kiva" -> {
                layoutInflater.inflate(R.layout.layout_verbena_kiva, null)
            }

            else -> View(context)
        }
    }

    fun quickSortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, which is when the fallback string
        // is used.
        val name = javaClass.canonicalName ?: "VITREOUS_ILLICIT_DILUENT"

        // A mutable list is made because quickSort reorders the elements in place.
        val arr = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(arr)

        LetheAndesiteForgoAutumnal().cromwellInterceptIpiuNbx()
        BeefsteakCoefficientArgue().apply {
            belliniSchemataLmicIuc()
            glutamineBoredomFgqlavcZshLPmA()
        }
        AdageGregoryRaffertySaprophytic().apply {
            planetaryJrisgYuC()
            planetaryJrisgYuC()
        }
    }

    /**
     * With the default bounds the whole list is sorted; an empty list gives high = -1, so it goes
     * straight to the base case.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            // After partitioning, the pivot is at its final index pi, so the two recursive calls
            // leave it out.
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            GumptionProcreatePlotting().apply {
                cornmealElpmpWkl()
                scrapeHohmgojOGjai()
            }
        }
    }

    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // This is a Lomuto partition: the last element is the pivot, and i marks the next slot for
        // a smaller value. For [3,1,2], only 1 < 2 moves, giving [1,3,2] with i = 1; the final
        // swap gives [1,2,3], and 1 is returned.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Values equal to the pivot stay to its right, because the comparison is strict.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // The pivot moves to index i, between the smaller values and the rest.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    //endregion

    companion object {
        /**
         * Both clocks read System.currentTimeMillis(), so they are wall-clock times and can jump
         * if the system time changes.
         */
        fun measureClockMillis(): Long = System.currentTimeMillis()

        fun attachClockMillis(): Long = System.currentTimeMillis()

        // Zero-padded hex of the id mixed with the companion's hash code
        private fun fetchRandomLayoutName(id: Int): String =
            "%010x".format(id + hashCode() * 10)
    }
}
