/*
 * Builds the settings screen from a language switch, up to three menu columns chosen by device
 * type, a version line and a log toggle, and positions them on every layout pass. The column
 * listeners call back into this controller, which opens other screens, popups and confirm dialogs.
 * Every screen jump shares the canJump flag, which each jump clears and viewWillAppear sets again.
 * The system update path runs from a confirm dialog through a storage permission check and a file
 * picker to onActivityResult, which sends the chosen file through Tcp_Service. The language switch
 * and the log button both write their state through one SharedPreferences editor.
 */
package com.drameto.Menu_Setup;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Tcp_Service.Tcp_Service;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.LancherEntry.EntryController;
import com.drameto.MiniPart.App_MuteGroups.App_MuteGroups_Controller;
import com.drameto.MiniPart.App_UI_View.App_UI_Controller;
import com.drameto.MiniPart.App_Version_View.App_Version_Controller;
import com.drameto.MiniPart.AutoMix.AutoMix_Controller;
import com.drameto.MiniPart.ChangeHostAddrView.ChangeHostAddr_Controller;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Inhibit_Controller;
import com.drameto.MiniPart.Noise_Generator.Noise_GeneratorController;
import com.drameto.mu_22_mid.R;

import java.io.File;

public class App_Setup_Controller extends Basic_Controller implements Menu_Left_Setup.Menu_Left_Setup_Listener, Menu_Right_Setup.Menu_Right_Setup_Listener, Sleep_Setup_Pop.Sleep_Setup_Pop_Listener, Menu_Center_Setup.Menu_Center_Setup_Listener {

    Menu_Left_Setup left_setup;
    Menu_Center_Setup center_setup;
    Menu_Right_Setup right_setup;

    Basic_Label version_tv;

    //菜单列之间的水平间距
    int hSpace;

    public Switch_Bar languageBar;

    Basic_Button log_btn;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();


        hiddenNavBar(false);

        setTitle(R.string.home_104);

        // The language listener and the log button listener both capture this one editor, and each
        // calls apply after writing to it.
        SharedPreferences sp = this.getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();


