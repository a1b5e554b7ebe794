// Stand-in for SmartRefreshLayout 1.x's WaterDropHeader (com.scwang.smartrefresh.header, not
// served here): a spinning progress indicator that SmartRefreshLayout shows above its content.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WaterDropHeader extends ProgressBar {
    public WaterDropHeader(Context context) {
        super(context);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterDropHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
