/*
 * A FrameLayout subclass taking only a Context, with no members.
 */
package tech.zalvetix.muong.somewhere.grantee

import android.content.Context
import android.widget.FrameLayout

class McmullenAxialLayout(context: Context) : FrameLayout(context)
