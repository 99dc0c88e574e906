/*
 * Subclasses FrameLayout with a Context-only constructor and keeps all inherited layout behavior
 * unchanged.
 */
package tech.zalvetix.grievous.doorkeep.railhead

import android.content.Context
import android.widget.FrameLayout

class LeavenThereunderLayout(context: Context) : FrameLayout(context)
