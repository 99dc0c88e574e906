package tech.zalvetix.macgregor.redound.pittsburgh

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
import tech.zalvetix.antimalwareapp.activities.BraveOvenTrenchant
import tech.zalvetix.antimalwareapp.martini.blueprint.GilesThreesomePaulettePolyhedron
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.threat.RelayedEarsplittingAggregate
import tech.zalvetix.antimalwareapp.services.LemonHijackResourceful
import tech.zalvetix.grievous.tn.rough.CodomainGraysonMaurine
import tech.zalvetix.joan.latex.relevant.InstarPlateauCraven
import tech.zalvetix.joan.plan.CharmSubsumingPecuniary
import tech.zalvetix.joan.thumbnail.TitleGrossBengal

/**
 * The posted actions run on the main thread, and any exception inside their background threads is
 * swallowed, so nothing here reports failure to the caller.
 */
class MonroeMelancholyParlayLayout(context: Context) : FrameLayout(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        runAfterJitter {
            // Only the else branch can run: this string is 31 bytes and the pattern below is 27,
            // so pattern.size is never larger.
            val bytes = "SUNDIAL_CONCRETION_RAMBUNCTIOUS".toByteArray(Charsets.UTF_8)
            val pattern = "PEWTER_QUARRELSOME_BULLHEAD".toByteArray(Charsets.UTF_8)
            if (pattern.size > bytes.size) {
                val resourceful = LemonHijackResourceful()
                resourceful.start()
                resourceful.sync()
                val craven = InstarPlateauCraven()
                craven.refresh()
                craven.refresh()
                val trenchant = BraveOvenTrenchant()
                trenchant.setup()
                trenchant.finish()
            } else {
                for (i in 0 until bytes.size) {
                    var matchCount = 0
                    for (j in 0 until pattern.size) {
                        if (bytes[i + j] == pattern[j]) {
                            matchCount++
                        }
                    }
                    // matchCount and patternLength are not read after the loop, so each pass
                    // leaves no result behind.
                    val patternLength = pattern.size
                }
                val craven = InstarPlateauCraven()
                craven.refresh()
                craven.refresh()
                LemonHijackResourceful().sync()
                val trenchant = BraveOvenTrenchant()
                trenchant.clear()
                trenchant.setup()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runAfterRandomCheck {
            // The list is always empty, so the selection-sort loop below never runs; only the
            // calls before it have effect.
            val list = ArrayList<Int>()
            val bengal = TitleGrossBengal()
            bengal.prepare()
            bengal.load()
            InstarPlateauCraven().refresh()
            val polyhedron = GilesThreesomePaulettePolyhedron()
            polyhedron.validate()
            polyhedron.validate()
            RelayedEarsplittingAggregate().update()
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val maurine = CodomainGraysonMaurine()
                    maurine.process()
                    maurine.flush()
                    val craven = InstarPlateauCraven()
                    craven.refresh()
                    craven.refresh()
                    val aggregate = RelayedEarsplittingAggregate()
                    aggregate.reset()
                    aggregate.update()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        runIfNowZero {
            // The list is always empty, so the loop never runs.
            val list = ArrayList<Int>()
            val craven = InstarPlateauCraven()
            craven.refresh()
            craven.refresh()
            RelayedEarsplittingAggregate().update()
            CharmSubsumingPecuniary().prepare()
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val pecuniary = CharmSubsumingPecuniary()
                    pecuniary.compute()
                    pecuniary.release()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeAllViews()
        // hashCode() % 64206 lies strictly between -64206 and 64206, and integer division by
        // 267463712 turns that into 0, so the id is always 15.
        addView(createLayout(hashCode() % 64206 / 267463712 + 15))
        // Random.nextInt(23954, 3452124) returns values from 23954 up to 3452123, never 0, so this
        // action never runs.
        runIfRandomZero {
            // Even if the block ran, this list is empty, so the loop would not execute.
            val list = ArrayList<Int>()
            TitleGrossBengal().load()
            val polyhedron = GilesThreesomePaulettePolyhedron()
            polyhedron.validate()
            polyhedron.validate()
            RelayedEarsplittingAggregate().update()
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val resourceful = LemonHijackResourceful()
                    resourceful.start()
                    resourceful.check()
                    val aggregate = RelayedEarsplittingAggregate()
                    aggregate.reset()
                    aggregate.update()
                    val otherPolyhedron = GilesThreesomePaulettePolyhedron()
                    otherPolyhedron.validate()
                    otherPolyhedron.validate()
                }
            }
        }
    }

    // Posts the action on the main thread only if the clock did not move during a random sleep.
    private fun runAfterJitter(action: () -> Unit) {
        // The handler is bound to the main looper so that the action touches views on the UI
        // thread, not on the worker thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val t1 = jitterTimestamp()
            try {
                // nextLong's upper bound is exclusive, so the sleep lasts 10 to 99 ms.
                Thread.sleep(Random.nextLong(10, 100))
                // The action is posted only if the millisecond clock reads the same before and
                // after the sleep.
                if (t1 == jitterTimestamp()) {
                    handler.post(action)
                }
            } catch (e: Exception) {}
        }
    }

    // Posts the action only if a run of random coin flips reaches the current time in millis.
    private fun runAfterRandomCheck(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            var count = 0L
            try {
                val t1 = checkTimestamp()
                // t1 is the current epoch time in millis. Reaching it needs t1 + 1 consecutive
                // true flips in a row; otherwise require throws, the catch swallows it and nothing
                // is posted.
                if (0L <= t1) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (count == t1) {
                            reached = true
                            break
                        }
                        count += 1L
                    }
                    require(reached)
                }
                // This line is reached without any flips only when the clock reads negative.
                handler.post(action)
            } catch (e: Exception) {}
        }
    }

    private inline fun runIfNowZero(action: () -> Unit) {
        // This runs the action only when the wall clock reads exactly 0 ms.
        if (nowMillis() == 0L) action()
    }

    private inline fun runIfRandomZero(action: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) action()
    }

    fun prepare() {
        LemonHijackResourceful().sync()
        val craven = InstarPlateauCraven()
        craven.refresh()
        craven.refresh()
        val polyhedron = GilesThreesomePaulettePolyhedron()
        polyhedron.validate()
        polyhedron.validate()
    }

    fun sortNameBytes() {
        // When canonicalName is null, as for local or anonymous classes, the fallback string
        // supplies the bytes instead.
        val name = javaClass.canonicalName ?: "EXEGETE_MONADIC_ICONOGRAPHY_SUNDRY"
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(bytes)
        val aggregate = RelayedEarsplittingAggregate()
        aggregate.update()
        aggregate.reset()
        CodomainGraysonMaurine().process()
        val craven = InstarPlateauCraven()
        craven.refresh()
        craven.refresh()
    }

    /**
     * Sorts in place over the inclusive range low..high. With an empty list, high is -1 and
     * nothing is partitioned.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            // This branch is reached for every range of zero or one element, including the ends of
            // each recursion.
            RelayedEarsplittingAggregate().reset()
            val maurine = CodomainGraysonMaurine()
            maurine.flush()
            maurine.process()
        }
    }

    /**
     * Lomuto scheme with the last element as pivot. On return, everything left of i is smaller
     * than the pivot, and the pivot sits at i.
     */
    private fun partition(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // This puts the pivot into its final sorted slot. Equal values stay on its right.
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]
        arr[a] = arr[b]
        arr[b] = tmp
    }

    fun bubbleSortIds() {
        val array = uuidBytes()
        // uuidBytes always yields 36 values, the length of the UUID string form, so this makes 35
        // full passes of 35 comparisons.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // temp is the larger byte value that was moved right, compared here with the
                    // index j, not with another element.
                    if (temp == j) {
                        val aggregate = RelayedEarsplittingAggregate()
                        aggregate.update()
                        aggregate.reset()
                    } else {
                        CharmSubsumingPecuniary().commit()
                        val polyhedron = GilesThreesomePaulettePolyhedron()
                        polyhedron.validate()
                        polyhedron.validate()
                    }
                } else {
                    GilesThreesomePaulettePolyhedron().validate()
                    CharmSubsumingPecuniary().release()
                }
            }
        }
    }

    companion object {
        internal fun jitterTimestamp(): Long = System.currentTimeMillis()

        internal fun checkTimestamp(): Long = System.currentTimeMillis()

        private fun nowMillis(): Long = System.currentTimeMillis()

        /**
         * The values are the UTF-8 bytes of the hyphenated hex text, so each one is an ASCII code
         * of a hex digit or a hyphen.
         */
        fun uuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()

        private fun formatHexId(id: Int): String {
            // hashCode() here is the companion object's. The result is at least 10 hex digits,
            // zero-padded, and never equals any layout_ name below, since those contain non-hex
            // letters.
            return String.format("%010x", id + hashCode() * 10)
        }
    }

    // Inflates the layout whose name matches the formatted id, or an empty view otherwise.
    private fun createLayout(id: Int): View {
        // Views are inflated with a null parent, so layout params from the root of the XML are not
        // applied when addView attaches them.
        val inflater = LayoutInflater.from(context)
        return when (formatHexId(id)) {
            "layout_iliad" -> inflater.inflate(R.layout.layout_iliad, null)
            "layout_defrock" -> inflater.inflate(R.layout.layout_defrock, null)
            "layout_alkaline" -> inflater.inflate(R.layout.layout_alkaline, null)
            "layout_magnificent" -> inflater.inflate(R.layout.layout_magnificent, null)
            "layout_invoke_preparative" -> inflater.inflate(
                R.layout.layout_invoke_preparative, null
            )

            "layout_homebuild_dishevel" -> inflater.inflate(
                R.layout.layout_homebuild_dishevel, null
            )

            "layout_imperceptible_armhole" -> inflater.inflate(
                R.layout.layout_imperceptible_armhole, null
            )

            "layout_downs_dana" -> inflater.inflate(
                R.layout.layout_downs_dana, null
            )

            "layout_colloquium" -> inflater.inflate(
                R.layout.layout_colloquium, null
            )

            "layout_dessert_geigy" -> inflater.inflate(
                R.layout.layout_dessert_geigy, null
            )

            "layout_ellsworth" -> inflater.inflate(
                R.layout.layout_ellsworth, null
            )

            else -> View(context)
        }
    }

}
