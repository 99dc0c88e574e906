/*
 * A FrameLayout subclass built from a Context, adding nothing.
 */
package tech.zalvetix.joan.latex.swelter

import android.content.Context
import android.widget.FrameLayout

class OperaPolaroidThouLayout(context: Context) : FrameLayout(context)
