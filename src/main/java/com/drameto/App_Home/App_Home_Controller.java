/*
 * Hosts the home screen: it picks one of three main views by DeviceItem.deviceType, lets the user
 * swap between them, and opens other screens. viewDidLoad gets the chosen view from a lazy factory
 * method, stores it in the shared ProHandle.update_main, attaches it to selfView and then starts
 * the TCP server. The mode callbacks swap the attached view and keep ProHandle.float_view above
 * it. Most jump methods run once until viewWillAppear resets canJump, and they record jumpType so
 * the next appearance either refreshes communication signs or reloads the main view.
 */
package com.drameto.App_Home;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.App_Data_Center.Main_Update_Controller;
import com.drameto.AppPro.BlueTooth.Find_Ble_Controller;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Tcp_Service.Tcp_Server;
import com.drameto.AppTheme.UILogic;
import com.drameto.Drameto_Demo.Demo.Demo_Home_Controller;
import com.drameto.Menu_Setup.App_Setup_Controller;
import com.drameto.MiniPart.App_MuteGroups.App_MuteGroups_Controller;
import com.drameto.MiniPart.App_Scene.Scene_Controller;
import com.drameto.MiniPart.Chan_Overview.Overview_Controller;
import com.drameto.MiniPart.ChangeHostAddrView.ChangeHostAddr_Controller;

import java.sql.Timestamp;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the delegate for all three main views, so their buttons call back into the jump and mode
 * methods below.
 */
public class App_Home_Controller extends Main_Update_Controller implements App_Simple_Mode.Home_Simple_Mode_Listener, App_Pro_Main.App_Pro_Main_Listener, App_LJYZY_Mode.App_LJYZY_Mode_Listener {

    /**
     * Starts at JumpType_Default, so the first viewWillAppear reloads the main view; only
     * JumpType_Comm changes that path.
     */
    KSEnum.JumpType jumpType = KSEnum.JumpType.JumpType_Default;
    App_Pro_Main home_professinal;
    App_Simple_Mode home_simple;
    App_LJYZY_Mode ljyzy_mode;

    /**
     * Set false by each guarded jump and true again in viewWillAppear, so a second tap before the
     * user returns does not launch a second activity.
     */
    Boolean canJump = true;

