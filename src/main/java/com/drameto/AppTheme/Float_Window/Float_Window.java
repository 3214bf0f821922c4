package com.drameto.AppTheme.Float_Window;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

/**
 * Full-screen, touch-through layer that each screen puts on top of its views (debug builds only).
 * It holds the Suspension_Log that the send and receive paths write to through ProHandle.logInfo.
 */
public class Float_Window extends Basic_View {

    Suspension_Log suspension_log;

    public Float_Window(Context context) {
        super(context);
        addView(suspension_log = new Suspension_Log(context));
        // Each new Float_Window takes over ProHandle.logInfo, so log lines go to the one built
        // last.
        ProHandle.logInfo = suspension_log;
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // 日志在底部, 三分之一高度
        org_x = 0;
        size_w = width;
        size_h = height / 3;
        org_y = height - size_h;
        suspension_log.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
