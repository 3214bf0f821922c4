/*
 * Draws a narrow rounded bar with a dot that shows the send value of channelItem for the current
 * router item. The dot's height is set by that value and its colour by the device type, router
 * type and channel type. update_MiniBar reads ProHandle.curRouterItem, picks the dot colour, then
 * fetches the value through ProHandle.getFit_SeekValue; each setter asks for a redraw.
 * layoutSubviews derives the bar geometry from the view size and has to run before dispatchDraw.
 * dispatchDraw places the dot on a piecewise scale: +10 to -30 fills the top linearH, then -40,
 * -60 and -200 take shorter segments below it.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.mu_22_mid.R;

public class Home_Nav_Mini_Bar extends Basic_View {
    /**
     * Has to be set before update_MiniBar, because both the value lookup and most branches of the
     * colour switch read it.
     */
    public ChannelItem channelItem;
    RectF rectF = new RectF(0, 0, 0, 0);
    Boolean isBlank = false;
    /**
     * Colour resource id, not a colour; dispatchDraw resolves it through ProHandle.gc_color. It
     * stays at the border colour until the first colour update.
     */
    int colorId = R.color.seekBarBorderColor;
    int spaceY;
    /**
     * Pixel heights of the scale segments, filled in by layoutSubviews: linearH covers +10..-30,
     * twoLinearH each covers -30..-40 and -40..-60, and threeLinearH covers -60..-200.
     */
    float oneLinearH, twoLinearH, threeLinearH, linearH;
    float dotCenterY;
    int bar_w, dotSize, bar_Radius;
    private float currentValue;

    public void update_MiniBar(RouterItem routerItem) {
        // The argument is never read; the router always comes from ProHandle.curRouterItem, and
        // without one neither the colour nor the value changes.
        if (ProHandle.curRouterItem == null) {
            return;
        }
        update_MiniBar_DotColor();
        update_MiniBar_CurrentValue();
    }

    public void update_MiniBar_CurrentValue() {
        float sendValue = ProHandle.getFit_SeekValue(channelItem, ProHandle.curRouterItem);
        setCurrentValue(sendValue);
    }

    public void setBlank(Boolean blank) {
        isBlank = blank;
        canInvalidate();
    }

    private void setCurrentValue(float value) {
        currentValue = value;
        canInvalidate();
    }

    private void setDotColor(int colorId) {
        this.colorId = colorId;
        canInvalidate();
    }

    private void update_MiniBar_DotColor() {
        RouterItem routerItem = ProHandle.curRouterItem;
        // Router and channel combinations that no case matches leave colorId as it was. Examples
        // are AUX or MTRX routing on the RS6012/RS6015 branch, or AesOut/Monitor routing in the
        // default branch.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                switch (routerItem.routerType) {
                    case RoutType_Off:
                        setDotColor(R.color.RoutType_Off_Input);
                        break;
                    case RoutType_AesOut:
                    case RoutType_Monitor:
                        switch (channelItem.channelType) {
                            case ChannelType_AES:
                            case ChannelType_BLE:
                            case ChannelType_Mono:
                            case ChannelType_FX:
                                setDotColor(R.color.orange);
                                break;
                            default:
                                setDotColor(R.color.RoutType_Off_Input);
                                break;
                        }
                        break;
                    case RoutType_FX:
                        switch (channelItem.channelType) {
                            case ChannelType_BLE:
                            case ChannelType_Mono:
                            case ChannelType_AES:
                                setDotColor(R.color.green);
                                break;
                            default:
                                setDotColor(R.color.RoutType_Off_Input);
                                break;
                        }
                        break;
                }
                break;
            default:
                switch (routerItem.routerType) {
                    case RoutType_Off:
                        switch (channelItem.channelType) {
                            case ChannelType_AUX:
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:
                            case ChannelType_Main:
                                setDotColor(R.color.RoutType_Off_Output);
                                break;
                            default:
                                setDotColor(R.color.RoutType_Off_Input);
                                break;
                        }
                        break;
                    case RoutType_AUX:
                        switch (channelItem.channelType) {
                            case ChannelType_AES:
                            case ChannelType_Mono:
                            case ChannelType_FX:
                            case ChannelType_USB:
                                setDotColor(R.color.orange);
                                break;
                            case ChannelType_AUX:
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:
                            case ChannelType_Main:
                                setDotColor(R.color.green);
                                break;
                            default:
                                setDotColor(R.color.RoutType_Off_Input);
                                break;
                        }
                        break;
                    case RoutType_FX:
                        switch (channelItem.channelType) {
                            case ChannelType_AES:
                            case ChannelType_Mono:
                            case ChannelType_USB:
                                setDotColor(R.color.orange);
                                break;
                            case ChannelType_DCA:
                            case ChannelType_FX:
                                setDotColor(R.color.RoutType_Off_Input);
                                break;
                            default:
                                setDotColor(R.color.green);
                                break;
                        }
                        break;
                    case RoutType_MTRX:
                        switch (channelItem.channelType) {
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:
                                setDotColor(R.color.green);
                                break;
                            case ChannelType_AUX:
                            case ChannelType_Main:
                                setDotColor(R.color.yellow);
                                break;
                            default:
                                setDotColor(R.color.RoutType_Off_Input);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    public Home_Nav_Mini_Bar(Context context) {
        super(context);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Integer division: a width of 30 gives bar_w 10, so the background fills the middle 10 px
        // and the 15 px dot (dotSize = 1.5 × bar_w) overhangs it on both sides.
        int bar_w = width / 3;
        this.bar_w = bar_w;
        spaceY = height / 10;
        dotSize = (int) (bar_w * 1.5);
        bar_Radius = bar_w / 2;
        // The segments add up to 0.822 × (1 + 2 × 0.0775 + 0.0575) ≈ 99.7% of the inner height. A
        // value of -200 therefore sits just above the inner bottom, which is used for values below
        // -200. Example: height 200 gives spaceY 20, linearH 131.52, oneLinearH 32.88 and
        // twoLinearH 10.19.
        linearH = (float) ((height - spaceY * 2) * 0.822);
        oneLinearH = linearH / 4;
        twoLinearH = (float) (oneLinearH * 0.31);
        threeLinearH = (float) (oneLinearH * 0.23);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hidden) {
            return;
        }
        //绘制BackGround
        rectF.left = bar_w;
        rectF.top = spaceY;
        rectF.right = width - bar_w;
        rectF.bottom = height - spaceY;
        paint.setColor(ProHandle.gc_color(R.color.navMiniBarColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, bar_Radius, bar_Radius, paint);
        // In blank mode only the background is drawn and the dot is skipped.
        if (isBlank) {
            return;
        }
        float dotTop;
        // Every branch measures from the top of the inner area. Traced with the numbers above, a
        // value of 0 gives 10 × 32.88 / 10 = 32.88, and -35 gives 131.52 + 5 × 10.19 / 10 =
        // 136.62. Each band ends where the next begins, so the dot moves without jumps.
        if (currentValue >= -30) {
            if (currentValue >= 10) {
                dotTop = 0;
            } else {
                dotTop = ((10 - currentValue) * oneLinearH / 10);
            }
        } else {
            if (currentValue >= -40) {
                dotTop = linearH + (-30 - currentValue) * twoLinearH / 10;
            } else if (currentValue >= -60) {
                dotTop = linearH + twoLinearH + ((-40 - currentValue) * twoLinearH / 20);
            } else {
                if (currentValue > -200) {
                    dotTop = linearH + twoLinearH * 2 + (-60 - currentValue) * threeLinearH / 140;
                } else {
                    dotTop = height - spaceY * 2;
                }
            }
        }
        // Adding spaceY keeps the dot centre between spaceY and height - spaceY, the same vertical
        // span as the background.
        dotCenterY = dotTop + spaceY;
        paint.setColor(ProHandle.gc_color(colorId));
        canvas.drawCircle(width / 2, dotCenterY, dotSize / 2, paint);
    }
}
