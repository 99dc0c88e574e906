/*
 * A FrameLayout that, once attached, replaces its children with a single inflated view and hands
 * blocks of calls on helper objects to gating helpers. The onAttachedToWindow, onDraw, onLayout
 * and onMeasure overrides each build a block that compares the lengths of two constant byte arrays
 * and picks one of two call sequences from that result. The gates either check a condition inline
 * or start a background thread that may post the block back through a main-looper Handler, so any
 * block that runs does so on the UI thread. Three public sort methods sort UUID or class-name
 * bytes and make helper calls on each comparison or recursion step. The view keeps no fields of
 * its own, so no call order is needed between these methods.
 */
package tech.zalvetix.differentiable.elsewhere.rink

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
import tech.zalvetix.antimalwareapp.hard.EschewRememberLuftwaffeSuitor
import tech.zalvetix.antimalwareapp.hard.RecedeFoggingDiscriminantValiant
import tech.zalvetix.differentiable.insure.DeaneCounterbalanceMcculloughPortage
import tech.zalvetix.grievous.tn.BellaInadequacyHippie
import tech.zalvetix.grievous.tn.rough.SchemataCrimeaFreddyBonanza
import tech.zalvetix.joan.thumbnail.KlineReclusiveBarycentric
import tech.zalvetix.muong.somewhere.exogamous.ViselikeSerendipityGlueyScruple

