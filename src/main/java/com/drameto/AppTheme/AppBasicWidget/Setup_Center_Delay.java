/*
 * Shows one delay value three ways, as a time in milliseconds, a distance in metres and a distance
 * in feet, each on its own label-and-value row. The constructor builds the three rows and hides
 * both distance rows on the TF10, TF12 and MG12 device types. layoutSubviews stacks the rows, and
 * setTime formats one input into all three rows at once.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.mu_22_mid.R;

public class Setup_Center_Delay extends Basic_View {
    Setup_Center_Delay_MiniBar time_bar;
    Setup_Center_Delay_MiniBar distance_m_bar;
    Setup_Center_Delay_MiniBar distance_ft_bar;

    public Boolean forPreview = false;

    public Setup_Center_Delay(Context context) {
        super(context);
        addView(time_bar = new Setup_Center_Delay_MiniBar(context));
        time_bar.setTitle(R.string.home_015);

        addView(distance_m_bar = new Setup_Center_Delay_MiniBar(context));
        distance_m_bar.setTitle(R.string.home_116);

        addView(distance_ft_bar = new Setup_Center_Delay_MiniBar(context));
        distance_ft_bar.setTitle(R.string.home_106);

        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                distance_m_bar.hidden(true);
                distance_ft_bar.hidden(true);
                break;
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // Each row gets an equal third of the height and is inset by space on both sides. The
        // hidden distance rows are still framed, so the time row keeps only the top third.
        int unitH = height/3;
        org_x = space;
        org_y = 0;
        size_w = width - space*2;
        size_h = unitH;
        time_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = time_bar.max_y;
        distance_m_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = distance_m_bar.max_y;
        distance_ft_bar.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void setTime(float time){
        // String.format uses the default locale, so the decimal separator follows the device
        // language.
        String info = String.format("%.1fms",time);
        time_bar.setChangeInfo(info);

        // The metre figure is time multiplied by 0.34. For example, 10 ms becomes 3.4 and is shown
        // as "3.4m".
        info = String.format("%.1fm",time*0.34);
        distance_m_bar.setChangeInfo(info);

        // The feet figure divides the metre value by 0.3048, the number of metres in a foot.
        // Continuing the example, 3.4 / 0.3048 ≈ 11.155, which is shown as "11.2ft".
        info = String.format("%.1fft",time*0.34/0.3048);
        distance_ft_bar.setChangeInfo(info);
    }

    public void setForPreview(Boolean aForPreview) {
        forPreview = aForPreview;
        time_bar.setForPreview(forPreview);
        distance_m_bar.setForPreview(forPreview);
        distance_ft_bar.setForPreview(forPreview);
    }
}
