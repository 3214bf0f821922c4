/*
 * Builds a horizontal channel strip: one mini bar per channel item, one group label under each
 * page of bars, and a Home_Nav_Obscure slider laid over the bars whose channel and page events are
 * relayed to the registered listener. Subviews are created on the UI thread after a hop through a
 * worker thread, and load_ok gates layout and every update until that build finishes. An
 * update_All_MiniBar call made earlier is remembered in need_update and replayed at the end of the
 * build. Bars are found by ids 0..n-1 and group labels by ids from n onward; dispatchDraw paints a
 * rounded background and gradient page dividers behind the children.
 */
package com.drameto.Home_Top_Content;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Home_Nav_Mini_Bar;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Home_Nav_Bar extends Basic_View {

    /**
     * Read when the view is constructed; the sizes of these two arrays fix how many bars and
     * labels the build creates.
     */
    ArrayList<ChannelItem> channelItemArray = ProHandle.getChItemArray();
    private int[] groupArray = ProParm.groupArray;


    /**
     * Width of one page of bars (bar width times onePageBarCount). It is also the width of each
     * group label and the spacing of the divider lines.
     */
    int onePage_w;
    /**
     * Left offset that centres MaxChCount bars when the width does not divide evenly.
     */
    int barPreX;
    private ArrayList<Home_Nav_Mini_Bar> scro_Sub = new ArrayList<>() ;

    /**
     * Set only at the end of the build runnable; until then layoutSubviews and every public update
     * return early.
     */
    boolean load_ok = false;

    //----------- 背景渐变 ----------
    private Home_Nav_Obscure obscure;

    /**
     * Alpha runs low, high, high, low at the stops below, so each divider line fades in at the top
     * and out at the bottom.
     */
    private int[] colorArray = {
            Color.parseColor("#11cccccc"),
            Color.parseColor("#BBcccccc"),
            Color.parseColor("#BBcccccc"),
            Color.parseColor("#11cccccc")
    };

    private float[] gradientScale = {
            0.01f,
            0.33f,
            0.66f,
            0.99f,
    };


    /**
     * Receives the overlay's channel and page events; each call is skipped while no listener is
     * set.
     */
    public interface Home_Nav_Bar_Listener {
        void changeToChannel(int i);
        void scro_To_Page(int page);
    }


    private Home_Nav_Bar_Listener home_Nav_Bar_Listener;


    public void setHome_Nav_Bar_Listener(Home_Nav_Bar_Listener home_Nav_Bar_Listener) {
        this.home_Nav_Bar_Listener = home_Nav_Bar_Listener;
    }


    public Home_Nav_Bar(Context context) {
        super(context);
        load_Subs();
    }



    /**
     * The worker thread only posts the build to the UI thread, because views must be added there;
     * the constructor therefore returns before any subview exists.
     */
    void load_Subs(){
        Activity activity = (Activity) getContext();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for(int i=0;i<channelItemArray.size();i++){
                    Home_Nav_Mini_Bar nav_Mini_Bar = new Home_Nav_Mini_Bar(context);
                    addView(nav_Mini_Bar);
                    // The id equals the channel's position, which layoutSubviews and
                    // update_All_MiniBar use with findViewById; updateHomeSeekBar looks the bar up
                    // by rawIndex instead.
                    nav_Mini_Bar.setId(i);
                    scro_Sub.add(nav_Mini_Bar);

                    nav_Mini_Bar.channelItem = channelItemArray.get(i);
                    // A channel whose name resolves to an empty string is shown as a blank bar.
                    if(ProHandle.gc_string(nav_Mini_Bar.channelItem.cn_channelName).equals("")){
                        nav_Mini_Bar.setBlank(true);
                    }
                }

                for(int i=0;i<groupArray.length;i++){
                    Basic_Label basic_label = new Basic_Label(context);
                    addView(basic_label);
                    // Label ids continue after the bar ids; for example, 16 bars and 2 groups give
                    // the labels ids 16 and 17.
                    basic_label.setId(scro_Sub.size() + i);
                    basic_label.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
                    basic_label.setText(ProHandle.gc_string(groupArray[i]));
                    basic_label.setFontSize(20);

                    // On the S1_1216 device, the second group label uses a smaller font.
                    if(DeviceItem.deviceType == KSEnum.DeviceType.DeviceType_S1_1216){
                        if(i==1){
                            basic_label.setFontSize(14.5f);
                        }
                    }

                    basic_label.setTextColor(R.color.white);
                }

                //实例化背景变化视图
                obscure = new Home_Nav_Obscure(context);
                // Added last, so the overlay is drawn above the bars and labels and gets first
                // chance at touches over them.
                addView(obscure);


                obscure.setNav_Obscure_Listener(new Home_Nav_Obscure.Nav_Obscure_Listener() {
                    @Override
                    public void changeToChannel(int i) {
                        if (home_Nav_Bar_Listener != null) {
                            home_Nav_Bar_Listener.changeToChannel(i);
                        }
                    }

                    @Override
                    public void scro_To_Page(int page) {
                        if (home_Nav_Bar_Listener != null) {
                            home_Nav_Bar_Listener.scro_To_Page(page);
                        }
                    }
                });

                // Layout is rerun here because any earlier layoutSubviews returned before load_ok
                // was set. A full update requested during loading is then applied.
                load_ok = true;
                layoutSubviews();
                if(need_update){
                    update_All_MiniBar();
                }

            }
        };

        Runnable runnable1 = new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(runnable);
            }
        };

        Thread thread = new Thread(runnable1);
        thread.start();
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        if(!load_ok){return;}

        // Example: width 1000, MaxChCount 16 and onePageBarCount 8 give widthBar 62, onePage_w 496
        // and barPreX (1000 - 992) / 2 = 4.
        int widthBar = width / ProParm.MaxChCount;
        onePage_w = widthBar * ProParm.onePageBarCount;

        int baseW = scro_Sub.size() % ProParm.onePageBarCount;  //基数
        int chapterCount = scro_Sub.size() / ProParm.onePageBarCount;   //部分

        barPreX = (width - widthBar * ProParm.MaxChCount ) / 2;

        org_y = 0;
        size_w = widthBar;
        // Bars take the top 80% of the height; the group labels fill the rest below them, one page
        // width each.
        size_h = height * 8 / 10;
        int barHeight = size_h;

        for(int i=0;i<scro_Sub.size();i++){
            Home_Nav_Mini_Bar bar = findViewById(i);
            org_x = barPreX + widthBar * i;
            bar.setFrame_2(org_x, org_y, size_w, size_h);
        }


        org_y = barHeight;
        size_w = onePage_w;
        size_h = height - org_y;

        for(int i=0;i<groupArray.length;i++){
            Basic_Label basic_label = findViewById(scro_Sub.size() + i);
            org_x = barPreX + onePage_w * i;
            basic_label.setFrame_2(org_x, org_y, size_w, size_h);
        }


        org_x= barPreX;
        org_y=0;
        // The overlay spans exactly the bars that exist, which can be fewer than MaxChCount, from
        // the same left offset.
        size_w= widthBar * scro_Sub.size();
        size_h= height;
        obscure.setFrame_2(org_x, org_y, size_w, size_h);

    }


    private Path coordinatePath = new Path();

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The background and dividers are drawn before super.dispatchDraw so the children paint
        // over them. The shader is cleared first so the background fill is solid.
        paint.reset();
        coordinatePath.reset();

        paint.setShader(null);
        //范围
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;

        //背景色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33cccccc"));
        canvas.drawRoundRect( start_X, start_Y, end_X, end_Y, 10f, 10f, paint);



        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);

        // Draws groupArray.length + 1 lines, one at each page boundary including both outer edges.
        // Two groups give lines at barPreX, barPreX + onePage_w and barPreX + 2 * onePage_w.
        for(int i=0; i<groupArray.length + 1; i++){
            org_x = barPreX + onePage_w * i;
            coordinatePath.moveTo( org_x, 0);
            coordinatePath.lineTo( org_x, height);
        }

        // A vertical shader over the full height applies the four stops along each line.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, height, colorArray, gradientScale, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath( coordinatePath, paint);

        super.dispatchDraw(canvas);
    }



    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem homeRouterItem){
        if(!load_ok){return;}
        // rawIndex must match a bar id, that is, a position in channelItemArray.
        Home_Nav_Mini_Bar bar = findViewById(channelItem.rawIndex);
        bar.update_MiniBar(homeRouterItem);
    }



    public void routTypeChange(){
        if(!load_ok){return;}
        update_All_MiniBar();
    }


    Boolean need_update = false;
    public void update_All_MiniBar(){
        // Set before the load_ok check, so a call made during loading is replayed by the build
        // runnable.
        need_update = true;
        if(!load_ok){ return; }

        for(int i=0;i< scro_Sub.size();i++){
            Home_Nav_Mini_Bar bar = findViewById(i);
            bar.update_MiniBar(ProHandle.curRouterItem);
        }
    }





    //------------- 背景渐变 --------------------

    public void topUpdateToThin(int fat_ItemIndex){
        // These three methods forward to the overlay and are dropped while loading, since the
        // overlay does not exist yet.
        if(!load_ok){return;}
        obscure.topUpdateToThin(fat_ItemIndex);
    }


    public void backHome(){
        if(!load_ok){return;}
        obscure.backHome();
    }


    public void update_HomePage(int cur_page){
        if(!load_ok){return;}
        obscure.update_HomePage(cur_page);
    }


}
