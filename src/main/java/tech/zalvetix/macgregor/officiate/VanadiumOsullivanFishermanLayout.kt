/*
 * A FrameLayout that, when attached to a window, inflates one child chosen by a string key and
 * swaps it in for any existing children. Its measure, layout, draw and attach callbacks each hand
 * a block to a gate helper that decides whether the block runs. The gates are a random draw, a
 * background thread that runs a coin-flip counter and then posts to the main thread, or a check on
 * the current time. The gated blocks and the public methods create fresh instances of four helper
 * classes and call their methods, and the class keeps no fields between calls. Three public
 * methods turn the class's canonical name into byte values and sort them in place with a
 * Lomuto-partition quicksort.
 */
package tech.zalvetix.macgregor.officiate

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
import tech.zalvetix.antimalwareapp.martini.alkene.pinch.LaplaceMolochCutoff
import tech.zalvetix.antimalwareapp.martini.alkene.pinch.ThitherParticipleRemembrance
import tech.zalvetix.differentiable.elsewhere.rink.RouletteGumdropPlaywritingAttlee
import tech.zalvetix.joan.plan.artichoke.PuttAdvertiseSpectroscopicMarijuana

class VanadiumOsullivanFishermanLayout(context: Context) : FrameLayout(context) {

    /**
     * ViewGroup subclasses skip onDraw by default unless a background is set or
     * setWillNotDraw(false) is called, so this override runs only under those conditions. The
     * drawing work is handed to runWithChance.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        runWithChance {
            val numbers = mutableListOf<Int>()
            PuttAdvertiseSpectroscopicMarijuana().also {
                it.wecoAvnwsryXzHRmF()
                it.weyerhauserCpfzFEAUYU()
            }
            ThitherParticipleRemembrance().calendarSbqwzbBFvYGxW()
            LaplaceMolochCutoff().also {
                it.jimmiePersonFwsuxEzRyl()
                it.peroxideOplpAEB()
            }
            // Selection scan: finds each minimum but never swaps
            for (i in 0 until numbers.size) {
                // minIndex tracks the smallest value from i onward. Because the comparison is
                // strict, ties keep the earlier index.
                var minIndex = i
                for (j in i + 1 until numbers.size) {
                    if (numbers[j] < numbers[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    LaplaceMolochCutoff().seriousKnhaqaPYGqQ()
                    RouletteGumdropPlaywritingAttlee().butadieneDlbdZRxJjSn()
                    ThitherParticipleRemembrance().calendarSbqwzbBFvYGxW()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The block runs on the main thread, and only if the background counting in
        // postToMainWithDelay succeeds.
        postToMainWithDelay {
            val raw1 = "HANDLE_SPACE_ALWAY"
            val raw2 = "REDEEM_BESPOKE_LOUDSPEAKING"
            // toByteArray uses UTF-8, so for these ASCII-only strings the byte counts equal the
            // character counts.
            val b1 = raw1.toByteArray()
            val b2 = raw2.toByteArray()
            if (b2.size > b1.size) {
                PuttAdvertiseSpectroscopicMarijuana().dactylAaodPDYvQdZ()
                LaplaceMolochCutoff().also {
                    it.seriousKnhaqaPYGqQ()
                    it.peroxideOplpAEB()
                }
            } else {
                for (i in b1.indices) {
                    var found = 0
                    for (j in b2.indices) {
                        if (b1[i + j] == b2[j]) found++
                    }
                }
                RouletteGumdropPlaywritingAttlee().also {
                    it.butadieneDlbdZRxJjSn()
                    it.butadieneDlbdZRxJjSn()
                }
                ThitherParticipleRemembrance().calendarSbqwzbBFvYGxW()
                LaplaceMolochCutoff().jimmiePersonFwsuxEzRyl()
            }
        }
    }

    /**
     * super.onMeasure must run first so the measured dimensions are recorded. Measuring can happen
     * several times per frame, and each call starts a new background thread through
     * runAfterMeasure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        runAfterMeasure {
            val vals = mutableListOf<Int>()
            ThitherParticipleRemembrance().also {
                it.calendarSbqwzbBFvYGxW()
                it.calendarSbqwzbBFvYGxW()
            }
            PuttAdvertiseSpectroscopicMarijuana().wecoAvnwsryXzHRmF()
            RouletteGumdropPlaywritingAttlee().also {
                it.butadieneDlbdZRxJjSn()
                it.butadieneDlbdZRxJjSn()
            }
            // Selection scan: finds each minimum but never swaps
            for (i in 0 until vals.size) {
                var minIndex = i
                for (j in i + 1 until vals.size) {
                    if (vals[j] < vals[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    LaplaceMolochCutoff().also {
                        it.peroxideOplpAEB()
                        it.seriousKnhaqaPYGqQ()
                    }
                    RouletteGumdropPlaywritingAttlee().butadieneDlbdZRxJjSn()
                    PuttAdvertiseSpectroscopicMarijuana().dactylAaodPDYvQdZ()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Taking the remainder of hashCode() by 64206 gives a value whose magnitude is below
        // 64206. Integer division by 267463712 then gives 0, so layoutId evaluates to 15 for any
        // hash.
        val layoutId = (hashCode() % 64206 / 267463712 + 15)
        val view = inflateLayout(layoutId)
        // Clearing the children first means each attach leaves exactly one child. Without it,
        // repeated attach and detach cycles would stack inflated views.
        removeAllViews()
        addView(view)

        runIfMillisZero {
            val nums = mutableListOf<Int>()
            RouletteGumdropPlaywritingAttlee().butadieneDlbdZRxJjSn()
            ThitherParticipleRemembrance().also {
                it.calendarSbqwzbBFvYGxW()
                it.calendarSbqwzbBFvYGxW()
            }
            PuttAdvertiseSpectroscopicMarijuana().also {
                it.wecoAvnwsryXzHRmF()
                it.dactylAaodPDYvQdZ()
            }
            // Selection scan: finds each minimum but never swaps
            for (i in 0 until nums.size) {
                var minIndex = i
                for (j in i + 1 until nums.size) {
                    if (nums[j] < nums[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    ThitherParticipleRemembrance().calendarSbqwzbBFvYGxW()
                }
            }
        }
    }

    /**
     * The int key is formatted into a string by layoutKey and matched against the resource names.
     * Passing a null root means the inflated root's own layout_ attributes are not applied, so
     * addView falls back to FrameLayout's default params, which are match_parent in both
     * directions.
     */
    private fun inflateLayout(key: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (layoutKey(key)) {
            "layout_canis" -> inflater.inflate(R.layout.layout_canis, null)
            "layout_amethystine" -> inflater.inflate(R.layout.layout_amethystine, null)
            "layout_determine_priest" -> inflater.inflate(R.layout.layout_determine_priest, null)
            "layout_hrothgar" -> inflater.inflate(R.layout.layout_hrothgar, null)
            "layout_vertical" -> inflater.inflate(R.layout.layout_vertical, null)
            "layout_ferrer_gavel" -> inflater.inflate(R.layout.layout_ferrer_gavel, null)
            "layout_clannish_sportsman" -> inflater.inflate(R.layout.layout_clannish_sportsman, null)
            "layout_savage" -> inflater.inflate(R.layout.layout_savage, null)
            "layout_carpetbagging_monopoly" -> inflater.inflate(R.layout.layout_carpetbagging_monopoly, null)
            "layout_mattress" -> inflater.inflate(R.layout.layout_mattress, null)
            "layout_retiree" -> inflater.inflate(R.layout.layout_retiree, null)
            else -> View(context)
        }
    }