        addView(languageBar = new Switch_Bar(context));
        languageBar.setDelegate(new Switch_Bar.Switch_Bar_Listener() {
            @Override
            public void switch_Block(Boolean onOff) {
                // The choice is stored and applied first because the delayed task below kills this
                // process.
                edit.putBoolean(ProHandle.InChineseKey,onOff);
                edit.apply();

                //延迟1.0秒,重启APP
                final Handler handler_pro = new Handler();
                // After one second the entry activity is started in a new, cleared task and the
                // current process is killed, so the app starts again from its entry screen with
                // the stored value already saved.
                handler_pro.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent restart_intent = new Intent(App_Setup_Controller.this.self, EntryController.class);
                        restart_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(restart_intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);

                    }

                }, 1000);

            }
        });


        addView(left_setup = new Menu_Left_Setup(context));
        left_setup.setLeft_setup_listener(this);

        // The two device types in the first case get only the left column, which leaves
        // center_setup and right_setup null; layout checks both for null before placing them.
        // Every other type gets all three columns, some of them hide the right one, and one type
        // also hides the language switch.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                break;
            default:
                addView(center_setup = new Menu_Center_Setup(context));
                addView(right_setup = new Menu_Right_Setup(context));
                right_setup.setRight_setup_listener(this);
                switch (DeviceItem.deviceType) {
                    case DeviceType_S1_1216:
                        languageBar.hidden(true);
                        right_setup.hidden(true);
                        break;
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                        right_setup.hidden(true);
                        break;
                    default:
                        break;
                }

                center_setup.setSetup_listener(this);
                break;

        }
        // The switch's initial state comes from ProHandle.inChinese.
        setInChinese(ProHandle.inChinese);


        addView(version_tv = new Basic_Label(context));
        version_tv.setFontSize(25.0f);
        version_tv.setFontBold(true);
        version_tv.setTextColor(R.color.white);

        // 获取package manager
        PackageManager pm = null;
        try {
            pm = getPackageManager();
            // 获取package信息
            PackageInfo pi = null;

            pi = pm.getPackageInfo(getPackageName(), 0);
            // 版本名
            String versionName = pi.versionName;
            // 版本号
            int versionCode = pi.versionCode;
            // The title is built piece by piece, and each device version is appended only when it
            // is non-empty, so the SetupItem version strings must not be null. The app version
            // gets the ① marker only when at least one device version follows it; an app version
            // plus only a core version, for example, reads ① then ③.
            String title = "";
            if (versionName != null && versionName.length() > 0) {
                if (SetupItem.host_version.length() > 0 || SetupItem.core_version.length() > 0 || SetupItem.ldr_version.length() > 0) {
                    title += "① App版本：" + versionName;
                } else {
                    title += "App版本：" + versionName;
                }
            }
            if (SetupItem.host_version.length() > 0) {
                title += "  ② 主机软件版本：" + SetupItem.host_version;
            }
            if (SetupItem.core_version.length() > 0) {
                title += "  ③ 内核版本：" + SetupItem.core_version;
            }
            if (SetupItem.ldr_version.length() > 0) {
                title += "  ④ ldr版本：" + SetupItem.ldr_version;
            }
            version_tv.setText(title);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        addView(log_btn = new Basic_Button(context));
        log_btn.setBgImage(R.mipmap.setup_log_off, Basic_Button.ButtonState.ButtonState_Normal);
        log_btn.setBgImage(R.mipmap.setup_log_on, Basic_Button.ButtonState.ButtonState_Selected);
        log_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button view) {
                // Each tap flips the selected state, stores it under show_log_info and shows or
                // hides ProHandle.float_view to match.
                view.setSelecteMe(!view.selecteMe);
                edit.putBoolean(ProHandle.show_log_info, view.selecteMe);
                edit.apply();

                ProHandle.float_view.hidden(!view.selecteMe);

            }
        });

        // The saved state is restored only when the key exists; otherwise the button keeps its
        // default state. This sets the button alone and leaves float_view's visibility unchanged.
        if (sp.contains(ProHandle.show_log_info)) {
            Boolean flag = sp.getBoolean(ProHandle.show_log_info, false);
            log_btn.setSelecteMe(flag);
        }

    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();


        // The language switch sits below the nav bar, offset by two fifths of spaceY, one sixth of
        // the width wide and one long bar high.
        int off_h = spaceY * 2 / 5;
        size_w = width / 6;
        org_x = spaceX;
        org_y = nav_bar.max_y + off_h;
        size_h = UILogic.longBarH;
        languageBar.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = width / 4;

        // Three columns, each a quarter of the width, share the room left after two side margins,
        // and that room is split into two gaps. With width 1200 and spaceX 30, for example,
        // columns are 300 wide and hSpace is (1200 - 900 - 60) / 2 = 120, so setupSpace becomes
        // 60; both UILogic values are written before the columns are framed.
        hSpace = (width - size_w * 3 - 2 * spaceX) / 2;
        UILogic.setupBtnH = height / 14;
        UILogic.setupSpace = hSpace / 2;


        org_x = spaceX;
        org_y = languageBar.max_y + off_h;
        // The columns fill the height from below the language switch down to a bottom margin of
        // spaceY.
        size_h = height - org_y - spaceY;


        //设置 left_setup 的高度
        int left_setup_h;
        // For these four types the left column takes half of that height, and every other type
        // gets all of it.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_S1_1216:
                left_setup_h = size_h / 2;
                break;
            default:
                left_setup_h = size_h;
                break;
        }

        left_setup.setFrame_2(org_x, org_y, size_w, left_setup_h);
        // dependY tracks the bottom of the last column framed, so the version line starts below it
        // even when that column is hidden.
        int dependY = left_setup.max_y;

        if (center_setup != null) {
            org_x += size_w + hSpace;
            center_setup.setFrame_2(org_x, org_y, size_w, size_h);
            dependY = center_setup.max_y;
        }
        if (right_setup != null) {
            org_x += size_w + hSpace;
            right_setup.setFrame_2(org_x, org_y, size_w, size_h);
            dependY = right_setup.max_y;
        }

        // The version label starts at x 30, takes six sevenths of the remaining width and fills
        // the height down to a 5 pixel bottom margin.
        org_x = 30;
        org_y = dependY + 5;
        size_h = height - org_y - 5;
        size_w = self.width - org_x;
        size_w = size_w * 6 / 7;
        version_tv.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH;
        size_w = size_h;
        // The log button is a square one long bar high, placed 30 pixels from the right edge on
        // the same row as the version label.
        org_x = self.width - org_x - size_w;
        log_btn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setInChinese(Boolean flag) {
        languageBar.setOnState(flag);
    }

    @Override
    public void autoMix() {
        // Only the first tap passes this check; later taps return until viewWillAppear sets
        // canJump again, which stops the same screen from being launched twice.
        if (!canJump) {
            return;
        }
        canJump = false;
        Intent mix_intent = new Intent();
        mix_intent.setClass(this, AutoMix_Controller.class);
        startActivity(mix_intent);
    }

    @Override
    public void mute_Groups() {
        if (!canJump) {
            return;
        }
        canJump = false;
        Intent mute_intent = new Intent();
        mute_intent.setClass(this, App_MuteGroups_Controller.class);
        startActivity(mute_intent);
    }

    @Override
    public void permission() {
    }

    @Override
    public void gernerator() {
        if (!canJump) {
            return;
        }
        canJump = false;
        Intent noise_intent = new Intent();
        noise_intent.setClass(this, Noise_GeneratorController.class);
        startActivity(noise_intent);
    }

    @Override
    public void sleep() {
        // The popup reports back to this controller through its delegate.
        Sleep_Setup_Pop sleep_pop = new Sleep_Setup_Pop(self.context);
        selfView.show_Dialog(sleep_pop, UILogic.tip_popW, UILogic.tip_popH);
        sleep_pop.setDelegate(this);
    }

    @Override
    public void download_firmware() {
    }

    @Override
    public void firmware_update() {
        Confirm_Operation confirm_pop = ProHandle.confirm();
        confirm_pop.setNoCancel(R.string.home_163);
        confirm_pop.setDetail(R.string.home_167);
        selfView.show_Dialog(confirm_pop, UILogic.tip_popW, UILogic.tip_popH);
        confirm_pop.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {

            }
        });

    }

    @Override
    public void afc_setup() {
        // No delegate is set here, because the popup handles its own slider events.
        Afc_Setup_Pop afc_setup_pop = new Afc_Setup_Pop(self.context);
        selfView.show_Dialog(afc_setup_pop, UILogic.tip_popW, UILogic.tip_popH);
    }

    @Override
    public void versionInfo() {
        if (!canJump) {
            return;
        }

        canJump = false;

        Intent pro_intent = new Intent();
        pro_intent.setClass(this, App_Version_Controller.class);
        startActivity(pro_intent);
    }

    @Override
    public void userInterface() {
        if (!canJump) {
            return;
        }
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, App_UI_Controller.class);
        startActivity(intent);
    }

    @Override
    public void changeConnecte() {
        if (!canJump) {
            return;
        }
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(this, ChangeHostAddr_Controller.class);
        startActivity(intent);
    }

    @Override
    public void howl_Inhibit() {
        if (!canJump) {
            return;
        }
        canJump = false;
        Intent noise_intent = new Intent();
        noise_intent.setClass(this, Howl_Inhibit_Controller.class);
        startActivity(noise_intent);
    }

    /**
     * The flag starts true so the first jump works; each jump clears it and viewWillAppear sets it
     * back when this screen returns.
     */
    Boolean canJump = true;

    @Override
    public void viewWillAppear() {
        super.viewWillAppear();
        canJump = true;
    }


    @Override
    public void update_System() {
        Confirm_Operation confirm_pop = ProHandle.confirm();
        confirm_pop.setTitle("更新系统");
        confirm_pop.setDetail("从安卓系统文件夹中找到后缀为.ssl的更新包，点击【确认】开始更新主机。");
        confirm_pop.setMore("软件升级过程中，请保持电源供应，严禁断电，直至更新完成！！");
        // This dialog is shown on ProHandle.main_view instead of selfView, and it is a quarter
        // taller than the other popups to fit the extra warning line.
        ProHandle.main_view.show_Dialog(confirm_pop, UILogic.tip_popW, UILogic.tip_popH * 5 / 4);
        confirm_pop.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void cancel() {

            }

            // Confirming requests read storage permission when it is missing, and the file picker
            // then opens from onRequestPermissionsResult; when permission is already granted, the
            // picker opens at once.
            @Override
            public void confirm() {

                // 检查权限
                if (ContextCompat.checkSelfPermission(App_Setup_Controller.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有权限，请求权限
                    ActivityCompat.requestPermissions(App_Setup_Controller.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
                } else {
                    // 已经有权限，直接打开文件选择器
                    openFilePicker();
                }
            }
        });

    }

    @Override
    public void update() {
    }

    @Override
    public void close() {
        // Dismisses whichever custom dialog selfView is currently showing, such as the sleep
        // popup.
        selfView.dismiss_CusDialog();
    }

    /**
     * These request codes route the permission result and the picker result back to the matching
     * callbacks below.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_FILE = 2;

    private void openFilePicker() {
        // 创建Intent来打开文件管理器
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Every file type is offered, so the picker does not filter for the update package
        // extension.
        intent.setType("*/*"); // 选择所有类型的文件

        // 启动文件选择器
        startActivityForResult(intent, REQUEST_FILE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission is requested; a denial is
        // just logged, so the user must start the update again.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予
                openFilePicker();
            } else {
                // 权限被拒绝
                Log.e("MainActivity", "读取外部存储权限被拒绝");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that come back OK with data are handled, so a cancelled pick does
        // nothing.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                // 获取选定文件的URI
                Uri fileUri = data.getData();
                // 将URI解析为文件路径
                String path = FileHelper.getPath(this, fileUri);
                // FileHelper turns the picked URI into a path, and the resulting File is passed
                // whole to Tcp_Service.send_Message; the log lines record its path, name and size.
                File file = new File(path);
                Tcp_Service.send_Message(file);
                Log.e("000", "文件地址：" + path);
                Log.e("000", "选到了：" + file.getName() + " 文件大小：" + file.length());

            }
        }

    }
}