    /**
     * Millisecond times taken at the start and end of viewDidLoad and at the last layout that had
     * a main view.
     */
    long time_a, time_b, time_c;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        time_a = new Timestamp(System.currentTimeMillis()).getTime();
        // With no device type nothing is attached, KSSendData is not initialised and the TCP
        // server is not started; later code then sees a null update_main.
        if(DeviceItem.deviceType == null)  return;
        // RS6015 and RS6012 open in simple mode, LJYZY_20 opens in LJYZY mode, and any other type
        // opens in professional mode.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                ProHandle.update_main = home_simple();
                break;
            case DeviceType_LJYZY_20:
                ProHandle.update_main = ljyzy_mode();
                break;
            default:
                ProHandle.update_main = home_professinal();
                break;
        }
        selfView.addView(ProHandle.update_main);
        KSSendData.Init_SendRelate(this);
        // After 1000 ms, device types that open in simple or LJYZY mode build the professional
        // view in advance on the UI thread, so a later mode_professinal call reuses it. It is
        // built but not attached here. Other types already built it above.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {                     // preload the professional view
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                    case DeviceType_LJYZY_20:
                        // The TimerTask runs on the Timer's own thread, so the view is created on
                        // the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                home_professinal();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }, 1000);

        time_b = new Timestamp(System.currentTimeMillis()).getTime();
        Tcp_Server.start_Server();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back moves the whole task to the background instead of finishing this activity, so the
        // home screen and its views survive; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Log.e("000","888888 ======= ");
            this.moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Creates the view on first call, registers this controller as delegate and caches it; later
     * calls, including the preload, return the same instance.
     */
    App_Pro_Main home_professinal() {
        if(home_professinal == null) {
            home_professinal = new App_Pro_Main(this);
            home_professinal.setDelegate(this);
        }
        return home_professinal;
    }
    App_Simple_Mode home_simple() {
        if(home_simple == null) {
            home_simple = new App_Simple_Mode(this);
            home_simple.setDelegate(this);
        }
        return home_simple;
    }
    App_LJYZY_Mode ljyzy_mode() {
        if(ljyzy_mode == null) {
            ljyzy_mode = new App_LJYZY_Mode(this);
            ljyzy_mode.setDelegate(this);
        }
        return ljyzy_mode;
    }

    @Override
    public void viewWillAppear() {
        super.viewWillAppear();
        // Reaching this point means any launched screen has closed, so jumps are allowed again.
        canJump = true;
        // jumpType is not reset here, so it keeps its value until the next jump sets a new one.
        switch (jumpType) {
            case JumpType_Comm:
                App_Data_Center.update_commSigns();
                break;
            default:
                // update_main is still null when viewDidLoad returned early on a null device type.
                if(ProHandle.update_main == null)     return;
                ProHandle.update_main.reloadDisplay();
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if(ProHandle.update_main != null) {
            // The long bar height is one twenty-first of the height; for example, a height of 1050
            // gives 50.
            UILogic.longBarH = height/21;
            ProHandle.update_main.setFrame_2(org_x, org_y, size_w, size_h);
            time_c = new Timestamp(System.currentTimeMillis()).getTime();
        }
    }

    @Override
    public void jumpTo_Scene() {
        if(!canJump)    return;
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this,Scene_Controller.class);
        startActivity(intent);
        jumpType = KSEnum.JumpType.JumpType_Scene;
    }

    @Override
    public void jumpTo_Comm() {
        if(!canJump)    return;
        canJump = false;
        // Set before launching, so on return viewWillAppear refreshes the communication signs
        // rather than reloading the main view.
        jumpType = KSEnum.JumpType.JumpType_Comm;
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:   //切换IP地址
                Intent intent = new Intent();
                intent.setClass(this,ChangeHostAddr_Controller.class);
                startActivity(intent);
                break;
            default:
                switch (DeviceItem.transType) {
                    case TransType_Udp:      //wifi连接
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        break;
                    case TransType_Ble:     //扫描连接
                        startActivity(new Intent(App_Home_Controller.this, Find_Ble_Controller.class));
                        break;
                }
                break;
        }
    }

    @Override
    public void mode_professinal() {
        // The float view is detached first and added back after the new main view, so it stays
        // drawn on top.
        if(ProHandle.float_view != null)    ProHandle.float_view.removeFromParent();
        selfView.removeView(ProHandle.update_main);
        ProHandle.update_main = home_professinal();
        selfView.addView(ProHandle.update_main);
        if(ProHandle.float_view != null)    selfView.addView(ProHandle.float_view);

        // The newly attached view gets the current frame and a full refresh, because it may have
        // been built earlier and shown no live data.
        ProHandle.update_main.setFrame_2(org_x, org_y, size_w, size_h);
        ProHandle.update_main.update_all_Info();
    }

    @Override
    public void jumpTo_Setup() {
        if(!canJump)   return;
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, App_Setup_Controller.class);
        startActivity(intent);
        jumpType = KSEnum.JumpType.JumpType_Menu;
    }

    @Override
    public void muteGroup() {
        switch (DeviceItem.deviceType) {
            // LJYZY_20 and Default open the demo screen without the canJump guard and leave
            // jumpType unchanged.
            case DeviceType_LJYZY_20:
            case DeviceType_Default:

                startActivity(new Intent(this, Demo_Home_Controller.class));
                break;
            default: {
                if(!canJump)    return;
                canJump = false;
                Intent intent = new Intent();
                intent.setClass(this, App_MuteGroups_Controller.class);
                startActivity(intent);
                jumpType = KSEnum.JumpType.JumpType_MuteGroup;
                break;
            }
        }
    }

    @Override
    public void mode_simple() {
        if(ProHandle.float_view != null)    ProHandle.float_view.removeFromParent();
        selfView.removeView(ProHandle.update_main);
        // For any other device type update_main is not replaced, so the view just removed is added
        // back.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                ProHandle.update_main = home_simple();
                break;
            case DeviceType_LJYZY_20:
                ProHandle.update_main = ljyzy_mode();
                break;
        }
        selfView.addView(ProHandle.update_main);
        if(ProHandle.float_view != null)    selfView.addView(ProHandle.float_view);
        // An LJYZY_20 device gets its LJYZY view here, not the simple view.
        ProHandle.update_main.setFrame_2(org_x, org_y, size_w, size_h);
        ProHandle.update_main.update_all_Info();
    }

    @Override
    public void jumpTo_Overview() {
        if(!canJump)    return;
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this,Overview_Controller.class);
        startActivity(intent);
        jumpType = KSEnum.JumpType.JumpType_Overview;
    }

}
