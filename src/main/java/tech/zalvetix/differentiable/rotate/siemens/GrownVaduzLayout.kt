/*
 * Defines a FrameLayout subclass whose sole constructor takes a Context; it adds no members.
 */
package tech.zalvetix.differentiable.rotate.siemens

import android.content.Context
import android.widget.FrameLayout

class GrownVaduzLayout(context: Context) : FrameLayout(context)
