/*
 * A FrameLayout that, once attached, replaces its children with the single view chosen by
 * inflateLayout, and on each measure, layout, attach and draw pass hands a block of calls on other
 * classes to a gate that decides whether it runs. The measure and draw gates start a new thread
 * per pass, sleep 10 to 99 ms, and post the block to the main looper only when the wall clock
 * reads the same before and after. The layout gate runs its block inline only at clock zero, and
 * the attach gate depends on a random draw. The class keeps no fields, so the child view is the
 * only state that lasts between passes. quickSortClassNameBytes is public and is not called from
 * the lifecycle callbacks.
 */
package tech.zalvetix.differentiable.rotate.abnormal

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
import tech.zalvetix.antimalwareapp.hard.professional.ThoughTheeHemlockDevour
import tech.zalvetix.antimalwareapp.hard.surreptitious.abase.LucretiaSniffleBidden
import tech.zalvetix.antimalwareapp.martini.blueprint.GilesThreesomePaulettePolyhedron
import tech.zalvetix.antimalwareapp.scanners.TripeHesterLoss
import tech.zalvetix.macgregor.officiate.InfuriateCourthouseFramework

/**
 * Has only a Context constructor, so it can be built in code but offers no AttributeSet
 * constructor for XML inflation.
 */
class IrateWalkLayout(context: Context) : FrameLayout(context) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so the measured size is set in this pass; the gated block
        // only runs later on the main thread and does not change it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        postIfStableForMeasure {
            val size1 = "AFAR_MENDELIAN_VULNERABLE_PREDILECT".toByteArray()
            val size2 = "CEREBELLUM_BRIM_GUARANTEEING_CONGREGATE".toByteArray()
            // Both strings are ASCII, so size1 holds 35 bytes and size2 holds 39; 39 > 35 selects
            // this branch.
            if (size2.size > size1.size) {
                LucretiaSniffleBidden().heightenSkimpyPftetsrrKJIRKxb()
                val polyhedron = GilesThreesomePaulettePolyhedron()
                polyhedron.marmotBrevetMmcscbMtfIVYj()
                polyhedron.marmotBrevetMmcscbMtfIVYj()
                val loss = TripeHesterLoss()
                loss.onsetConcatenateKhrzjWpJWk()
                loss.denounceVkuhcnBEtD()
                InfuriateCourthouseFramework().defendKsqsQsw()
            } else {
                for (i in size1.indices) {
                    var count = 0
                    for (j in size2.indices) {
                        if (size1[i + j] == size2[j]) {
                            count++
                        }
                    }
                    if (count == size2.size) {
                    }
                }
                val framework = InfuriateCourthouseFramework()
                framework.defendKsqsQsw()
                framework.washboardItllJdluXqT()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // layoutIndexFor always returns 15 for any hash. The remainder lies between -64205 and
        // 64205, which integer division by 267463712 turns into 0.
        val view = inflateLayout(layoutIndexFor(hashCode()))
        // Clearing first keeps repeated attach calls from stacking children, and the new view has
        // no parent, so addView does not throw.
        removeAllViews()
        addView(view)
        // Random.nextInt(from, until) draws from 23954 up to but not including 3452124, and the
        // block runs only when that draw equals 0.
        runIfChance {
            val list = ArrayList<Int>()
            LucretiaSniffleBidden().kerchiefXglioJhmz()
            InfuriateCourthouseFramework().defendKsqsQsw()
            for (i in list.indices) {
                var min = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[min]) min = j
                }
                if (min != i) {
                    InfuriateCourthouseFramework().defendKsqsQsw()
                    val devour = ThoughTheeHemlockDevour()
                    devour.coronaryMycoIVFm()
                    devour.coronaryMycoIVFm()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Unlike the measure and draw gates, this runs the block synchronously on the calling
        // thread during layout.
        runIfIdle {
            val list = ArrayList<Int>()
            ThoughTheeHemlockDevour().coronaryMycoIVFm()
            TripeHesterLoss().harlanInattentionNpnkCrz()
            val bidden = LucretiaSniffleBidden()
            bidden.savoyCnejsczjZNw()
            bidden.extraHcnrMzNVT()
            GilesThreesomePaulettePolyhedron().marmotBrevetMmcscbMtfIVYj()
            for (i in list.indices) {
                var min = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[min]) min = j
                }
                if (min != i) {
                    TripeHesterLoss().harlanInattentionNpnkCrz()
                    InfuriateCourthouseFramework().defendKsqsQsw()
                    val bidden1 = LucretiaSniffleBidden()
                    bidden1.extraHcnrMzNVT()
                    bidden1.kerchiefXglioJhmz()
                    GilesThreesomePaulettePolyhedron().marmotBrevetMmcscbMtfIVYj()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each onDraw call starts its own thread through postIfStable, and a posted sort runs on
        // the main thread.
        postIfStable {
            selectionSort()
        }
    }

    /**
     * Calls washboardItllJdluXqT before defendKsqsQsw, then scans list for the index of the
     * smallest element after each position i and calls the loss, bidden and polyhedron methods
     * whenever that index differs from i.
     */
    private fun selectionSort() {
        val list = ArrayList<Int>()
        val framework = InfuriateCourthouseFramework()
        framework.washboardItllJdluXqT()
        framework.defendKsqsQsw()
        for (i in list.indices) {
            var min = i
            for (j in i + 1 until list.size) {
                if (list[j] < list[min]) min = j
            }
            if (min != i) {
                val loss = TripeHesterLoss()
                loss.harlanInattentionNpnkCrz()
                loss.onsetConcatenateKhrzjWpJWk()
                val bidden = LucretiaSniffleBidden()
                bidden.savoyCnejsczjZNw()
                bidden.kerchiefXglioJhmz()
                GilesThreesomePaulettePolyhedron().marmotBrevetMmcscbMtfIVYj()
            }
        }
    }

    // Runs block on the main thread only if the clock reads the same after a short random sleep.
    private fun postIfStable(block: () -> Unit) {
        // The Handler is bound to the main looper, so posting from the worker thread delivers the
        // block on the main thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val now = drawClockMillis()
            try {
                // nextLong(10, 100) gives 10 to 99 ms; the catch also swallows an
                // InterruptedException, so an interrupted thread ends without posting.
                Thread.sleep(Random.nextLong(10, 100))
                if (now == drawClockMillis()) {
                    handler.post(block)
                }
            } catch (_: Exception) {}
        }
    }

    private fun runIfIdle(block: () -> Unit) {
        // Runs the block only when System.currentTimeMillis returns exactly 0.
        if (layoutClockMillis() == 0L) block()
    }

    /**
     * This works the same way as postIfStable, but it reads measureClockMillis.
     */
    private fun postIfStableForMeasure(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val now = measureClockMillis()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                if (now == measureClockMillis()) {
                    handler.post(block)
                }
            } catch (_: Exception) {}
        }
    }

    private fun runIfChance(block: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) block()
    }

    companion object {
        /**
         * All three clocks read the same wall clock, which can be set back or forward, so a
         * comparison can match after a sleep only if the clock did not advance.
         */
        private fun drawClockMillis(): Long = System.currentTimeMillis()
        private fun layoutClockMillis(): Long = System.currentTimeMillis()
        private fun measureClockMillis(): Long = System.currentTimeMillis()
        private fun layoutIndexFor(hash: Int): Int = hash % 64206 / 267463712 + 15
    }

    fun quickSortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, and the fixed string is used
        // then.
        val className = javaClass.canonicalName ?: "HEMORRHAGE_DOTE_FUSILLADE"
        val bytes = className.toByteArray()
        // toByteArray encodes as UTF-8 and bytes are signed, so any non-ASCII byte becomes a
        // negative Int and sorts before every ASCII value.
        val intList = bytes.map { it.toInt() }.toMutableList()

        fun swap(a: Int, b: Int) {
            val tmp = intList[a]
            intList[a] = intList[b]
            intList[b] = tmp
        }

        // Lomuto partition with the last element as pivot. Example [3, 1, 2]: pivot 2, 3 stays, 1
        // swaps to index 0, then the pivot swaps into index 1, giving [1, 2, 3] and returning 1.
        fun partition(low: Int, high: Int): Int {
            val pivot = intList[high]
            var i = low
            for (j in low until high) {
                if (intList[j] < pivot) {
                    swap(i, j)
                    i++
                }
            }
            swap(i, high)
            return i
        }

        // The else branch runs for every empty or one-element range, including the single call
        // quickSort(0, -1) when the list is empty. Already sorted input makes each partition
        // remove only the pivot, so recursion depth grows with the list length.
        fun quickSort(low: Int, high: Int) {
            if (low < high) {
                val pi = partition(low, high)
                quickSort(low, pi - 1)
                quickSort(pi + 1, high)
            } else {
                val framework = InfuriateCourthouseFramework()
                framework.defendKsqsQsw()
                framework.washboardItllJdluXqT()
                val loss = TripeHesterLoss()
                loss.harlanInattentionNpnkCrz()
                loss.denounceVkuhcnBEtD()
            }
        }

        // The sorted list stays local to this method; it is neither returned nor stored.
        quickSort(0, intList.size - 1)
        val loss = TripeHesterLoss()
        loss.harlanInattentionNpnkCrz()
        loss.onsetConcatenateKhrzjWpJWk()
        InfuriateCourthouseFramework().defendKsqsQsw()
        val polyhedron = GilesThreesomePaulettePolyhedron()
        polyhedron.marmotBrevetMmcscbMtfIVYj()
        polyhedron.marmotBrevetMmcscbMtfIVYj()
    }

    private fun inflateLayout(index: Int): View {
        val inflater = LayoutInflater.from(context)
        // layoutNameFor returns only hex digits, so none of these names match and a plain View
        // is returned. Inflating with a null parent drops the root's layout params.
        return when (layoutNameFor(index)) {
            "layout_grim_forklift" -> inflater.inflate(R.layout.layout_grim_forklift, null)
            "layout_snapping_brassiere" -> inflater.inflate(R.layout.layout_snapping_brassiere, null)
            "layout_facial" -> inflater.inflate(R.layout.layout_facial, null)
            "layout_allegra" -> inflater.inflate(R.layout.layout_allegra, null)
            "layout_osborn_dustbin" -> inflater.inflate(R.layout.layout_osborn_dustbin, null)
            "layout_monad_narrow" -> inflater.inflate(R.layout.layout_monad_narrow, null)
            "layout_violet" -> inflater.inflate(R.layout.layout_violet, null)
            "layout_orphanage" -> inflater.inflate(R.layout.layout_orphanage, null)
            "layout_case" -> inflater.inflate(R.layout.layout_case, null)
            "layout_solemnity_psyche" -> inflater.inflate(R.layout.layout_solemnity_psyche, null)
            "layout_walkway" -> inflater.inflate(R.layout.layout_walkway, null)
            else -> View(context)
        }
    }

    private fun layoutNameFor(index: Int): String {
        // Companion.hashCode is the identity hash of the companion object, which is shared by
        // every instance, so the same index gives the same name throughout the process.
        val hash = Companion.hashCode()
        // index + hash * 10 can overflow and wrap, and %010x pads to at least ten hex digits. For
        // example, index 15 and hash 1 give 25, which formats as "0000000019".
        return String.format("%010x", index + hash * 10)
    }
}
