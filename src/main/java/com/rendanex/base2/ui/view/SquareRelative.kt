/*
 * RelativeLayout that passes the width spec for both dimensions when measuring, so its height
 * always follows its width and it stays square.
 */
package com.rendanex.base2.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareRelative(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
