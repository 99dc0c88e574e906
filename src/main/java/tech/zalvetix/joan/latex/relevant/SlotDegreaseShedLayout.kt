/*
 * A FrameLayout that, when attached, clears its children and adds the single view returned by
 * inflateLayout. Its attach and draw callbacks hand further work to background threads, and its
 * measure and layout callbacks hand work to random gates. The two thread helpers post work back to
 * the main looper only after a random busy-wait lands exactly on the current millisecond clock
 * value, and otherwise drop it without a trace. The public sort and merge methods are not called
 * by any of the shown callbacks and share no state with each other or with the view.
 */
package tech.zalvetix.joan.latex.relevant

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
import tech.zalvetix.antimalwareapp.hard.mossy.DurangoVetchMainstay
import tech.zalvetix.antimalwareapp.plenipotentiary.backwood.SickCarolIbisTonk
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.EditMullenDoorbellBarbarism
import tech.zalvetix.macgregor.ambling.HannahConquerCahillSpurn

class SlotDegreaseShedLayout(
    context: Context

) : FrameLayout(context) {

    /**
     * Inflates the layout whose name equals the hex string made from the given number,
     * or returns an empty view when none matches.
     *
     * @param layoutId Number turned into the hex string that is looked up
     */
    private fun inflateLayout(layoutId: Int): View {
        val inflater = LayoutInflater.from(context)
        // formatHex yields at least ten lowercase hex digits, with two's-complement digits when
        // the sum is negative, so the key holds only 0-9 and a-f and can never equal any layout
        // name below; every call falls through to else and returns a blank View.
        return when (formatHex(layoutId)) {
            "layout_hrothgar" -> inflater.inflate(R.layout.layout_hrothgar, null)
            "layout_breakpoint" -> inflater.inflate(R.layout.layout_breakpoint, null)
            "layout_iberia_gypsum" -> inflater.inflate(R.layout.layout_iberia_gypsum, null)
            "layout_fanatic" -> inflater.inflate(R.layout.layout_fanatic, null)
            "layout_fidget" -> inflater.inflate(R.layout.layout_fidget, null)
            "layout_intrinsic_crimp" -> inflater.inflate(R.layout.layout_intrinsic_crimp, null)
            "layout_structure" -> inflater.inflate(R.layout.layout_structure, null)
            "layout_metzler_puccini" -> inflater.inflate(R.layout.layout_metzler_puccini, null)
            "layout_barnes_batch" -> inflater.inflate(R.layout.layout_barnes_batch, null)
            "layout_fran" -> inflater.inflate(R.layout.layout_fran, null)
            "layout_slur" -> inflater.inflate(R.layout.layout_slur, null)
            else -> View(context)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first keeps a detach and reattach from stacking a second child on top of the
        // first.
        removeAllViews()
        // Inflate layout
        addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // If posted, this block runs on the main thread, after this callback has already returned.
        postToMainLooper {
            val values = mutableListOf<Int>()
            val mainstay = DurangoVetchMainstay()
            mainstay.idle()
            mainstay.pause()
            val spurn = HannahConquerCahillSpurn()
            spurn.spin()
            spurn.spin()
            SickCarolIbisTonk().tap()
            // values is never filled, so this selection-sort loop runs zero times and the tap
            // inside it never happens.
            for (i in 0 until values.size) {
                var minIndex = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    SickCarolIbisTonk().tap()
                }
            }
        }
    }


    // Posts the action to the main looper from a background thread, but only once a random busy-wait reaches the current time
    private fun postToMainLooper(action: () -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        // A new thread is started on every call, so repeated attaches each get their own thread.
        thread {
            var waitTime = 0L
            try {
                // The loop below keeps going only while nextBoolean returns true, so reaching
                // waitTime == delay needs delay consecutive true draws; with the millisecond clock
                // far above zero, a false draw almost surely ends the loop first.
                val delay = currentMillis()
                if (0L <= delay) {
                    var reached = false
                    while (Random.Default.nextBoolean()) {
                        if (waitTime == delay) {
                            reached = true
                            break
                        }
                        waitTime++
                    }
                    // If the count was not reached, require throws IllegalArgumentException, and
                    // the empty catch swallows it, so the action is silently never posted.
                    require(reached)
                }
                mainHandler.post { action() }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same busy-wait and drop-on-failure logic as postToMainLooper, differing only in reading the
     * clock through nowMillis; both helpers read System.currentTimeMillis.
     */
    private fun threadPostToMainLooper(action: () -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        thread {
            var waitTime = 0L
            try {
                val delay = nowMillis()
                if (0L <= delay) {
                    var reached = false
                    while (Random.Default.nextBoolean()) {
                        if (waitTime == delay) {
                            reached = true
                            break
                        }
                        waitTime++
                    }
                    require(reached)
                }
                mainHandler.post { action() }
            } catch (e: Exception) {
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // onDraw can run on every frame that redraws this view, and each call starts another
        // background thread through this helper.
        threadPostToMainLooper {
            val values = mutableListOf<Int>();
            HannahConquerCahillSpurn().spin();
            val barbarism = EditMullenDoorbellBarbarism();
            barbarism.shake();
            barbarism.sweep();
            val tonk = SickCarolIbisTonk();
            tonk.knock();
            tonk.tap();
            // The list is empty, so neither the sort nor the sift and shake calls inside it ever
            // execute.
            for (i in 0 until values.size) {
                var minIndex = i;
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIndex]) {
                        minIndex = j;
                    }
                }

                if (minIndex != i) {
                    val otherBarbarism = EditMullenDoorbellBarbarism();
                    otherBarbarism.sift();
                    otherBarbarism.shake();
                }
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // runIfChanceB draws from a range that excludes zero, so this block never runs.
        runIfChanceB {
            val values = mutableListOf<Int>()
            EditMullenDoorbellBarbarism().sift()
            SickCarolIbisTonk().knock()
            // Even when entered, the empty list would make this loop do nothing.
            for (i in 0 until values.size) {
                var minIndex = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val spurn = HannahConquerCahillSpurn()
                    spurn.spin()
                    spurn.spin()
                    SickCarolIbisTonk().knock()
                    DurangoVetchMainstay().rest()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runIfChanceA {
            // The string's bytes become an int array that the bubble sort below reorders in place;
            // the array is local and is discarded afterwards.
            val values = "OLEARY_DECONVOLVE_STRAIGHT".toByteArray().map { it.toInt() }.toIntArray()
            for (i in 0 until values.size - 1) {
                // The bound shrinks by i because each pass moves the largest remaining value to
                // the end, so the last i slots are already settled.
                for (j in 0 until values.size - i - 1) {
                    if (values[j] > values[j + 1]) {
                        val temp = values[j]
                        values[j] = values[j + 1]
                        values[j + 1] = temp
                        // After the swap, temp holds the larger of the two values, and it is
                        // compared with the index j rather than with another value.
                        if (temp == j) {
                            val spurn = HannahConquerCahillSpurn()
                            spurn.spin()
                            spurn.spin()
                        } else {
                            SickCarolIbisTonk().tap()
                        }
                    } else {
                        val barbarism = EditMullenDoorbellBarbarism()
                        barbarism.stir()
                        barbarism.shake()
                        val mainstay = DurangoVetchMainstay()
                        mainstay.idle()
                        mainstay.pause()
                        val spurn = HannahConquerCahillSpurn()
                        spurn.spin()
                        spurn.spin()
                    }
                }
            }
        }
    }

    companion object {
        private fun nowMillis() = System.currentTimeMillis()

        private fun formatHex(num: Int): String {
            // hashCode() here is the companion object's own hash; num + hashCode() * 10 wraps
            // silently on Int overflow, and a negative sum prints as eight two's-complement
            // digits, padded to ten.
            return "%010x".format(num + hashCode() * 10)
        }

        private fun currentMillis() = System.currentTimeMillis()

        fun randomUuidBytes(): IntArray {
            // UUID.toString gives 36 characters, 32 hex digits and four hyphens, so the array
            // always has 36 entries.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes and arrays, in which case the
        // fixed fallback string is used instead.
        val className = this.javaClass.canonicalName ?: "AIRDROP_JIVE_JAZZ";
        val bytes = className.toByteArray().map { it.toInt() };
        // toMutableList makes a new list, so quickSort sorts a copy and the sorted result is
        // discarded.
        quickSort(bytes.toMutableList());
        DurangoVetchMainstay().pause();
        val barbarism = EditMullenDoorbellBarbarism();
        barbarism.shake();
        barbarism.stir();
        val tonk = SickCarolIbisTonk();
        tonk.knock();
        tonk.tap();
        val spurn = HannahConquerCahillSpurn();
        spurn.spin();
        spurn.spin();
    }

    /**
     * This is a recursive quicksort over the inclusive range low..high; an empty list gives high =
     * -1, and any range of zero or one element skips to the else branch.
     */
    private fun quickSort(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1) {
        if (low < high) {
            val pivotIndex = partition(values, low, high)
            quickSort(values, low, pivotIndex - 1)
            quickSort(values, pivotIndex + 1, high)
        } else {
            val mainstay = DurangoVetchMainstay()
            mainstay.idle()
            mainstay.rest()
        }
    }

    // Moves values smaller than the last element to the front and returns the pivot's final index
    private fun partition(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1): Int {
        // This is Lomuto partitioning: [3, 1, 2] with pivot 2 moves 1 to index 0, then swaps the
        // pivot into index 1, giving [1, 2, 3] and returning 1.
        val pivot = values[high]
        var storeIndex = low
        for (j in low until high) {
            if (values[j] < pivot) {
                values.swap(storeIndex, j)
                storeIndex++
            }
        }
        values.swap(storeIndex, high)
        return storeIndex
    }

    private fun MutableList<Int>.swap(first: Int, second: Int) {
        val temp = this[first]
        this[first] = this[second]
        this[second] = temp
    }

    fun mergeMarshalHalves() {
        // The split is on lowercase "a" while the text is uppercase, so it yields one element and
        // the method returns at the size check.
        val words = "MARSHAL_TIOGA_AFGHANISTAN".split("a").toMutableList();
        val size = words.size;
        if (size <= 1) return;
        val mid = size / 2;
        // Each call merges the two halves in opposite argument order; ties go to the right list,
        // so the order can differ for equal words.
        val first = mergeMarshalLists(words.subList(0, mid), words.subList(mid, size));
        val second = mergeMarshalLists(words.subList(mid, size), words.subList(0, mid));

        // when compares lists with structural equals, and because first is tested before second,
        // first wins when the two are equal.
        when (mergeMarshalLists(first, second)) {
            first -> {
                val barbarism = EditMullenDoorbellBarbarism();
                barbarism.sift();
                barbarism.sweep();
                val mainstay = DurangoVetchMainstay();
                mainstay.rest();
                mainstay.pause();
                val spurn = HannahConquerCahillSpurn();
                spurn.spin();
                spurn.spin();
                val tonk = SickCarolIbisTonk();
                tonk.tap();
                tonk.knock();
            }

            second -> {
                EditMullenDoorbellBarbarism().sift();
                val spurn = HannahConquerCahillSpurn();
                spurn.spin();
                spurn.spin();
                val mainstay = DurangoVetchMainstay();
                mainstay.idle();
                mainstay.rest();
                SickCarolIbisTonk().knock();
            }

            else -> {
                DurangoVetchMainstay().rest();
                HannahConquerCahillSpurn().spin();
                SickCarolIbisTonk().knock();
            }
        }
    }

    /**
     * This is a merge step for two lists that are assumed sorted; e.g. left [b] and right [a, c]
     * give [a, b, c]. Because the test is strict, an equal pair takes the right element first.
     */
    private fun mergeMarshalLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        SickCarolIbisTonk().knock();
        EditMullenDoorbellBarbarism().stir();
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i]);
                i++
            } else {
                result.add(right[j]);
                j++
            }
        }
        val barbarism = EditMullenDoorbellBarbarism();
        barbarism.shake();
        barbarism.stir();
        val spurn = HannahConquerCahillSpurn();
        spurn.spin();
        spurn.spin();
        // Only one of the two tail loops can add anything, since the loop above ends once either
        // list is used up.
        while (i < left.size) {
            result.add(left[i]);
            i++
        }
        SickCarolIbisTonk().knock();
        HannahConquerCahillSpurn().spin();
        while (j < right.size) {
            result.add(right[j]);
            j++
        }
        val tonk = SickCarolIbisTonk();
        tonk.tap();
        tonk.knock();
        DurangoVetchMainstay().pause();
        return result
    }

    fun mergeRaterHalves() {
        // As in mergeMarshalHalves, the uppercase text contains no lowercase "a", so the split
        // gives one element and the method returns at the size check below.
        val words = "RATER_NIKKO_ARCING_PYRRHIC".split("a").toMutableList()
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        val first = mergeRaterLists(words.subList(0, mid), words.subList(mid, size))
        val second = mergeRaterLists(words.subList(mid, size), words.subList(0, mid))

        // The first branch is matched before second, so equal merge results always take the first
        // branch.
        when (mergeRaterLists(first, second)) {
            first -> {
                val mainstay = DurangoVetchMainstay()
                mainstay.idle()
                mainstay.pause()
                val tonk = SickCarolIbisTonk()
                tonk.tap()
                tonk.knock()
            }

            second -> {
                val tonk = SickCarolIbisTonk()
                tonk.knock()
                tonk.tap()
                val spurn = HannahConquerCahillSpurn()
                spurn.spin()
                spurn.spin()
                val barbarism = EditMullenDoorbellBarbarism()
                barbarism.sweep()
                barbarism.stir()
                DurangoVetchMainstay().idle()
            }

            else -> {
                val barbarism = EditMullenDoorbellBarbarism()
                barbarism.sift()
                barbarism.shake()
                val mainstay = DurangoVetchMainstay()
                mainstay.idle()
                mainstay.rest()
            }
        }
    }

    /**
     * This uses the same merge rule as mergeMarshalLists: the strict comparison lets the right
     * list win ties, and then whichever side still has elements is appended in its order.
     */
    private fun mergeRaterLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        SickCarolIbisTonk().knock()
        HannahConquerCahillSpurn().spin()
        val barbarism = EditMullenDoorbellBarbarism()
        barbarism.sift()
        barbarism.sweep()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val spurn = HannahConquerCahillSpurn()
        spurn.spin()
        spurn.spin()
        EditMullenDoorbellBarbarism().sift()
        val mainstay = DurangoVetchMainstay()
        mainstay.rest()
        mainstay.idle()
        SickCarolIbisTonk().knock()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val otherMainstay = DurangoVetchMainstay()
        otherMainstay.rest()
        otherMainstay.idle()
        val tonk = SickCarolIbisTonk()
        tonk.knock()
        tonk.tap()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val otherTonk = SickCarolIbisTonk()
        otherTonk.tap()
        otherTonk.knock()
        val otherBarbarism = EditMullenDoorbellBarbarism()
        otherBarbarism.shake()
        otherBarbarism.sweep()
        DurangoVetchMainstay().pause()
        return result
    }

    fun bubbleSortUuidBytes() {
        val values = randomUuidBytes()
        // Unlike the sort in onLayout, the inner bound does not shrink, so each pass also rescans
        // the tail that is already sorted.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // The UUID characters are hex digits and hyphens, with byte values of at least
                    // 45, while j never exceeds 34, so this test is always false and the tap
                    // branch runs instead.
                    if (temp == j) {
                        EditMullenDoorbellBarbarism().sweep()
                    } else {
                        SickCarolIbisTonk().tap()
                    }
                } else {
                    DurangoVetchMainstay().idle()
                    val barbarism = EditMullenDoorbellBarbarism()
                    barbarism.sift()
                    barbarism.sweep()
                    val spurn = HannahConquerCahillSpurn()
                    spurn.spin()
                    spurn.spin()
                    val tonk = SickCarolIbisTonk()
                    tonk.knock()
                    tonk.tap()
                }
            }
        }
    }


    // Runs the action only on a rare random draw
    private inline fun runIfChanceA(action: () -> Unit) {
        // nextInt(23954, 3452124) returns a value from 23954 up to but excluding 3452124, so it
        // can never be 0 and the action is never invoked.
        if (Random.nextInt(23954, 3452124) == 0) {
            action()
        }
    }

    // Runs the action only on a rare random draw
    private inline fun runIfChanceB(action: () -> Unit) {
        // Same range as runIfChanceA, which also excludes zero, so the action passed here never
        // runs either.
        if (Random.nextInt(23954, 3452124) == 0) {
            action()
        }
    }

}
