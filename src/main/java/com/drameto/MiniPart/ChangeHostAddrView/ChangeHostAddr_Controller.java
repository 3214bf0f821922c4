package com.drameto.MiniPart.ChangeHostAddrView;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * 切换IP地址: shows the mixer address in use and takes a new one. The address is saved where
 * ProHandle.setupInit reads it (AppSendAddrKey / SendAddr), and the UDP sender is told to rebuild
 * its socket, so the next packet goes to the new address. An empty entry saves "" and goes back
 * to the model's default address (SetupItem.SendAddr_reset).
 */
public class ChangeHostAddr_Controller extends Update_Center_Controller {

    /**
     * Same file and key as the reader in ProHandle.setupInit.
     */
    static final String SendAddrFile = "AppSendAddrKey";
    /**
     * Changing either constant without changing the reader would make the saved address unread on
     * the next start.
     */
    static final String SendAddrKey = "SendAddr";

    Basic_Label cur_tip;
    Basic_Label cur_addr;
    Basic_Label new_tip;
    Basic_EditText inputTF;
    Basic_Button confirmBtn;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_131);

        addView(cur_tip = new Basic_Label(context));
        cur_tip.setText(R.string.host_addr_cur);
        cur_tip.setTextColor(R.color.white);
        cur_tip.setFontSize(30);
        cur_tip.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        addView(cur_addr = new Basic_Label(context));
        cur_addr.setTextColor(R.color.white);
        cur_addr.setFontBold(true);
        cur_addr.setFontSize(35);
        cur_addr.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        addView(new_tip = new Basic_Label(context));
        new_tip.setText(R.string.host_addr_new);
        new_tip.setTextColor(R.color.white);
        new_tip.setFontSize(30);
        new_tip.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        addView(inputTF = new Basic_EditText(context));
        inputTF.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The hint is the default address, which an empty entry stands for.
        inputTF.setHint(SetupItem.SendAddr_reset);
        inputTF.setHintTextColor(ProHandle.gc_color(R.color.darkslateblue));

        addView(confirmBtn = new Basic_Button(context));
        confirmBtn.setTitle(R.string.home_053, Basic_Button.ButtonState.ButtonState_Normal);
        confirmBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        confirmBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirmBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        confirmBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirmBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                // Trimmed, so an entry of only spaces counts as empty and resets to the default.
                saveAddr(inputTF.getText().toString().trim());
            }
        });

        // Shows the address in use when the page opens.
        cur_addr.setText(SetupItem.SendAddr);
    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();

        // One centred column half the screen wide, rows of one bar height.
        size_w = width / 2;
        size_h = UILogic.longBarH;
        org_x = (width - size_w) / 2;

        org_y = nav_bar.max_y + spaceY;
        cur_tip.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = cur_tip.max_y;
        cur_addr.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = cur_addr.max_y + spaceY / 2;
        new_tip.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = new_tip.max_y;
        // The entry field is one and a half bar heights high.
        inputTF.setFrame0(org_x, org_y, size_w, size_h * 3 / 2);

        // The confirm button keeps the 215:98 ratio of its artwork, centred under the field.
        org_y = inputTF.max_y + spaceY;
        // e.g. longBarH 60 gives a button 60 * 215 / 98 = 131 wide.
        size_w = size_h * 215 / 98;
        org_x = (width - size_w) / 2;
        confirmBtn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Saves the entry and switches the sender to it. A non-empty entry must be an IPv4 address;
     * otherwise a tip is shown and nothing changes.
     */
    void saveAddr(String addr) {
        // Empty skips the check, as it means the default; an invalid entry stays in the field for
        // correction.
        if (addr.length() > 0 && !Patterns.IP_ADDRESS.matcher(addr).matches()) {
            GC_Toast toast = ProHandle.toast();
            toast.setDetail(R.string.host_addr_invalid);
            ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH * 2 / 3, 2);
            return;
        }

        SharedPreferences sp = getSharedPreferences(SendAddrFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(SendAddrKey, addr);
        // apply writes to disk in the background; the in-memory address below changes at once.
        edit.apply();

        // Same rule as the reader in setupInit: empty means the model's default.
        SetupItem.SendAddr = addr.length() > 0 ? addr : SetupItem.SendAddr_reset;
        // KSUdpNet closes its socket and resolves the new address on the next send.
        SetupItem.serverChange = true;

        // Shows the address actually used, so after an empty entry the default appears.
        cur_addr.setText(SetupItem.SendAddr);
        // Clearing the field brings the default-address hint back.
        inputTF.setText("");

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; the keyboard is then left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputTF.getWindowToken(), 0);
        }
    }
}
