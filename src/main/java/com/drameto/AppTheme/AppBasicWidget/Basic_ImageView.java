/*
 * Draws one bitmap inside a Basic_View, either stretched over the view or fitted with its aspect
 * ratio kept and centred. setImage loads the normal bitmap through ProHandle, setTouchDown
 * switches between the normal and pressed bitmaps, and setDrawBitmap replaces the drawn bitmap
 * directly; each one asks for a redraw. A static helper returns a recoloured copy of a bitmap
 * through a colour matrix.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;

public class Basic_ImageView extends Basic_View
{
    public int imageId = 0;
    Boolean touchDown = false;

    /**
     * drawBitmap is the one dispatchDraw paints; when it is null nothing is drawn.
     */
    Bitmap norBitmap, downBitmap, drawBitmap;

    private KSImageMode imageMode = KSImageMode.KSImageMode_Scale;

    public void setImage(int imageId)
    {
        this.imageId = imageId;

        Bitmap bitmap = null;
        bitmap = ProHandle.gc_bitmap(imageId);

        norBitmap = bitmap;
        // setImage shows the normal bitmap even while touchDown is true, and leaves downBitmap as
        // it was.
        drawBitmap = norBitmap;

        canInvalidate();
    }

    public void setTouchDown(Boolean down)
    {
        touchDown = down;

        if (down)
        {
            drawBitmap = downBitmap;
        }
        else
        {
            drawBitmap = norBitmap;
        }
        canInvalidate();
    }

    public void setImageMode(KSImageMode mode)
    {
        imageMode = mode;
        canInvalidate();
    }

    public void setDrawBitmap(Bitmap bitmap)
    {
        drawBitmap = bitmap;
        canInvalidate();
    }

    /**
     * Returns a new ARGB_8888 copy, or null for null input. The copy is drawn through a matrix
     * that applies an nr-degree colour-axis rotation, then saturation sat, then multiplies red,
     * green and blue by nb while keeping alpha. For example, nr 0, sat 0 and nb 1 give a plain
     * grayscale copy, and nb 0.5 would also halve its brightness.
     */
    public static Bitmap getGrayBitmap(Bitmap bitmap, float nr, float sat, float nb)
    {
        if (bitmap == null)
            return null;
        Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(temp);
        Paint p = new Paint();
        ColorMatrix contrastcm = new ColorMatrix();
        contrastcm.setRotate(0, nr);
        contrastcm.setRotate(1, nr);
        contrastcm.setRotate(2, nr);
        ColorMatrix satcm = new ColorMatrix();
        satcm.setSaturation(sat);
        ColorMatrix allcm = new ColorMatrix();
        allcm.setScale(nb, nb, nb, 1.0f);
        ColorMatrix cm = new ColorMatrix();
        // postConcat applies the matrices in this order: rotation, then saturation, then scaling.
        cm.postConcat(contrastcm);
        cm.postConcat(satcm);
        cm.postConcat(allcm);
        p.reset();
        p.setColorFilter(new ColorMatrixColorFilter(cm));

        c.drawBitmap(bitmap, 0, 0, p);
        return temp;
    }

    public Basic_ImageView(Context context)
    {
        super(context);
    }

    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        if (drawBitmap != null)
        {
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = drawBitmap.getWidth();
            srcRect.bottom = drawBitmap.getHeight();

            float ratio = 0;
            // Width over height, computed in double so integer sizes do not truncate; a 400x100
            // bitmap gives 4.
            ratio = (float) (drawBitmap.getWidth() * 1.0 / drawBitmap.getHeight());

            switch (imageMode)
            {
                case KSImageMode_Scale:
                {
                    // When the bitmap is narrower than the view in proportion, the image is fitted
                    // to the full height and centred across. For example, a 200x100 view with a
                    // square bitmap gives w = 100 and an offset of 50 on each side.
                    if (ratio * height <= width)
                    {
                        float w = (float) (ratio * height);
                        float offset = (float) ((width - w) / 2);
                        rectF.left = (float) offset;
                        rectF.top = 0;
                        rectF.right = width - offset;
                        rectF.bottom = height;
                    }
                    else if (ratio * height > width)
                    {
                        // The bitmap is wider in proportion than the view, so it is fitted to the
                        // full width and centred vertically. A 200x100 view with a 400x100 bitmap
                        // gives h = 50, with 25 pixels above and below.
                        float h = (float) (width / ratio);
                        float offset = (float) ((height - h) / 2);
                        rectF.left = 0;
                        rectF.top = offset;
                        rectF.right = width;
                        rectF.bottom = height - offset;
                    }
                    else
                    {
                        if (ratio > 1)
                        {
                            float h = (float) (height / ratio);
                            float offset = (float) ((height - h) / 2);
                            rectF.left = 0;
                            rectF.top = offset;
                            rectF.right = width;
                            rectF.bottom = height - offset;
                        }
                        else
                        {
                            float w = (float) (ratio * height);
                            float offset = (float) ((width - w) / 2);
                            rectF.left = (float) offset;
                            rectF.top = 0;
                            rectF.right = width - offset;
                            rectF.bottom = height;
                        }
                    }
                }
                break;
                case KSImageMode_Fill:
                {
                    // Fill ignores the ratio and stretches the whole bitmap over the view.
                    rectF.left = 0;
                    rectF.top = 0;
                    rectF.right = width;
                    rectF.bottom = height;
                }
                break;
            }

            // srcRect always covers the whole bitmap, so only the destination rectangle varies by
            // mode.
            canvas.drawBitmap(drawBitmap, srcRect, rectF, paint);
        }
    }

    public enum KSImageMode
    {
        KSImageMode_Fill,
        KSImageMode_Scale,
    }
}
