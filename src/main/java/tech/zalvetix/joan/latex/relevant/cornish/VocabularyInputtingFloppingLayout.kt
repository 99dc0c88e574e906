/*
 * Provides a FrameLayout subclass built from a Context, with no added fields or methods.
 */
package tech.zalvetix.joan.latex.relevant.cornish

import android.content.Context
import android.widget.FrameLayout

class VocabularyInputtingFloppingLayout(context: Context) : FrameLayout(context)
