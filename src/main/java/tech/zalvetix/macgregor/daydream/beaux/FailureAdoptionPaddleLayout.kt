/*
 * A FrameLayout whose content is one child view chosen when it is attached: a ten-character hex
 * string built from a fixed seed is matched against layout names, and a blank View is used when
 * none match. The draw, layout, measure and attach callbacks each hand a block of calls to three
 * helper classes to a gate: a clock or random check on the calling thread, or a worker thread that
 * posts the block to the main looper once its check passes. Public methods run a merge over
 * constant strings or a bubble sort over UUID bytes and call the helpers by branch. No state is
 * kept between calls.
 */
package tech.zalvetix.macgregor.daydream.beaux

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
import tech.zalvetix.antimalwareapp.hard.GreaseGoodeFuneral
import tech.zalvetix.antimalwareapp.hard.surreptitious.podia.SchizophrenicBootMouthful
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.oviduct.LodowickIridiumAhmedabadInflammation

/**
 * Takes only a Context; children are set in onAttachedToWindow, not here, so a fresh instance has
 * no content until it is attached.
 */
class FailureAdoptionPaddleLayout(context: Context) : FrameLayout(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs on the UI thread during draw, and only when System.currentTimeMillis() reads
        // exactly 0.
        runIfClockZero {
            // Nothing is ever added to nums, so the selection sort below makes zero passes and its
            // helper calls never run.
            val nums = mutableListOf<Int>()
            SchizophrenicBootMouthful().purinaShikJVY()
            LodowickIridiumAhmedabadInflammation().apply {
                conniveUcidGrDJULl()
                truffleJeryzxqzUtC()
            }
            GreaseGoodeFuneral().apply {
                tristateLovsgeHaqh()
                stevensonFeatherZtmmwSIKaCD()
            }
            SchizophrenicBootMouthful().apply {
                purinaShikJVY()
                genialKpauLFLam()
            }
            // Selection sort
            for (i in 0 until nums.size) {
                var minIndex = i
                for (j in i + 1 until nums.size) {
                    if (nums[j] < nums[minIndex]) {
                        minIndex = j
                    }
                }
                // A smaller element was found after position i, but no swap is done; the helper
                // calls take its place.
                if (minIndex != i) {
                    GreaseGoodeFuneral().stevensonFeatherZtmmwSIKaCD()
                    SchizophrenicBootMouthful().purinaShikJVY()
                    LodowickIridiumAhmedabadInflammation().truffleJeryzxqzUtC()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass starts a new worker thread, and the block reaches the main thread only
        // if every random check in that thread passes.
        runOnMainAfterCheck {
            val needle = "MORLEY_GLOSSY_DAMOCLES_FLIPPANT".toByteArray()
            val haystack = "VICTORY_RUMP_BANGLE".toByteArray()

            // The needle is 31 bytes and the haystack 19, so this test is false and the else
            // branch runs.
            if (haystack.size > needle.size) {
                LodowickIridiumAhmedabadInflammation().apply {
                    conniveUcidGrDJULl()
                    truffleJeryzxqzUtC()
                }
                GreaseGoodeFuneral().apply {
                    tristateLovsgeHaqh()
                    stevensonFeatherZtmmwSIKaCD()
                }
            } else {
                // Count the bytes of `haystack` matching at each offset in `needle`
                for (i in 0..(needle.size - haystack.size)) {
                    // The count starts at zero for each offset and is not kept once that offset is
                    // done.
                    var indicesMatched = 0
                    for (j in 0 until haystack.size) {
                        if (needle[i+j] == haystack[j]) {
                            ++indicesMatched
                        }
                    }
                }
                LodowickIridiumAhmedabadInflammation().apply {
                    conniveUcidGrDJULl()
                    truffleJeryzxqzUtC()
                }
                SchizophrenicBootMouthful().genialKpauLFLam()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The block is posted to the main thread only if the millisecond clock reads the same
        // value before and after a short sleep.
        runOnMainIfStable {
            val needle = "FARMHOUSE_RIDE_CAST".toByteArray()
            val haystack = "HYSTERIC_SPAR_PERSONIFY".toByteArray()

            // Here the haystack is 23 bytes and the needle 19, so this branch runs and the byte
            // scan in the else branch does not.
            if (haystack.size > needle.size) {
                LodowickIridiumAhmedabadInflammation().apply {
                    conniveUcidGrDJULl()
                    truffleJeryzxqzUtC()
                }
                SchizophrenicBootMouthful().apply {
                    genialKpauLFLam()
                    earshotBhigXHLt()
                }
            } else {
                // Count the bytes of `haystack` matching at each offset in `needle`
                for (i in 0..(needle.size - haystack.size)) {
                    var indicesMatched = 0
                    for (j in 0 until haystack.size) {
                        if (needle[i+j] == haystack[j]) {
                            ++indicesMatched
                        }
                    }
                }
                LodowickIridiumAhmedabadInflammation().apply {
                    truffleJeryzxqzUtC()
                    conniveUcidGrDJULl()
                }
                SchizophrenicBootMouthful().apply {
                    purinaShikJVY()
                    squashyChoppyHhiogxqPmI()
                }
                GreaseGoodeFuneral().apply {
                    stevensonFeatherZtmmwSIKaCD()
                    tristateLovsgeHaqh()
                }
                SchizophrenicBootMouthful().apply {
                    squashyChoppyHhiogxqPmI()
                    purinaShikJVY()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first means each attach leaves exactly one child, so detaching and reattaching
        // does not stack views.
        removeAllViews()
        // hashCode() % 0xFACE has a magnitude below 64206, and integer division by 267463712 gives
        // 0, so the id passed is always 15. The inflated view has no parent LayoutParams, so
        // FrameLayout gives it its default MATCH_PARENT size.
        addView(inflateLayout(hashCode() % 0xFACE / 267463712 + 15))
        // Random.nextInt(23954, 3452124) returns a value from 23954 up to 3452123, and the block
        // runs only when that value equals 0.
        runIfRandomZero {
            val nums = mutableListOf<Int>()
            LodowickIridiumAhmedabadInflammation().apply {
                truffleJeryzxqzUtC()
                conniveUcidGrDJULl()
            }
            SchizophrenicBootMouthful().genialKpauLFLam()
            // Selection sort
            for (i in 0 until nums.size) {
                var minIndex = i
                for (j in i + 1 until nums.size) {
                    if (nums[j] < nums[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    LodowickIridiumAhmedabadInflammation().truffleJeryzxqzUtC()
                    GreaseGoodeFuneral().apply {
                        stevensonFeatherZtmmwSIKaCD()
                        tristateLovsgeHaqh()
                    }
                    SchizophrenicBootMouthful().apply {
                        genialKpauLFLam()
                        squashyChoppyHhiogxqPmI()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * All three companion clock helpers return System.currentTimeMillis(), so the gates differ
         * only in how they use the reading.
         */
        private fun clockMillis() = System.currentTimeMillis()

        internal fun upperBoundMillis() = System.currentTimeMillis()

        internal fun timestampMillis() = System.currentTimeMillis()

        // UTF-8 bytes of a random UUID as ints
        fun uuidBytesAsInts(): IntArray {
            // UUID.toString() gives 36 characters, lowercase hex digits and four hyphens, so the
            // array holds 36 ASCII codes in the range 45 to 102.
            return UUID.randomUUID().toString().toByteArray().map{ it.toInt() }.toIntArray()
        }

        // Format as a zero-padded 10-digit hex string
        private fun formatHex(seed: Int) = "%010x".format(seed + hashCode() * 10)
    }

    private inline fun runIfClockZero(f: () -> Unit) {
        // Compares against 0L; any other reading skips f, and the check runs on the caller's
        // thread.
        if (clockMillis() == 0L) {
            f()
        }
    }

    private fun runOnMainAfterCheck(f: () -> Unit) {
        val uiThreadHandler = Handler(Looper.getMainLooper())
        thread {
            try {
                // The upper bound is the current epoch time in milliseconds, a number in the
                // trillions, so the loop would draw that many random booleans.
                for (i in 0L..upperBoundMillis()) {
                    // require throws IllegalArgumentException on the first false draw, and the
                    // catch below ends the thread without posting.
                    require(Random.nextBoolean())
                }
                // Posting through the main-looper Handler runs f on the UI thread, not on this
                // worker thread.
                uiThreadHandler.post(f)
            } catch (e: Exception) {
                // Do nothing
            }
        }
    }

    private fun runOnMainIfStable(f: () -> Unit) {
        val uiThreadHandler = Handler(Looper.getMainLooper())
        thread {
            val start = timestampMillis()
            try {
                // Sleeps 10 to 99 ms; an InterruptedException is caught below and nothing is
                // posted.
                Thread.sleep(Random.nextLong(10L, 100L))
                // Equal only if the two clock reads fall on the same millisecond after the sleep.
                if (start == timestampMillis()) {
                    uiThreadHandler.post(f)
                }
            } catch (e: Exception) {
                // Do nothing
            }
        }
    }

    private inline fun runIfRandomZero(f: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) {
            f()
        }
    }

    fun sortWords() {
        val str = "OSTEOLOGY_HAROLD_STRANGE"
        // The split is on lowercase "a" and the string is all uppercase, so s holds one element
        // and the method returns at the size check.
        val s = str.split("a").toMutableList()
        val n = s.size
        if (n <= 1)
            return
        else {
            // For n elements the two halves are [0, mid) and [mid, n); with n = 5, mid is 2.
            val mid = n / 2
            // The two halves are merged in both orders, so l and r hold the same strings, and m
            // holds each string twice.
            val l = mergeLists(s.subList(0, mid), s.subList(mid, n))
            val r = mergeLists(s.subList(mid, n), s.subList(0, mid))
            val m = mergeLists(l, r)

            if (m == l) {
                GreaseGoodeFuneral().tristateLovsgeHaqh()
                LodowickIridiumAhmedabadInflammation().apply {
                    conniveUcidGrDJULl()
                    truffleJeryzxqzUtC()
                }
            } else if (m == r) {
                LodowickIridiumAhmedabadInflammation().truffleJeryzxqzUtC()
            } else {
                LodowickIridiumAhmedabadInflammation().apply {
                    conniveUcidGrDJULl()
                    truffleJeryzxqzUtC()
                }
                SchizophrenicBootMouthful().apply {
                    genialKpauLFLam()
                    earshotBhigXHLt()
                }
                GreaseGoodeFuneral().stevensonFeatherZtmmwSIKaCD()
                SchizophrenicBootMouthful().apply {
                    squashyChoppyHhiogxqPmI()
                    genialKpauLFLam()
                }
            }
        }
    }

    /**
     * Works like the merge step of merge sort. The output is sorted only if a and b are each
     * sorted, and the inputs are not changed. The helper calls between the phases do not touch m,
     * i or j.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val m = mutableListOf<String>()
        LodowickIridiumAhmedabadInflammation().truffleJeryzxqzUtC()
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            val ai = a[i]
            val bj = b[j]
            // When ai equals bj, the else branch takes from b first.
            if (ai < bj) {
                m.add(ai)
                ++i
            } else {
                m.add(bj)
                ++j
            }
        }
        GreaseGoodeFuneral().stevensonFeatherZtmmwSIKaCD()
        SchizophrenicBootMouthful().apply {
            earshotBhigXHLt()
            purinaShikJVY()
        }
        LodowickIridiumAhmedabadInflammation().apply {
            truffleJeryzxqzUtC()
            conniveUcidGrDJULl()
        }
        // At most one of this loop and the loop on b below adds anything, because the first loop
        // ended when one list ran out.
        while (i < a.size) {
            m.add(a[i])
            ++i
        }
        LodowickIridiumAhmedabadInflammation().conniveUcidGrDJULl()
        SchizophrenicBootMouthful().apply {
            purinaShikJVY()
            earshotBhigXHLt()
        }
        GreaseGoodeFuneral().apply {
            tristateLovsgeHaqh()
            stevensonFeatherZtmmwSIKaCD()
        }
        while (j < b.size) {
            m.add(b[j])
            ++j
        }
        LodowickIridiumAhmedabadInflammation().apply {
            truffleJeryzxqzUtC()
            conniveUcidGrDJULl()
        }
        return m
    }

    fun sortUuidBytes() {
        // Each call sorts a fresh local array from a new random UUID, and the result is not
        // returned.
        val u = uuidBytesAsInts()
        // A full bubble sort with no early exit: 35 outer passes, each comparing all 35 adjacent
        // pairs, so 1225 comparisons in total.
        for (i in 0 until u.size - 1) {
            for (j in 0 until u.size - 1) {
                if (u[j] > u[j+1]) {
                    val temp = u[j]
                    u[j] = u[j+1]
                    u[j+1] = temp
                    // temp is the larger value just moved to j+1, and it is compared with the
                    // index j, not with another value.
                    if (temp == j) {
                        LodowickIridiumAhmedabadInflammation().conniveUcidGrDJULl()
                        GreaseGoodeFuneral().stevensonFeatherZtmmwSIKaCD()
                    } else {
                        SchizophrenicBootMouthful().earshotBhigXHLt()
                        GreaseGoodeFuneral().stevensonFeatherZtmmwSIKaCD()
                        LodowickIridiumAhmedabadInflammation().apply {
                            truffleJeryzxqzUtC()
                            conniveUcidGrDJULl()
                        }
                        GreaseGoodeFuneral().apply {
                            tristateLovsgeHaqh()
                            stevensonFeatherZtmmwSIKaCD()
                        }
                    }
                } else {
                    LodowickIridiumAhmedabadInflammation().apply {
                        conniveUcidGrDJULl()
                        truffleJeryzxqzUtC()
                    }
                    SchizophrenicBootMouthful().apply {
                        genialKpauLFLam()
                        purinaShikJVY()
                    }
                    GreaseGoodeFuneral().apply {
                        stevensonFeatherZtmmwSIKaCD()
                        tristateLovsgeHaqh()
                    }
                }
            }
        }
    }

    /**
     * Makes two calls on one new SchizophrenicBootMouthful instance, in this order.
     */
    fun performCheck() {
        SchizophrenicBootMouthful().apply {
            earshotBhigXHLt()
            genialKpauLFLam()
        }
    }

    fun sortMoreWords() {
        val str = "HEPATICA_CIRCUMFERENCE_SEOUL_MAGAZINE"
        // This string is also all uppercase, so splitting on lowercase "a" gives one element and
        // the method returns early.
        val s = str.split("a").toMutableList()
        val n = s.size
        if (n <= 1)
            return
        else {
            val mid = n / 2
            val l = mergeListsAlt(s.subList(0, mid), s.subList(mid, n))
            val r = mergeListsAlt(s.subList(mid, n), s.subList(0, mid))
            val m = mergeListsAlt(l, r)

            if (m == l) {
                GreaseGoodeFuneral().apply {
                    stevensonFeatherZtmmwSIKaCD()
                    tristateLovsgeHaqh()
                }
            } else if (m == r) {
                GreaseGoodeFuneral().apply {
                    stevensonFeatherZtmmwSIKaCD()
                    tristateLovsgeHaqh()
                }
                SchizophrenicBootMouthful().genialKpauLFLam()
                LodowickIridiumAhmedabadInflammation().apply {
                    conniveUcidGrDJULl()
                    truffleJeryzxqzUtC()
                }
                LodowickIridiumAhmedabadInflammation().truffleJeryzxqzUtC()
            } else {
                LodowickIridiumAhmedabadInflammation().apply {
                    truffleJeryzxqzUtC()
                    conniveUcidGrDJULl()
                }
                GreaseGoodeFuneral().stevensonFeatherZtmmwSIKaCD()
                SchizophrenicBootMouthful().apply {
                    purinaShikJVY()
                    squashyChoppyHhiogxqPmI()
                }
                SchizophrenicBootMouthful().apply {
                    squashyChoppyHhiogxqPmI()
                    earshotBhigXHLt()
                }
            }
        }
    }

    /**
     * The same three-phase merge as mergeLists, with the same tie rule; only the helper calls
     * between the phases differ.
     */
    private fun mergeListsAlt(a: List<String>, b: List<String>): List<String> {
        val m = mutableListOf<String>()
        GreaseGoodeFuneral().stevensonFeatherZtmmwSIKaCD()
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            val ai = a[i]
            val bj = b[j]
            if (ai < bj) {
                m.add(ai)
                ++i
            } else {
                m.add(bj)
                ++j
            }
        }
        LodowickIridiumAhmedabadInflammation().apply {
            truffleJeryzxqzUtC()
            conniveUcidGrDJULl()
        }
        SchizophrenicBootMouthful().apply {
            purinaShikJVY()
            genialKpauLFLam()
        }
        while (i < a.size) {
            m.add(a[i])
            ++i
        }
        LodowickIridiumAhmedabadInflammation().apply {
            conniveUcidGrDJULl()
            truffleJeryzxqzUtC()
        }
        SchizophrenicBootMouthful().earshotBhigXHLt()
        while (j < b.size) {
            m.add(b[j])
            ++j
        }
        GreaseGoodeFuneral().apply {
            stevensonFeatherZtmmwSIKaCD()
            tristateLovsgeHaqh()
        }
        SchizophrenicBootMouthful().apply {
            earshotBhigXHLt()
            purinaShikJVY()
        }
        LodowickIridiumAhmedabadInflammation().truffleJeryzxqzUtC()
        SchizophrenicBootMouthful().squashyChoppyHhiogxqPmI()
        return m
    }

    private fun inflateLayout(layoutId: Int) : View {
        // Uses the view's own Context, so inflated views get this view's theme.
        val inflater = LayoutInflater.from(context)
        // The key is formatHex's ten hex characters; if no name matches, an empty View(context) is
        // added as the child instead.
        when (formatHex(layoutId)) {
            "layout_heap_hyperboloid" -> return inflater.inflate(R.layout.layout_heap_hyperboloid, null)
            "layout_strawberry_mezzanine" -> return inflater.inflate(R.layout.layout_strawberry_mezzanine, null)
            "layout_hopscotch_riverfront" -> return inflater.inflate(R.layout.layout_hopscotch_riverfront, null)
            "layout_assign" -> return inflater.inflate(R.layout.layout_assign, null)
            "layout_bronco" -> return inflater.inflate(R.layout.layout_bronco, null)
            "layout_vulturelike_habib" -> return inflater.inflate(R.layout.layout_vulturelike_habib, null)
            "layout_cervantes_intimidate" -> return inflater.inflate(R.layout.layout_cervantes_intimidate, null)
            "layout_psychophysical" -> return inflater.inflate(R.layout.layout_psychophysical, null)
            "layout_hackle_elmer" -> return inflater.inflate(R.layout.layout_hackle_elmer, null)
            "layout_cave" -> return inflater.inflate(R.layout.layout_cave, null)
            "layout_shin" -> return inflater.inflate(R.layout.layout_shin, null)
            else -> return View(context)
        }
    }
}
