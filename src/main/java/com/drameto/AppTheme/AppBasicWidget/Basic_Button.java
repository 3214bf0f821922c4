/*
 * A custom-drawn button that keeps separate background images, background colors, center images,
 * titles and title colors for its states and paints whichever set is current. Each setter stores
 * its value in a per-state slot, then calls setButtonState with the current state so the slot
 * reaches the fields onDraw reads, and most setters then request a redraw with canInvalidate.
 * Touch handling moves the button to the highlighted state on press and plays a sound. On release
 * it returns to selected or normal, depending on selecteMe, and notifies the delegate. When no
 * highlighted image is given, dimmed copies made by getGrayBitmap from the normal or selected
 * images are used instead.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class Basic_Button extends Basic_View {
    public enum KS_CustomType {
        KS_CustomType_Red, KS_CustomType_Green, KS_CustomType_Blue, KS_CustomType_Other
    }

    /**
     * The string onDraw actually paints; setButtonState copies it from the title slots, and onDraw
     * sets it to null whenever a center image is present.
     */
    public String title;
    /**
     * Resource id last passed to setTitle(int, ButtonState).
     */
    public int titleInt;
    /**
     * Recomputed on every draw as 30% of the shorter side and used as the inset around the center
     * image.
     */
    protected float noneSpace;
    /**
     * Replaced on every draw by 40% of the shorter side unless setFontSize has been called.
     */
    private float fontSize;
    private Bitmap bgImage;
    private Bitmap bgImage_Normal, bgImage_Selected, bgImage_Hilighted, bgImage_UnEnabled;
    private Bitmap centerImage;
    private Bitmap centerImage_Normal, centerImage_Selected, centerImage_Hilighted;
    /**
     * A value of 0 means unset: setButtonState skips zero slots and onDraw skips a zero bgColor or
     * titleColor, so a fully transparent black color can never be applied.
     */
    private int bgColor, bgColor_Normal, bgColor_Selected, bgColor_Hilighted;
    private String title_Normal, title_Selected, title_Hilighted;
    private int titleColor, titleColor_Normal, titleColor_Selected, titleColor_Hilighted;

    protected ButtonTap_Listener delegate;

    /**
     * Decides whether the button goes back to Selected or Normal when a touch ends, and which gray
     * background Highlighted uses.
     */
    public Boolean selecteMe = false;
    /**
     * When false, the title is never painted even if one is set.
     */
    public boolean draw_text = true;
    public KS_CustomType customType = KS_CustomType.KS_CustomType_Other;

    /**
     * Applies the matching state at once, e.g. true copies the Selected slots, falling back to the
     * Normal ones, into the drawn fields.
     */
    public void setSelecteMe(Boolean selecteMe) {
        this.selecteMe = selecteMe;
        if (selecteMe) {
            setButtonState(ButtonState.ButtonState_Selected);
        } else {
            setButtonState(ButtonState.ButtonState_Normal);
        }
        canInvalidate();
    }

    /**
     * Besides storing the image, the Normal and Selected cases build a half-brightness gray copy
     * that Highlighted uses when no explicit highlighted image exists.
     */
    public void setBgImage(int resID, ButtonState bs) {
        Bitmap bitmap = ProHandle.gc_bitmap(resID);
        switch (bs) {
            case ButtonState_Normal: {
                this.bgImage_Normal = bitmap;
                hilighted_bg_grayBitmap = getGrayBitmap(bitmap, 0.5F, 0.5F, 0.5F);
            }
            break;
            case ButtonState_Selected: {
                this.bgImage_Selected = bitmap;
                selected_bg_grayBitmap = getGrayBitmap(bitmap, 0.5F, 0.5F, 0.5F);
            }
            break;
            case ButtonState_Hilighted:
                this.bgImage_Hilighted = bitmap;
                break;
            case ButtonState_UnEnabled:
                this.bgImage_UnEnabled = bitmap;
                break;
        }
        // Re-applying the current state makes the new image visible at once only if it belongs to
        // that state; other slots show up on the next state change.
        setButtonState(buttonState);
        canInvalidate();
    }

    /**
     * The color id is resolved through ProHandle.gc_color; a color passed for
     * ButtonState_UnEnabled is not stored anywhere.
     */
    public void setBgColor(int color, ButtonState bs) {
        int c = ProHandle.gc_color(color);
        switch (bs) {
            case ButtonState_Normal:
                this.bgColor_Normal = c;
                break;
            case ButtonState_Selected:
                this.bgColor_Selected = c;
                break;
            case ButtonState_Hilighted:
                this.bgColor_Hilighted = c;
                break;
        }
        setButtonState(buttonState);
    }

    public void setCenterImage(int resID, ButtonState bs) {
        // setButtonState below may restore a stored title, but onDraw nulls it again while a
        // center image is set, so the image takes precedence over text.
        title = null;
        Bitmap bitmap = ProHandle.gc_bitmap(resID);
        switch (bs) {
            case ButtonState_Normal: {
                if (resID != 0) {
                    this.centerImage_Normal = bitmap;
                    // Gray copy shown while pressed if no highlighted center image is set.
                    hilighted_center_grayBitmap = getGrayBitmap(bitmap, 0.5F, 0.5F, 0.5F);
                } else {
                    this.centerImage_Normal = null;
                    // The current image must be cleared here too, because setButtonState in Normal
                    // only copies non-null slots and would otherwise leave the old image drawn.
                    this.centerImage = null;
                }
            }
            break;
            case ButtonState_Selected: {
                if (resID != 0) {
                    this.centerImage_Selected = bitmap;
                } else {
                    this.centerImage_Selected = null;
                }
            }
            break;
            case ButtonState_Hilighted: {
                if (resID != 0) {
                    this.centerImage_Hilighted = bitmap;
                } else {
                    this.centerImage_Hilighted = null;
                }
            }
            break;
        }
        setButtonState(buttonState);
        canInvalidate();
    }

    public void setTitle(String string, ButtonState bs) {
        // Only the drawn image is cleared; if the current state still has a center image slot, the
        // setButtonState call below restores it and the title is then dropped in onDraw.
        centerImage = null;
        switch (bs) {
            case ButtonState_Normal: {
                this.title_Normal = string;
            }
            break;
            case ButtonState_Selected: {
                this.title_Selected = string;
            }
            break;
            case ButtonState_Hilighted: {
                this.title_Hilighted = string;
            }
            break;
        }
        setButtonState(buttonState);
        canInvalidate();
    }

    public void setTitle(int i_title, ButtonState bs) {
        // The id is kept and the string itself is resolved through ProHandle.gc_string before
        // being stored like a plain title.
        titleInt = i_title;
        setTitle(ProHandle.gc_string(i_title), bs);
    }

    public void setTitleColor(int color, ButtonState bs) {
        int c = ProHandle.gc_color(color);
        switch (bs) {
            case ButtonState_Normal: {
                this.titleColor_Normal = c;
            }
            break;
            case ButtonState_Selected: {
                this.titleColor_Selected = c;
            }
            break;
            case ButtonState_Hilighted: {
                this.titleColor_Hilighted = c;
            }
            break;
        }
        setButtonState(buttonState);
    }

    private void initAll() {
        // Makes the view background transparent so only what onDraw paints is visible.
        this.setBackgroundColor(ProHandle.gc_color(R.color.clear));
    }

    public Basic_Button(Context context) {
        super(context);

        initAll();
    }

    /**
     * Dimmed copies built in setBgImage and setCenterImage and used only by the Highlighted state.
     */
    Bitmap hilighted_bg_grayBitmap, selected_bg_grayBitmap;
    Bitmap hilighted_center_grayBitmap;

    /**
     * Returns null for a null input; otherwise draws the source into a new ARGB_8888 bitmap of the
     * same size through one combined color matrix. setRotate replaces the whole matrix, so
     * cMatrix2 ends up holding only the rotation about axis 2 by contrast degrees. Saturation is
     * then applied, and RGB is scaled by bright while alpha is kept at 1.
     */
    public static Bitmap getGrayBitmap(Bitmap bitmap, float contrast, float saturation, float bright) {
        if (bitmap == null) return null;
        Bitmap bmpReturn = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpReturn);
        Paint paint = new Paint();
        ColorMatrix cMatrix2 = new ColorMatrix();
        cMatrix2.setRotate(0, contrast);
        cMatrix2.setRotate(1, contrast);
        cMatrix2.setRotate(2, contrast);
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.setSaturation(saturation);
        ColorMatrix cMatrix1 = new ColorMatrix();
        float b = bright;
        cMatrix1.setScale(b, b, b, 1);

        ColorMatrix cMatrix3 = new ColorMatrix();
        // postConcat applies rotation, then saturation, then scaling; with bright 0.5 a gray pixel
        // of 200 in each channel comes out near 100 with its alpha unchanged.
        cMatrix3.postConcat(cMatrix2);
        cMatrix3.postConcat(cMatrix);
        cMatrix3.postConcat(cMatrix1);

        paint.reset();
        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix3));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bmpReturn;
    }

    private Boolean cusFontSize = false;

    public void setFontSize(float size) {
        // Once set, the automatic size in onDraw is no longer used for this button.
        cusFontSize = true;
        fontSize = size;
        canInvalidate();
    }

    Boolean fontBold = false;

    public void setFontBold(Boolean bold) {
        fontBold = bold;
        canInvalidate();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Painting order is background image, then background color over it, then center image,
        // then title; a hidden button paints nothing of its own.
        super.onDraw(canvas);
        if (hidden)
            return;
        // Example: a 200x60 button gets noneSpace 18 and, by default, fontSize 24.
        if (width > height) {
            noneSpace = height * 0.3f;
        } else {
            noneSpace = width * 0.3f;
        }
        if (!cusFontSize) {
            if (width > height) {
                fontSize = (float) height * 0.4f;
            } else {
                fontSize = (float) width * 0.4f;
            }
        }

        Boolean drawBg = true;
        // A disabled button with a disabled image shows that image instead of bgImage; without
        // one, the ordinary current background is drawn.
        if (unEnabled) {
            if (bgImage_UnEnabled != null) {
                drawBg = false;

                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = bgImage_UnEnabled.getWidth();
                srcRect.bottom = bgImage_UnEnabled.getHeight();

                rectF.left = 0;
                rectF.top = 0;
                rectF.right = width;
                rectF.bottom = height;
                canvas.drawBitmap(bgImage_UnEnabled, srcRect, rectF, paint);
            }
        }

        if (drawBg && bgImage != null) {

            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = bgImage.getWidth();
            srcRect.bottom = bgImage.getHeight();

            rectF.left = 0;
            rectF.top = 0;
            rectF.right = width;
            rectF.bottom = height;
            canvas.drawBitmap(bgImage, srcRect, rectF, paint);
        }

        // The fill covers the background image; the old paint color is restored because the same
        // paint is reused for the title.
        if (bgColor != 0) {
            int oldColor = paint.getColor();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bgColor);
            canvas.drawRect(0, 0, width, height, paint);
            paint.setColor(oldColor);
        }

        if (centerImage != null) {
            title = null;

            srcRect.left = 0;
            srcRect.top = 0;
            int bgWid, bgHei;
            srcRect.right = bgWid = centerImage.getWidth();
            srcRect.bottom = bgHei = centerImage.getHeight();

            float fitiWida, fitiHei;
            // Wide button: the image takes the inner height and its width follows the aspect
            // ratio, clamped to the inner width and centered. Example: 200x60 view, noneSpace 18,
            // 100x50 image gives width 48 and rect 76..124 by 18..42.
            if (width > height) {
                fitiWida = (height - noneSpace * 2) * bgWid / bgHei;
                if (fitiWida > width) {
                    fitiWida = (float) width - noneSpace * 2;
                }
                float fitWida = (width - fitiWida) / 2;
                rectF.left = fitWida;
                rectF.top = noneSpace;
                rectF.right = width - fitWida;
                rectF.bottom = height - noneSpace;
            } else {
                fitiHei = (width - noneSpace * 2) * bgHei / bgWid;
                if (fitiHei > height) {
                    fitiHei = (float) height - noneSpace * 2;
                }
                float fitHei = (height - fitiHei) / 2;
                rectF.left = noneSpace;
                rectF.top = fitHei;
                rectF.right = width - noneSpace;
                rectF.bottom = height - fitHei;
            }
            canvas.drawBitmap(centerImage, srcRect, rectF, paint);
        }

        if (title != null && draw_text) {
            paint.setTextSize(fontSize);
            paint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Half the gap between ascent and descent moves the baseline so glyphs sit centered;
            // ascent -20 and descent 5 give 7.5, so the baseline is at height/2 + 7.5.
            float distance = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;

            if (fontBold) {
                Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                paint.setTypeface(typeface);
            }
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (titleColor != 0) {
                paint.setColor(titleColor);
            }
            // The horizontal center is filled in only while title_x is still 0, so a value from
            // setTitleFrame or from an earlier draw is kept.
            if (title_x == 0) {
                title_x = width / 2;
            }
            title_y = height / 2 + distance;

            canvas.drawText(title, title_x, title_y, paint);
        }
    }

    float title_x = 0, title_y = 0;

    /**
     * Stores the center of the given box using integer halves, e.g. (0, 0, 101, 40) gives 50 and
     * 20.
     */
    public void setTitleFrame(int min_x, int min_y, int size_w, int size_h) {
        title_x = min_x + size_w / 2;
        title_y = min_y + size_h / 2;

        canInvalidate();
    }

    Boolean touchDown = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled buttons and any touch while ProHandle.seek_down is set are ignored, and the
        // event is passed on.
        if (unEnabled)
            return false;
        if (ProHandle.seek_down)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Unless can_continue is set, a press first claims the shared ProHandle.can_touch
                // flag by clearing it and resets ProHandle.limit_count; while the flag is false,
                // every Basic_Button refuses new presses.
                if (!can_continue) {
                    if (!ProHandle.can_touch) {
                        return false;
                    }
                    ProHandle.can_touch = false;
                    ProHandle.limit_count = 0;
                }
                touchDown = true;
                setButtonState(ButtonState.ButtonState_Hilighted);
                ProHandle.soundPoolUtil.play(1);
                canInvalidate();
                // Returning true keeps the following move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                canInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The listener fires only for an up that follows this button's own down, and only
                // after the state has been restored, so it sees Normal or Selected.
                if (touchDown) {
                    touchDown = false;
                    if (selecteMe) {
                        setButtonState(ButtonState.ButtonState_Selected);
                    } else {
                        setButtonState(ButtonState.ButtonState_Normal);
                    }
                    if (delegate != null)
                        delegate.btn_Touch(this);
                    canInvalidate();
                }
                canInvalidate();
                break;
            default:
                // Other actions, such as cancel, restore the state without notifying the delegate.
                if (touchDown) {
                    touchDown = false;
                    if (selecteMe) {
                        setButtonState(ButtonState.ButtonState_Selected);
                    } else {
                        setButtonState(ButtonState.ButtonState_Normal);
                    }
                    canInvalidate();
                }
                break;
        }
        return false;
    }

    public enum ButtonState {
        ButtonState_Normal, ButtonState_Selected, ButtonState_Hilighted, ButtonState_UnEnabled
    }

    ButtonState buttonState = ButtonState.ButtonState_Normal;

    /**
     * Normal only overwrites drawn fields whose slots are set, so unset slots keep the previous
     * values. Selected falls back to the Normal slots. Highlighted uses an explicit slot or a gray
     * copy, or else keeps the current value. UnEnabled changes nothing, because the disabled look
     * comes from the unEnabled flag in onDraw.
     */
    protected void setButtonState(ButtonState bs) {
        buttonState = bs;
        switch (bs) {
            case ButtonState_Normal:
                if (bgImage_Normal != null)
                    bgImage = bgImage_Normal;
                if (bgColor_Normal != 0)
                    bgColor = bgColor_Normal;
                if (centerImage_Normal != null)
                    centerImage = centerImage_Normal;
                if (title_Normal != null)
                    title = title_Normal;
                if (titleColor_Normal != 0)
                    titleColor = titleColor_Normal;
                break;
            case ButtonState_Selected:
                if (bgImage_Selected != null) {
                    bgImage = bgImage_Selected;
                } else {
                    bgImage = bgImage_Normal;
                }
                if (bgColor_Selected != 0) {
                    bgColor = bgColor_Selected;
                } else {
                    bgColor = bgColor_Normal;
                }
                if (centerImage_Selected != null) {
                    centerImage = centerImage_Selected;
                } else {
                    centerImage = centerImage_Normal;
                }
                if (title_Selected != null) {
                    title = title_Selected;
                } else {
                    title = title_Normal;
                }
                if (titleColor_Selected != 0) {
                    titleColor = titleColor_Selected;
                } else {
                    titleColor = titleColor_Normal;
                }
                break;
            case ButtonState_Hilighted:

                if (bgImage_Hilighted != null) {
                    bgImage = bgImage_Hilighted;
                } else if (bgImage_Normal != null) {
                    if (selecteMe && selected_bg_grayBitmap != null) {
                        bgImage = selected_bg_grayBitmap;
                    } else {
                        bgImage = hilighted_bg_grayBitmap;
                    }
                }
                if (bgColor_Hilighted != 0)
                    bgColor = bgColor_Hilighted;

                if (centerImage_Hilighted != null) {
                    centerImage = centerImage_Hilighted;
                } else if (centerImage_Normal != null) {
                    centerImage = hilighted_center_grayBitmap;
                }

                if (title_Hilighted != null)
                    title = title_Hilighted;
                if (titleColor_Hilighted != 0)
                    titleColor = titleColor_Hilighted;
                break;
            default:
                break;
        }
    }

    /**
     * Blocks touches and switches onDraw to the disabled image; buttonState itself is left
     * unchanged.
     */
    private Boolean unEnabled = false;

    public void setUnEnabled(Boolean mark) {
        unEnabled = mark;
        canInvalidate();
    }

    /**
     * Receives a callback after a completed press and release on the button.
     */
    public interface ButtonTap_Listener {
        void btn_Touch(Basic_Button btn);
    }

    public void setDelegate(ButtonTap_Listener li) {
        this.delegate = li;
    }
}