    private fun runWithChance(block: () -> Unit) {
        // nextInt draws from 23954 inclusive up to 3452124 exclusive, and the block runs only when
        // the drawn value equals zero.
        val chance = Random.nextInt(23954, 3452124)
        if (chance == 0) {
            block()
        }
    }

    private fun postToMainWithDelay(block: () -> Unit) {
        // The Handler is bound to the main looper so that block touches views on the UI thread
        // even though the counting runs on a worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                var counter = 0L
                val target = currentMillis()
                // Counts up on random coin flips; fails unless the count reaches the target first
                if (target >= 0L) {
                    var reached = false
                    // Each turn needs a true flip. Reaching counter == target therefore takes
                    // target + 1 true results in a row, and a false result ends the loop with
                    // reached still false.
                    while (Random.nextBoolean()) {
                        if (counter == target) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    // When reached is false, require throws IllegalArgumentException. The empty
                    // catch absorbs it, so the thread ends quietly and nothing is posted.
                    require(reached)
                }
                handler.post { block() }
            } catch (e: Exception) {}
        }
    }

    private fun runAfterMeasure(block: () -> Unit) {
        // This has the same gate as postToMainWithDelay, but the target comes from
        // currentMillisAlt.
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                var counter = 0L
                val target = currentMillisAlt()
                // Counts up on random coin flips; fails unless the count reaches the target first
                if (target >= 0L) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (counter == target) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    require(reached)
                }
                handler.post { block() }
            } catch (e: Exception) {}
        }
    }

    private fun runIfMillisZero(block: () -> Unit) {
        // The block runs synchronously on the calling thread, and only when the clock reading is
        // exactly 0.
        val m = currentMillisPrivate()
        if (m == 0L) {
            block()
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for anonymous and local classes, and in that case the literal is
        // used instead.
        val name = this::class.java.canonicalName ?: "SHRUB_PROMISCUITY_RHEA"
        val bytes = name.toByteArray()
        val list = ArrayList<Int>(bytes.size)
        for (b in bytes) {
            // Kotlin bytes are signed, so values range from -128 to 127. Any non-ASCII UTF-8 byte
            // is negative and sorts ahead of ASCII bytes.
            list.add(b.toInt())
        }
        quickSort(list)
        PuttAdvertiseSpectroscopicMarijuana().weyerhauserCpfzFEAUYU()
    }

    /**
     * For an empty list, end defaults to -1, so the start < end test fails at once and only the
     * base-case branch runs. The recursion depth grows with the list size when the input is
     * already sorted, because each partition peels off one element.
     */
    private fun quickSort(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {
            // The element at pivotIndex is in its final sorted position, so each recursive call
            // excludes it.
            val pivotIndex = partition(list, start, end)
            quickSort(list, start, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, end)
        } else {
            ThitherParticipleRemembrance().also {
                it.calendarSbqwzbBFvYGxW()
                it.calendarSbqwzbBFvYGxW()
            }
            LaplaceMolochCutoff().also {
                it.jimmiePersonFwsuxEzRyl()
                it.seriousKnhaqaPYGqQ()
            }
            PuttAdvertiseSpectroscopicMarijuana().also {
                it.wecoAvnwsryXzHRmF()
                it.weyerhauserCpfzFEAUYU()
            }
            RouletteGumdropPlaywritingAttlee().also {
                it.butadieneDlbdZRxJjSn()
                it.butadieneDlbdZRxJjSn()
            }
        }
    }

    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        // The last element is the pivot, and i marks where the next smaller element goes. For
        // example, on [3,1,2] with pivot 2, 3 stays put, 1 swaps to index 0 giving [1,3,2] with i
        // = 1, and the final swap gives [1,2,3] and returns 1.
        val pivot = list[end]
        var i = start
        for (j in start until end) {
            // Using strict < sends elements equal to the pivot to the right side, so duplicates
            // end up after the pivot's final slot.
            if (list[j] < pivot) {
                val tmp = list[i]
                list[i] = list[j]
                list[j] = tmp
                i++
            }
        }
        // The final swap places the pivot between the smaller elements on its left and the rest on
        // its right.
        val tmp2 = list[i]
        list[i] = list[end]
        list[end] = tmp2
        return i
    }

    fun sortClassNameBytesAlt() {
        val name = this::class.java.canonicalName ?: "FINERY_SENSORY_TOEFL"
        val bytes = name.toByteArray()
        val list = ArrayList<Int>(bytes.size)
        for (b in bytes) {
            list.add(b.toInt())
        }
        // The list is sorted in place and stays local to this method.
        quickSortAlt(list)
        LaplaceMolochCutoff().jimmiePersonFwsuxEzRyl()
        RouletteGumdropPlaywritingAttlee().also {
            it.butadieneDlbdZRxJjSn()
            it.butadieneDlbdZRxJjSn()
        }
    }

    /**
     * This quicksort has the same structure as quickSort: recurse while first < last, with base
     * cases for subranges of size 0 or 1.
     */
    private fun quickSortAlt(list: MutableList<Int>, first: Int = 0, last: Int = list.size - 1) {
        if (first < last) {
            val partition = partitionAlt(list, first, last)
            quickSortAlt(list, first, partition - 1)
            quickSortAlt(list, partition + 1, last)
        } else {
            PuttAdvertiseSpectroscopicMarijuana().weyerhauserCpfzFEAUYU()
            RouletteGumdropPlaywritingAttlee().also {
                it.butadieneDlbdZRxJjSn()
                it.butadieneDlbdZRxJjSn()
            }
            LaplaceMolochCutoff().also {
                it.yeahHypothalamicVolvXsbpY()
                it.seriousKnhaqaPYGqQ()
            }
            ThitherParticipleRemembrance().calendarSbqwzbBFvYGxW()
        }
    }

    private fun partitionAlt(list: MutableList<Int>, first: Int, last: Int): Int {
        // This is the Lomuto partition again: the last element is the pivot, smaller elements are
        // swapped forward past i, and i is returned as the pivot's slot.
        val pivot = list[last]
        var i = first
        for (j in first until last) {
            if (list[j] < pivot) {
                val t = list[i]
                list[i] = list[j]
                list[j] = t
                i++
            }
        }
        val t2 = list[i]
        list[i] = list[last]
        list[last] = t2
        return i
    }

    /**
     * Each call creates new helper instances, so repeated calls share no state through this
     * method.
     */
    fun prepareHelpers() {
        LaplaceMolochCutoff().also {
            it.jimmiePersonFwsuxEzRyl()
            it.yeahHypothalamicVolvXsbpY()
        }
        ThitherParticipleRemembrance().also {
            it.calendarSbqwzbBFvYGxW()
            it.calendarSbqwzbBFvYGxW()
        }
        RouletteGumdropPlaywritingAttlee().also {
            it.butadieneDlbdZRxJjSn()
            it.butadieneDlbdZRxJjSn()
        }
    }

    fun sortCanonicalNameList() {
        val name = this::class.java.canonicalName ?: "MANA_NEURALGIA_NUTSHELL_BRAINY"
        val numbers = ArrayList<Int>()
        for (b in name.toByteArray()) {
            numbers.add(b.toInt())
        }
        quickSortThird(numbers)
        ThitherParticipleRemembrance().also {
            it.calendarSbqwzbBFvYGxW()
            it.calendarSbqwzbBFvYGxW()
        }
    }

    /**
     * The right bound defaults to the last index, so a single call sorts the whole list. A
     * one-element list goes straight to the base case.
     */
    private fun quickSortThird(arr: MutableList<Int>, left: Int = 0, right: Int = arr.size - 1) {
        if (left < right) {
            val index = partitionThird(arr, left, right)
            quickSortThird(arr, left, index - 1)
            quickSortThird(arr, index + 1, right)
        } else {
            PuttAdvertiseSpectroscopicMarijuana().wecoAvnwsryXzHRmF()
            RouletteGumdropPlaywritingAttlee().also {
                it.butadieneDlbdZRxJjSn()
                it.butadieneDlbdZRxJjSn()
            }
            LaplaceMolochCutoff().seriousKnhaqaPYGqQ()
            ThitherParticipleRemembrance().also {
                it.calendarSbqwzbBFvYGxW()
                it.calendarSbqwzbBFvYGxW()
            }
        }
    }

    private fun partitionThird(arr: MutableList<Int>, left: Int, right: Int): Int {
        // Elements below arr[right] are gathered at the front, and the pivot is then swapped into
        // index i, which is returned.
        val pivot = arr[right]
        var i = left
        for (j in left until right) {
            if (arr[j] < pivot) {
                val temp = arr[i]
                arr[i] = arr[j]
                arr[j] = temp
                i++
            }
        }
        val temp2 = arr[i]
        arr[i] = arr[right]
        arr[right] = temp2
        return i
    }

    companion object {
        /**
         * Both this and currentMillisAlt return wall-clock time, which the coin-flip gates use as
         * their target count.
         */
        fun currentMillis(): Long = System.currentTimeMillis()
        fun currentMillisAlt(): Long = System.currentTimeMillis()
        private fun currentMillisPrivate(): Long = System.currentTimeMillis()

        private fun layoutKey(n: Int): String {
            // %010x prints the int as lowercase hex, zero-padded to at least 10 characters, so 255
            // becomes 00000000ff and a negative value prints its 8-digit two's-complement form
            // after two zeros. Here hashCode() belongs to the companion object, and the multiply
            // and add wrap silently on Int overflow.
            return String.format("%010x", n + hashCode() * 10)
        }
    }
}
