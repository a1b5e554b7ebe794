// Stand-in for SmartRefreshLayout 1.x's WaveSwipeHeader (com.scwang.smartrefresh.header, not
// served here): a spinning progress indicator that SmartRefreshLayout shows above its content.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WaveSwipeHeader extends ProgressBar {
    public WaveSwipeHeader(Context context) {
        super(context);
    }

    public WaveSwipeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveSwipeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
