package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

/**
 * Base of the setup panels: a view with the rounded sceneSetup background; subclasses place their
 * buttons on it.
 */
public class Menu_Basic_Setup extends Basic_View {

    public Menu_Basic_Setup(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Nothing is drawn before the first size or while hidden, the same rule Basic_View uses
        // for the children.
        if (hidden || width == 0 || height == 0) {
            return;
        }
        // The background goes first so the children paint on top of it.
        paint.reset();
        // The paint is shared, so earlier settings are cleared before the fill is set up.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        // Fills the whole view with 15 px rounded corners.
        canvas.drawRoundRect(0, 0, width, height, 15, 15, paint);
        super.dispatchDraw(canvas);
    }
}
