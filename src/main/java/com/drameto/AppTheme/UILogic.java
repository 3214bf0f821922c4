package com.drameto.AppTheme;

/**
 * Sizes shared across screens. The layouts write them (see each field); the start values suit a
 * 1920x1080 landscape screen, so dialogs and toasts shown before the first layout are usable.
 */
public class UILogic {

    /** 标准条高 / row height. App_Home_Controller: height/21 (1050 gives 50). */
    public static int longBarH = 50;

    /** 预览条高. App_Pro_Main: longBarH*4/9. */
    public static int previewH = 22;

    /** Full_Info_Bar key view thickness. App_Pro_Main: (int)(height*0.045). */
    public static int fullSubBarSize = 40;

    /** 面板间小间隔. App_Pro_Main: (int)(height*0.01). */
    public static int app_mini_space = 10;

    /** 文档弹窗. App_Pro_Main: doc_popH = height/2, doc_popW = doc_popH*2. */
    public static int doc_popH = 450;
    /**
     * Twice doc_popH, so the document dialog is 2:1. The start value 450 gives 900, under half of
     * a 1920 width.
     */
    public static int doc_popW = 900;

    /** 左列宽. Home_Bottom_Content: width/10. */
    public static int left_top_barW = 190;

    /** 左上条高. Home_Bottom_Content: (int)(home_left_topH_Ratio*height). */
    public static int left_top_barH = 225;

    /** Left top bar (Home/Default/MuteGroup) height as a fraction of the home height. */
    public static final float home_left_topH_Ratio = 0.25f;

    /** 提示框. Home_Bottom_Content: tip_popH = height/3, tip_popW = tip_popH*2. */
    public static int tip_popH = 300;
    /**
     * Twice tip_popH, the same 2:1 shape as the document dialog. The start value 300 gives 600, so
     * a tip shown before the first layout still fits a 1080 height.
     */
    public static int tip_popW = 600;

    /** 右侧单通道条宽. Home_Contain_Main: (width - left_top_barW - app_mini_space*2)/(onePageBarCount+1). */
    public static int right_single_barW = 170;

    /** 设置页按钮高. App_Setup_Controller: height/14. */
    public static int setupBtnH = 75;

    /** 设置页间隔. App_Setup_Controller: hSpace/2. */
    public static int setupSpace = 60;

    /** 预览模式字号 (normal sizes are 25-30). */
    public static final float preFont = 14f;
}
