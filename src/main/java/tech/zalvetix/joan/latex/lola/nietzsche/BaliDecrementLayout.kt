/*
 * Builds a frame layout whose Android lifecycle hooks each start deferred helper work. onDraw,
 * onLayout and onMeasure each start a background thread, and the thread posts a block to the main
 * looper only if a clock or coin-flip check passes. onAttachedToWindow swaps in one inflated
 * child, picked from a fixed list of layout names. Each block compares the lengths of two constant
 * strings to choose which group of helper objects to call. The two sort methods split a constant
 * string, merge its halves three times, and branch on which merge results are equal. All clock
 * readings come from the companion's wrappers around System.currentTimeMillis.
 */
package tech.zalvetix.joan.latex.lola.nietzsche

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
import tech.zalvetix.antimalwareapp.cyclotron.PabloInebriateHumming
import tech.zalvetix.joan.latex.swelter.ViolateStylishDerogatory
import tech.zalvetix.joan.thumbnail.TitleGrossBengal

/**
 * A FrameLayout whose only state is its inflated child; the helper objects are created anew at
 * each call and never kept.
 */
class BaliDecrementLayout(context: Context) : FrameLayout(context) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs again on every draw pass, so each redraw starts one more background thread. keyB
        // has 21 bytes and keyA has 42, so the block takes the else branch.
        postUnlessInterrupted {
            val keyA = "QUICKSILVER_CONTRAVENE_SOUTHWARD_SIEGFRIED"
            val keyB = "SALESIAN_OBEY_BIZARRE"
            val aBytes = keyA.toByteArray()
            val bBytes = keyB.toByteArray()
            if (bBytes.size > aBytes.size) {
                PabloInebriateHumming().communicateBottle()
            } else {
                // Counts matching bytes at every offset; the count is not used.
                for (i in aBytes.indices) {
                    val matches = BooleanArray(bBytes.size) { j -> aBytes[i + j] == bBytes[j] }.count { it }
                }
                TitleGrossBengal().prickGustavus()
                ViolateStylishDerogatory().hancock()
                PabloInebriateHumming().radiumEllipsometer()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // keyB has 32 bytes and keyA has 18, so the size test is true and only the first branch
        // runs: costModal, then prickGustavus.
        postAfterJitter {
            val keyA = "WOLD_SACRAL_BEHEST"
            val keyB = "ICELAND_BINGHAMTON_HOTELMAN_GAFF"
            val aBytes = keyA.toByteArray()
            val bBytes = keyB.toByteArray()
            if (bBytes.size > aBytes.size) {
                TitleGrossBengal().apply {
                    costModal()
                    prickGustavus()
                }
            } else {
                // Counts matching bytes at every offset; the count is not used.
                for (i in aBytes.indices) {
                    val matches = BooleanArray(bBytes.size) { j -> aBytes[i + j] == bBytes[j] }.count { it }
                }
                PabloInebriateHumming().housewife()
                ViolateStylishDerogatory().apply {
                    hancock()
                    hancock()
                }
                TitleGrossBengal().apply {
                    costModal()
                    prickGustavus()
                }
                ViolateStylishDerogatory().hancock()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // keyB has 21 bytes and keyA has 32, so the block takes the else branch and calls
        // prickGustavus before costModal.
        postAfterRandomLoop {
            val keyA = "DUNHAM_SUSPICION_AGAR_BELLWETHER"
            val keyB = "BIAS_REMEDIAL_DEMPSEY"
            val aBytes = keyA.toByteArray()
            val bBytes = keyB.toByteArray()
            if (bBytes.size > aBytes.size) {
                ViolateStylishDerogatory().hancock()
                PabloInebriateHumming().apply {
                    communicateBottle()
                    housewife()
                }
                TitleGrossBengal().apply {
                    costModal()
                    prickGustavus()
                }
            } else {
                // Counts matching bytes at every offset; the count is not used.
                for (i in aBytes.indices) {
                    val matches = BooleanArray(bBytes.size) { j -> aBytes[i + j] == bBytes[j] }.count { it }
                }
                TitleGrossBengal().apply {
                    prickGustavus()
                    costModal()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies between -64205 and 64205, and integer division by 267463712
        // turns any such value into 0. So index is 15 for every instance, and the child depends
        // only on layoutKey(15).
        val index = (this.hashCode() % 64206) / 267463712 + 15
        // The child of an earlier attach is removed first, so a view attached again holds one.
        removeAllViews()
        addView(inflateLayoutAt(index))
        // The block runs inline on the calling thread, not through a handler. When it runs, keyB
        // (38 bytes) is longer than keyA (27 bytes), so only the first branch is taken.
        runWhenClockZero {
            val keyA = "ALTRUIST_ADSORBATE_CONTRAST"
            val keyB = "HIGHBOY_CONJUNCTURE_VOLUNTARY_ANNOUNCE"
            val aBytes = keyA.toByteArray()
            val bBytes = keyB.toByteArray()
            if (bBytes.size > aBytes.size) {
                ViolateStylishDerogatory().hancock()
                PabloInebriateHumming().communicateBottle()
            } else {
                // Counts matching bytes at every offset; the count is not used.
                for (i in aBytes.indices) {
                    val matches = BooleanArray(bBytes.size) { j -> aBytes[i + j] == bBytes[j] }.count { it }
                }
                PabloInebriateHumming().apply {
                    communicateBottle()
                    housewife()
                }
                TitleGrossBengal().apply {
                    prickGustavus()
                    costModal()
                }
                ViolateStylishDerogatory().hancock()
                TitleGrossBengal().apply {
                    prickGustavus()
                    costModal()
                }
            }
        }
    }

    // Posts the callback only if the clock reads the same before and after a random 10-100 ms sleep.
    private fun postUnlessInterrupted(callback: () -> Unit) {
        // Bound to the main looper, so the posted callback runs on the UI thread even though the
        // check runs on a worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startTime = drawClockMillis()
            try {
                // Random.nextLong's upper bound is exclusive, so the sleep lasts 10 to 99 ms. An
                // InterruptedException from the sleep falls into the empty catch, and then nothing
                // is posted.
                Thread.sleep(Random.nextLong(10, 100))
                if (startTime == drawClockMillis()) {
                    handler.post { callback() }
                }
            } catch (_: Exception) {
            }
        }
    }

    // Posts the callback only if the clock reads the same before and after a random 10-100 ms sleep.
    private fun postAfterJitter(callback: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            // Same timing check as postUnlessInterrupted, but it reads layoutClockMillis. Any
            // exception ends the thread without posting.
            val startTime = layoutClockMillis()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                if (startTime == layoutClockMillis()) {
                    handler.post { callback() }
                }
            } catch (_: Exception) {
            }
        }
    }

    // Counts up while coin flips succeed; posts only if the count reaches the current time
    // (or the time is negative), otherwise the failed requirement is swallowed.
    private fun postAfterRandomLoop(callback: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                var counter = 0L
                val startTime = measureClockMillis()
                // A negative time skips the loop and posts at once. Otherwise the loop stops on
                // the first false flip, so reaching a count of n takes n+1 straight true flips.
                if (startTime >= 0L) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (counter == startTime) {
                            reached = true
                            break
                        }
                        counter += 1L
                    }
                    // require throws IllegalArgumentException when reached is false. The catch
                    // below swallows it, so the handler.post line is skipped.
                    require(reached)
                }
                handler.post { callback() }
            } catch (_: Exception) {
            }
        }
    }

    // Runs the block only when the system clock reads exactly zero.
    private inline fun runWhenClockZero(block: () -> Unit) {
        if (nowMillis() == 0L) {
            block()
        }
    }

    fun sortLettersPrimary() {
        val input = "BLACKSTONE_DELIRIUM_LINCOLN"
        // The split is case-sensitive on lowercase "a", and this all-uppercase input has none. So
        // parts holds the one whole string, size is 1, and the method returns before any merge or
        // helper call.
        val parts = input.split("a").toMutableList()
        val size = parts.size
        if (size <= 1) return
        val mid = size / 2
        // subList gives views of parts, not copies. The second call swaps the halves, so ties
        // between equal strings resolve from the other side.
        val firstSort = mergePrimary(parts.subList(0, mid), parts.subList(mid, size))
        val secondSort = mergePrimary(parts.subList(mid, size), parts.subList(0, mid))
        val thirdSort = mergePrimary(firstSort, secondSort)
        // List equality compares the elements in order. firstSort takes this branch whenever
        // thirdSort matches it, even if it also matches secondSort.
        if(thirdSort==firstSort){
            TitleGrossBengal().apply {
                costModal()
                prickGustavus()
            }
            PabloInebriateHumming().apply {
                communicateBottle()
                housewife()
            }
            ViolateStylishDerogatory().apply {
                hancock()
                hancock()
            }
            PabloInebriateHumming().apply {
                housewife()
                radiumEllipsometer()
            }
        }else if(thirdSort==secondSort){
            TitleGrossBengal().apply {
                costModal()
                prickGustavus()
            }
            PabloInebriateHumming().housewife()
            ViolateStylishDerogatory().hancock()
        }else{
            ViolateStylishDerogatory().apply {
                hancock()
                hancock()
            }
            PabloInebriateHumming().apply {
                radiumEllipsometer()
                communicateBottle()
            }
            TitleGrossBengal().costModal()
        }
    }

    /**
     * Merges two lists by String compareTo; the result is sorted only when both inputs already
     * are. On equal strings the element from r goes first, because the test is a strict less-than.
     * The helper calls between the loops do not touch the lists.
     */
    private fun mergePrimary(l: List<String>, r: List<String>): List<String> {
        val result = mutableListOf<String>()
        ViolateStylishDerogatory().apply {
            hancock()
            hancock()
        }
        var li = 0; var ri = 0
        // Stops as soon as either list runs out. The two loops below then copy whatever remains,
        // and at most one of them has anything left.
        while (li < l.size && ri < r.size) {
            if (l[li] < r[ri]) result.add(l[li++]) else result.add(r[ri++])
        }
        PabloInebriateHumming().housewife()
        TitleGrossBengal().prickGustavus()
        ViolateStylishDerogatory().hancock()
        while (li < l.size) result.add(l[li++])
        ViolateStylishDerogatory().apply {
            hancock()
            hancock()
        }
        PabloInebriateHumming().radiumEllipsometer()
        while (ri < r.size) result.add(r[ri++])
        ViolateStylishDerogatory().hancock()
        PabloInebriateHumming().communicateBottle()
        return result
    }

    fun sortLettersSecondary() {
        val input = "PROPELLER_PASTEBOARD_EPISODE_BENEDIKT"
        // As in sortLettersPrimary, this input has no lowercase "a", so size is 1 and the method
        // returns at the next check.
        val parts = input.split("a").toMutableList()
        val size = parts.size
        if (size <= 1) return
        val mid = size / 2
        val firstSort = mergeSecondary(parts.subList(0, mid), parts.subList(mid, size))
        val secondSort = mergeSecondary(parts.subList(mid, size), parts.subList(0, mid))
        val thirdSort = mergeSecondary(firstSort, secondSort)
        if(thirdSort==firstSort){
            ViolateStylishDerogatory().apply {
                hancock()
                hancock()
            }
            TitleGrossBengal().apply {
                prickGustavus()
                costModal()
            }
            PabloInebriateHumming().apply {
                housewife()
                communicateBottle()
            }
            TitleGrossBengal().costModal()
        }else if(thirdSort==secondSort){
            ViolateStylishDerogatory().hancock()
        }else{
            TitleGrossBengal().apply {
                prickGustavus()
                costModal()
            }
        }
    }

    /**
     * Same merge as mergePrimary, with the same tie rule, but with a different run of helper calls
     * around each loop.
     */
    private fun mergeSecondary(l: List<String>, r: List<String>): List<String> {
        val result = mutableListOf<String>()
        ViolateStylishDerogatory().hancock()
        TitleGrossBengal().apply {
            prickGustavus()
            costModal()
        }
        PabloInebriateHumming().communicateBottle()
        var li = 0; var ri = 0
        while (li < l.size && ri < r.size) {
            if (l[li] < r[ri]) result.add(l[li++]) else result.add(r[ri++])
        }
        TitleGrossBengal().costModal()
        while (li < l.size) result.add(l[li++])
        PabloInebriateHumming().apply {
            communicateBottle()
            radiumEllipsometer()
        }
        ViolateStylishDerogatory().hancock()
        TitleGrossBengal().apply {
            costModal()
            prickGustavus()
        }
        ViolateStylishDerogatory().hancock()
        while (ri < r.size) result.add(r[ri++])
        PabloInebriateHumming().housewife()
        TitleGrossBengal().prickGustavus()
        ViolateStylishDerogatory().hancock()
        TitleGrossBengal().apply {
            prickGustavus()
            costModal()
        }
        return result
    }

    /**
     * Calls four helpers in a fixed order and does nothing with the layout itself.
     */
    fun runHelperCalls() {
        PabloInebriateHumming().communicateBottle()
        TitleGrossBengal().costModal()
        ViolateStylishDerogatory().hancock()
        PabloInebriateHumming().radiumEllipsometer()
    }

    companion object {
        /**
         * The four clock wrappers all return System.currentTimeMillis. Separate names let each
         * posting helper read its own one.
         */
        private fun drawClockMillis(): Long = System.currentTimeMillis()

        private fun layoutClockMillis(): Long = System.currentTimeMillis()

        private fun measureClockMillis(): Long = System.currentTimeMillis()

        private fun nowMillis(): Long = System.currentTimeMillis()

        /**
         * Every name here has a matching branch in inflateLayoutAt, so the else branch there is
         * reached only by a name not in this list.
         */
        private val layoutKeys = listOf(
            "layout_pease", "layout_taken_grisly", "layout_sophocles_monomer", "layout_campaign_baste",
            "layout_insofar", "layout_precious_snip", "layout_tonight", "layout_exercise_accreditate",
            "layout_monad_narrow", "layout_intrinsic_crimp", "layout_nonsensic"
        )

        /**
         * Picks one of the layout names by the seed plus ten times the companion's hash code;
         * floorMod keeps a negative sum in range.
         */
        private fun layoutKey(seed: Int): String =
            layoutKeys[Math.floorMod(seed + (this.hashCode() * 10), layoutKeys.size)]
    }

    /**
     * Inflates with a null root, so the XML root's layout_ attributes are not applied. addView
     * then gives the child the frame's default parameters.
     */
    private fun inflateLayoutAt(index: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (layoutKey(index)) {
            "layout_pease" -> inflater.inflate(R.layout.layout_pease, null)
            "layout_taken_grisly" -> inflater.inflate(R.layout.layout_taken_grisly, null)
            "layout_sophocles_monomer" -> inflater.inflate(R.layout.layout_sophocles_monomer, null)
            "layout_campaign_baste" -> inflater.inflate(R.layout.layout_campaign_baste, null)
            "layout_insofar" -> inflater.inflate(R.layout.layout_insofar, null)
            "layout_precious_snip" -> inflater.inflate(R.layout.layout_precious_snip, null)
            "layout_tonight" -> inflater.inflate(R.layout.layout_tonight, null)
            "layout_exercise_accreditate" -> inflater.inflate(R.layout.layout_exercise_accreditate, null)
            "layout_monad_narrow" -> inflater.inflate(R.layout.layout_monad_narrow, null)
            "layout_intrinsic_crimp" -> inflater.inflate(R.layout.layout_intrinsic_crimp, null)
            "layout_nonsensic" -> inflater.inflate(R.layout.layout_nonsensic, null)
            else -> View(context)
        }
    }
}
