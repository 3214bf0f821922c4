/*
 * Places a background strip and three electric bars side by side in equal thirds of the width. The
 * bars are public so the owner can update each one directly.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.Home_Dial_Board.Simple_Electric_Bar;
import com.drameto.mu_22_mid.R;

public class LJYZY_Electric_Content extends Basic_View {
    Basic_ImageView bg_lineImgV ;
    public Simple_Electric_Bar monitor_Electric ;
    public Simple_Electric_Bar fx_Electric ;
    public Simple_Electric_Bar master_Electric ;

    public LJYZY_Electric_Content(Context context) {
        super(context);
        addView(bg_lineImgV = new Basic_ImageView(context));
        bg_lineImgV.setImage(R.mipmap.electric_bg);
        addView(monitor_Electric = new Simple_Electric_Bar(context));
        addView(fx_Electric = new Simple_Electric_Bar(context));
        addView(master_Electric = new Simple_Electric_Bar(context));
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0 ;
        org_y = 0 ;
        size_w =  width ;
        // The strip keeps a 449:86 aspect ratio from the full width; width 449 gives height 86.
        size_h = size_w*86/449 ;
        bg_lineImgV.setFrame_2(org_x,org_y,size_w,size_h);
        size_w = width/3 ;
        // Each bar is full height and overlaps the strip. Integer division can leave a few pixels
        // unused at the right, for example one pixel at width 301.
        size_h = height ;
        monitor_Electric.setFrame_2(org_x,org_y,size_w,size_h);
        org_x += size_w ;
        fx_Electric.setFrame_2(org_x,org_y,size_w,size_h);
        org_x += size_w ;
        master_Electric.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
