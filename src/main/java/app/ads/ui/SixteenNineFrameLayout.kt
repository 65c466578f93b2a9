/*
 * Keeps a 16:9 shape: when its layout params ask for wrap_content height, the height is forced to
 * exactly nine sixteenths of the width spec's size. Any other height spec is passed on unchanged.
 */
package app.ads.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class SixteenNineFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a width of 320 gives 320 * 9 / 16 = 180. Integer division truncates, so a
        // width of 100 gives 56. layoutParams must already be set when measuring.
        val h = if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(widthMeasureSpec) * 9 / 16,
                View.MeasureSpec.EXACTLY
            )
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, h)
    }
}