class ContrabassExpireLayout(context: Context) : FrameLayout(context) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first means a second attach to a window replaces the earlier child instead of
        // stacking a new one beside it.
        removeAllViews()
        // hashCode() % 64206 lies strictly between -64206 and 64206, and integer division by
        // 267463712 truncates that to 0, so the argument is 15 for every instance.
        addView(inflateChildLayout(hashCode() % 64206 / 267463712 + 15))
        runAfterRandomDelay {
            val bytes1 = "ATTRACT_TOPONYMY_HAUNT_SHAKESPEARE".toByteArray()
            val bytes2 = "IRWIN_BICHROMATE_SHIVER".toByteArray()
            // Here bytes2 has 23 bytes and bytes1 has 34, so the test is false and the else branch
            // is taken.
            if (bytes2.size > bytes1.size) {
                val barycentric = KlineReclusiveBarycentric()
                barycentric.runAntivenin()
                barycentric.runEgret()
                val scruple = ViselikeSerendipityGlueyScruple()
                scruple.runCarlin()
                scruple.runCommitteeman()
            } else {
                // Counts matching bytes at each offset; the count is not used
                for (i in bytes1.indices) {
                    var matches = 0
                    for (j in bytes2.indices) {
                        if (bytes1[i + j] == bytes2[j]) {
                            matches++
                        }
                    }
                }
                val hippie = BellaInadequacyHippie()
                hippie.runArcade()
                hippie.runConfucius()
            }
        }
    }

    /**
     * Runs the block inline on the caller's thread, and only when timeGate() returns exactly 0.
     */
    private fun runIfTimeGate(block: () -> Unit) {
        if (timeGate() == 0L) block()
    }

    /**
     * Random.nextInt(from, until) draws from 23954 up to but excluding 3452124; the block runs
     * inline only when that draw equals 0.
     */
    private fun runIfRandomCheck(block: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) block()
    }

    /**
     * Each call starts a new thread, so every measure pass that reaches this spawns one; the block
     * itself is only ever posted to the main thread, never run on the worker.
     */
    private fun runOnMainThreadLater(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                var count = 0L
                val limit = timeLimit()
                // Posts only if the counter reaches the limit before a random stop
                if (limit >= 0L) {
                    var reached = false
                    // Each iteration continues with probability one half, so the counter stops
                    // after a random number of steps, for example 3 after the sequence true, true,
                    // true, false.
                    while (Random.nextBoolean()) {
                        if (count == limit) {
                            reached = true
                            break
                        }
                        count++
                    }
                    // require throws IllegalArgumentException when the counter stopped before
                    // matching the limit; the catch below swallows it, so nothing is posted in
                    // that case.
                    require(reached)
                }
                handler.post { block() }
            } catch (e: Exception) {
                
            }
        }
    }

    /**
     * Samples the clock, sleeps on a worker thread and posts the block to the main thread only if
     * the clock reads the same before and after the sleep.
     */
    private fun runAfterRandomDelay(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val time1 = timeStamp()
            try {
                // nextLong(10, 100) yields 10 to 99 milliseconds inclusive; an interrupt during
                // the sleep lands in the empty catch and skips the post.
                Thread.sleep(Random.nextLong(10, 100))
                val time2 = timeStamp()
                if (time1 == time2) {
                    handler.post { block() }
                }
            } catch (e: Exception) {
                
            }
        }
    }

    /**
     * Sorts the ASCII codes of a random UUID string in place with a full bubble sort, running one
     * set of helper calls for every adjacent comparison.
     */
    fun sortRandomValues() {
        val array = randomValues()
        // Naive Bubble Sort
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // Compares the value just moved up, not a position, with the inner index; for
                    // example, swapping 51 down at j = 4 takes the else branch because 51 is not
                    // 4.
                    if (temp == j) {
                        val hippie = BellaInadequacyHippie()
                        hippie.runLaplace()
                        hippie.runConfucius()
                        KlineReclusiveBarycentric().runAntivenin()
                        DeaneCounterbalanceMcculloughPortage().runParagraph()
                        val valiant = RecedeFoggingDiscriminantValiant()
                        valiant.runManufacture()
                        valiant.runRobbing()
                    } else {
                        RecedeFoggingDiscriminantValiant().runRobbing()
                        val barycentric = KlineReclusiveBarycentric()
                        barycentric.runEgret()
                        barycentric.runAntivenin()
                    }
                } else {
                    // Runs once for each comparison that leaves the pair in order, so a sorted
                    // input takes this branch on every one of the 35 × 35 comparisons of a
                    // 36-element array.
                    val bonanza = SchemataCrimeaFreddyBonanza()
                    bonanza.runSphere()
                    bonanza.runCure()
                    DeaneCounterbalanceMcculloughPortage().runParagraph()
                    val hippie = BellaInadequacyHippie()
                    hippie.runLaplace()
                    hippie.runConfucius()
                }
            }
        }
    }

    /**
     * The sorted list is local and dropped after quickSort returns; the helper calls that follow
     * run in a fixed order regardless of its contents.
     */
    fun sortClassNameBytes() {
        // Sorts the bytes of the class name using Quick Sort
        val objToSort = this::class.java.canonicalName?:"CUCUMBER_PICAYUNE_MILT"
        // Kotlin bytes are signed, so each value lands in -128..127; an ASCII class name yields
        // only non-negative codes.
        val byteArray: MutableList<Int> = objToSort.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(byteArray)
        val scruple = ViselikeSerendipityGlueyScruple()
        scruple.runCommitteeman()
        scruple.runCarlin()
        val portage = DeaneCounterbalanceMcculloughPortage()
        portage.runTacitus()
        portage.runParagraph()
        val hippie = BellaInadequacyHippie()
        hippie.runLaplace()
        hippie.runConfucius()
        EschewRememberLuftwaffeSuitor().runSidelight()
    }

    /**
     * Recursive quicksort over the inclusive range low..high using Lomuto partitioning; recursion
     * depth grows to the list size on already sorted input.
     */
    private fun quickSort(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
        if (low < high) {
            val pi = partition(array, low, high)

            quickSort(array, low, pi - 1)
            quickSort(array, pi + 1, high)
        } else {
            // Reached for every empty or one-element range, including an empty list where high
            // starts at -1, so these calls run once per leaf of the recursion.
            val barycentric = KlineReclusiveBarycentric()
            barycentric.runEgret()
            barycentric.runAntivenin()
            BellaInadequacyHippie().runLaplace()
            RecedeFoggingDiscriminantValiant().runMergeSortDemo()
            SchemataCrimeaFreddyBonanza().runSphere()
        }
    }

    /**
     * Example with [3, 1, 2]: pivot 2; at j = 1 the 1 is swapped to index 0 and i becomes 1; the
     * final swap gives [1, 2, 3] and returns 1, the pivot's settled index.
     */
    private fun partition(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1): Int {
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i++
            }
        }
        // Moves the pivot just past every element smaller than it; equal elements stay on the
        // right side.
        swap(array, i, high)

        return i
    }

    private fun swap(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    fun runProton() {
        DeaneCounterbalanceMcculloughPortage().runTacitus()
        val valiant = RecedeFoggingDiscriminantValiant()
        valiant.runMergeSortDemo()
        valiant.runManufacture()
    }

    /**
     * Same full bubble sort as sortRandomValues over another UUID's bytes, but with different
     * helper calls on each branch.
     */
    fun bubbleSortShuffledValues() {
        val array = randomValuesAlt()
        // Another naive Bubble Sort Algorithm
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        val bonanza = SchemataCrimeaFreddyBonanza()
                        bonanza.runSphere()
                        bonanza.runCure()
                    } else {
                        RecedeFoggingDiscriminantValiant().runMergeSortDemo()
                        BellaInadequacyHippie().runLaplace()
                    }
                } else {
                    val valiant = RecedeFoggingDiscriminantValiant()
                    valiant.runMergeSortDemo()
                    valiant.runManufacture()
                    BellaInadequacyHippie().runArcade()
                }
            }
        }
    }

    /**
     * Inflating with a null root drops the layout's own root layout parameters, so addView gives
     * the child FrameLayout's default match-parent params; any string that matches no key yields a
     * plain empty View.
     */
    private fun inflateChildLayout(number: Int): View {
        val inflater = LayoutInflater.from(context)

        // formatHex returns a lowercase hex string zero-padded to at least ten characters, and a
        // branch is chosen only when that string equals one of the keys exactly.
        return when (formatHex(number)) {
            "layout_crime" -> inflater.inflate(R.layout.layout_crime, null)
            "layout_hijack_admit" -> inflater.inflate(R.layout.layout_hijack_admit, null)
            "layout_chine_lesbian" -> inflater.inflate(R.layout.layout_chine_lesbian, null)
            "layout_differentiate_groggy" -> inflater.inflate(R.layout.layout_differentiate_groggy, null)
            "layout_horsedom_tetrahedron" -> inflater.inflate(R.layout.layout_horsedom_tetrahedron, null)
            "layout_spandrel" -> inflater.inflate(R.layout.layout_spandrel, null)
            "layout_radial_pacifism" -> inflater.inflate(R.layout.layout_radial_pacifism, null)
            "layout_cattle" -> inflater.inflate(R.layout.layout_cattle, null)
            "layout_illegal_henceforth" -> inflater.inflate(R.layout.layout_illegal_henceforth, null)
            "layout_haifa_journeymen" -> inflater.inflate(R.layout.layout_haifa_journeymen, null)
            "layout_orphanage" -> inflater.inflate(R.layout.layout_orphanage, null)
            else -> View(context)
        }
    }

    /**
     * Runs the gated block on each draw pass of the UI thread after the default drawing.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        runIfTimeGate {
            val bytes1 = "VOODOO_CATABOLIC_AUTOPILOT".toByteArray()
            val bytes2 = "EXTEND_LIBRA_PLAGIOCLASE_ERRANTRY".toByteArray()
            // Here bytes2 has 33 bytes and bytes1 has 26, so the first branch is chosen.
            if (bytes2.size > bytes1.size) {
                EschewRememberLuftwaffeSuitor().runSidelight()
                ViselikeSerendipityGlueyScruple().runPeripheral()
                val hippie = BellaInadequacyHippie()
                hippie.runArcade()
                hippie.runLaplace()
                DeaneCounterbalanceMcculloughPortage().runTacitus()
            } else {
                // Counts matching bytes at each offset; the count is not used
                for (i in bytes1.indices) {
                    var matches = 0
                    for (j in bytes2.indices) {
                        if (bytes1[i + j] == bytes2[j]) {
                            matches++
                        }
                    }
                }
                val hippie = BellaInadequacyHippie()
                hippie.runArcade()
                hippie.runConfucius()
                EschewRememberLuftwaffeSuitor().runThreonine()
                KlineReclusiveBarycentric().runEgret()
            }
        }
    }

    /**
     * The random gate is evaluated once per layout pass, after the children are positioned.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        runIfRandomCheck {
            val bytes1 = "CHEETAH_APTITUDE_COLLARD_APOPLECTIC".toByteArray()
            val bytes2 = "MORPHOLOGY_UPKEEP_HOROWITZ_LEPROSY".toByteArray()
            // Here bytes2 has 34 bytes and bytes1 has 35, so the test is false and the else branch
            // is taken.
            if (bytes2.size > bytes1.size) {
                KlineReclusiveBarycentric().runEgret()
            } else {
                // Counts matching bytes at each offset; the count is not used
                for (i in bytes1.indices) {
                    var matches = 0
                    for (j in bytes2.indices) {
                        if (bytes1[i + j] == bytes2[j]) {
                            matches++
                        }
                    }
                }
                KlineReclusiveBarycentric().runAntivenin()
                val hippie = BellaInadequacyHippie()
                hippie.runArcade()
                hippie.runConfucius()
                EschewRememberLuftwaffeSuitor().runCounterfeit()
                ViselikeSerendipityGlueyScruple().runCommitteeman()
            }
        }
    }

    /**
     * Measurement completes first, so the dimensions are already set before any thread is started
     * for the block.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        runOnMainThreadLater {
            val bytes1 = "SHUNT_STIRRING_GYPSUM".toByteArray()
            val bytes2 = "FIGURATE_RHINOCEROS_NAPOLEON_GATES".toByteArray()
            // Here bytes2 has 34 bytes and bytes1 has 21, so the first branch is chosen once the
            // block reaches the main thread.
            if (bytes2.size > bytes1.size) {
                val scruple = ViselikeSerendipityGlueyScruple()
                scruple.runCommitteeman()
                scruple.runCarlin()
                BellaInadequacyHippie().runConfucius()
                RecedeFoggingDiscriminantValiant().runMergeSortDemo()
                val portage = DeaneCounterbalanceMcculloughPortage()
                portage.runParagraph()
                portage.runTacitus()
            } else {
                // Counts matching bytes at each offset; the count is not used
                for (i in bytes1.indices) {
                    var matches = 0
                    for (j in bytes2.indices) {
                        if (bytes1[i + j] == bytes2[j]) {
                            matches++
                        }
                    }
                }
                SchemataCrimeaFreddyBonanza().runSphere()
                val suitor = EschewRememberLuftwaffeSuitor()
                suitor.runCounterfeit()
                suitor.runSidelight()
            }
        }
    }

    /**
     * Members here are shared by all instances; the three clock functions are identical and differ
     * only in which gate reads them.
     */
    companion object {
        /**
         * Returns the current system time in milliseconds.
         */
        private fun timeGate(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Returns the current system time in milliseconds.
         */
        private fun timeLimit(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Returns the current system time in milliseconds.
         */
        private fun timeStamp(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Returns the UTF-8 bytes of a random UUID string as ints.
         */
        fun randomValues(): IntArray {
            // Generate a random UUID and return its byte array representation
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Identical to randomValues: 36 ints from the lowercase UUID text, namely hyphens (45),
         * digits (48–57) and letters a–f (97–102).
         */
        fun randomValuesAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        private fun formatHex(number: Int): String {
            // hashCode() here belongs to the companion object, not the view; the multiply and add
            // can overflow Int and wrap, and %x prints a negative Int as its unsigned
            // two's-complement hex.
            return "%010x".format(number + (hashCode() * 10))
        }
    }
}
