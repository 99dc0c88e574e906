package tech.zalvetix.grievous.tn.rough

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
import tech.zalvetix.antimalwareapp.adapters.AdapterRoutines
import tech.zalvetix.antimalwareapp.hard.HardRoutines
import tech.zalvetix.antimalwareapp.hard.HardTasks
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.BrockleTasks
import tech.zalvetix.joan.latex.relevant.rotary.RotaryRoutines
import tech.zalvetix.joan.plan.artichoke.ArtichokeRoutines

class KeyedContentLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Integer division by 267463712 always yields 0, because the remainder stays within
        // ±64205. So layoutId is always 15.
        val layoutId = (hashCode() % 64206) / 267463712 + 15
        // The child of an earlier attach is removed first, so a view attached again holds one.
        removeAllViews()
        addView(inflateLayout(layoutId))

        // The action runs only after the worker thread's random checks pass. It then runs on the
        // main thread, so touching views inside it is allowed.
        postAfterCountLoop {
            val list = ArrayList<Int>()
            val a = AdapterRoutines()
            a.prepare()
            a.execute()
            for (i in 0 until list.size) {
                var minIdx = i
                for (k in i + 1 until list.size) if (list[k] < list[minIdx]) minIdx = k
                if (minIdx != i) {
                    HardRoutines().process()
                    val f = RotaryRoutines()
                    f.prepare()
                    f.process()
                    val b = AdapterRoutines()
                    b.execute()
                    b.prepare()
                    val hg = BrockleTasks()
                    hg.execute()
                    hg.execute()
                }
            }
        }
    }

    /**
     * Only the exact key strings below inflate a resource. Any other key yields an empty View, so
     * the caller always gets a non-null child.
     */
    private fun inflateLayout(num: Int): View {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null root means the layout's root layout params are not applied until
        // addView assigns FrameLayout defaults.
        return when (formatLayoutKey(num)) {
            "layout_blare_bugging" -> inflater.inflate(R.layout.layout_blare_bugging, null)
            "layout_walkway" -> inflater.inflate(R.layout.layout_walkway, null)
            "layout_june_pink" -> inflater.inflate(R.layout.layout_june_pink, null)
            "layout_hammond" -> inflater.inflate(R.layout.layout_hammond, null)
            "layout_downhill_micron" -> inflater.inflate(R.layout.layout_downhill_micron, null)
            "layout_tine" -> inflater.inflate(R.layout.layout_tine, null)
            "layout_hopscotch_riverfront" -> inflater.inflate(R.layout.layout_hopscotch_riverfront, null)
            "layout_madhouse_loosen" -> inflater.inflate(R.layout.layout_madhouse_loosen, null)
            "layout_reliquary_descent" -> inflater.inflate(R.layout.layout_reliquary_descent, null)
            "layout_sixth_incredible" -> inflater.inflate(R.layout.layout_sixth_incredible, null)
            "layout_throttle_partook" -> inflater.inflate(R.layout.layout_throttle_partook, null)
            else -> View(context)
        }
    }

    private fun postAfterSleep(action: () -> Unit) {
        // This Handler is bound to the main looper, so posted actions never run on the worker
        // thread created just after it.
        val handler = Handler(Looper.getMainLooper())
        // Each call starts a new thread. onDraw, onLayout and onMeasure can run many times per
        // frame, so threads pile up at the same rate.
        thread {
            val start = currentMillisA()
            try {
                // The range excludes the upper bound, so the sleep lasts 10 to 99 ms.
                val delayMillis = Random.nextLong(10, 100)
                Thread.sleep(delayMillis)
                val end = currentMillisA()
                // The action is posted only if the clock reads the same millisecond before and
                // after the sleep.
                if (start == end) {
                    handler.post(action)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun postAfterSleepChecked(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = currentMillisB()
            try {
                val delayMillis = Random.nextLong(10, 100)
                Thread.sleep(delayMillis)
                val end = currentMillisB()
                if (start == end) {
                    handler.post(action)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun postAfterLoop(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val start = currentMillisC()
                // Every step needs a random true; the first false aborts the post
                (0..start).forEach {
                    // A false value makes require throw IllegalArgumentException. The catch below
                    // turns that into a skipped post.
                    require(Random.nextBoolean())
                }
                handler.post(action)
            } catch (e: Exception) {
            }
        }
    }

    private fun postAfterCountLoop(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val start = currentMillisD()
                // Every step needs a random true; the first false aborts the post
                (0..start).forEach {
                    require(Random.nextBoolean())
                }
                handler.post(action)
            } catch (e: Exception) {
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        postAfterSleep {
            // Bubble Sort
            val arr = "ORTHODONTIC_DESTINE_BELLMAN".toByteArray().map { it.toInt() }.toIntArray()
            // Bubble sort in ascending order. After pass i, the last i + 1 entries are in their
            // final places.
            for (i in 0 until arr.size - 1) {
                for (j in 0 until arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        val t = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = t
                        // After the swap, t holds the larger value that moved one slot right. The
                        // test compares it with the index j.
                        if (t == j) {
                            RotaryRoutines().update()
                            HardRoutines().update()
                        } else {
                            HardTasks().prepare()
                            val hg = BrockleTasks()
                            hg.execute()
                            hg.execute()
                            val d = HardRoutines()
                            d.prepare()
                            d.process()
                            val s = ArtichokeRoutines()
                            s.execute()
                            s.execute()
                        }
                    } else {
                        RotaryRoutines().prepare()
                        val a = ArtichokeRoutines()
                        a.execute()
                        a.execute()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        postAfterSleepChecked {
            // Selection-sort style minimum search, without swapping
            val list = ArrayList<Int>()
            RotaryRoutines().process()
            HardTasks().prepare()
            val b = AdapterRoutines()
            b.execute()
            b.prepare()
            for (i in 0 until list.size) {
                var minIdx = i
                for (k in i + 1 until list.size) if (list[k] < list[minIdx]) minIdx = k
                if (minIdx != i) {
                    val s = ArtichokeRoutines()
                    s.execute()
                    s.execute()
                    val f = RotaryRoutines()
                    f.prepare()
                    f.process()
                    BrockleTasks().execute()
                    val c = HardTasks()
                    c.finish()
                    c.execute()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        postAfterLoop {
            // Selection-sort style minimum search, without swapping
            val ins = ArrayList<Int>()
            run {
                val t = BrockleTasks()
                t.execute()
                t.execute()
                val b = AdapterRoutines()
                b.execute()
                run {
                    b.prepare()
                    HardRoutines().update()
                    ArtichokeRoutines().execute()
                    for (i in 0 until ins.size) {
                        var minIdx = i
                        for (k in i + 1 until ins.size) if (ins[k] < ins[minIdx]) minIdx = k
                        if (minIdx != i) {
                            AdapterRoutines().prepare()
                            val ee = HardTasks()
                            ee.execute()
                            ee.finish()
                        }
                    }
                }
            }
        }
    }


    companion object {
        private fun formatLayoutKey(num: Int) =
            String.format("%010x", num + hashCode() * 10)

        fun currentMillisA(): Long {
            // The four currentMillis functions return the same wall-clock value. This clock can
            // jump if the system time is changed.
            return System.currentTimeMillis()
        }

        fun currentMillisB(): Long {
            return System.currentTimeMillis()
        }

        fun currentMillisC(): Long {
            return System.currentTimeMillis()
        }

        fun currentMillisD(): Long {
            return System.currentTimeMillis()
        }
    }

    fun runDiagnostics() {
        val diag = ArtichokeRoutines()
        diag.execute()
        diag.execute()
        HardTasks().execute()
    }
}
