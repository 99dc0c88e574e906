/*
 * Declares a FrameLayout subclass built from a Context, adding no behavior of its own.
 */
package tech.zalvetix.differentiable

import android.content.Context
import android.widget.FrameLayout

class JiggleAmplyCloneLayout(context: Context) : FrameLayout(context)
