package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * Centre column of the setup screen: the reset box (channels, buses), the clear box (mute, DCA,
 * solo) and the reset-all box, stacked top to bottom. Each action asks for confirmation and then
 * sends Packet_Btn_ResetClear; the device's echo is what resets the app's own state
 * (App_Data_Center.update_resetClear).
 */
public class Menu_Center_Setup extends Basic_View implements Menu_Reset_Setup.Menu_Reset_Setup_Listener, Menu_Clear_Setup.Menu_Clear_Setup_Listener, Menu_ResetAll_Setup.Menu_ResetAll_Setup_Listener {

    /**
     * The column handles every action itself, so the screen has nothing to answer yet.
     */
    public interface Menu_Center_Setup_Listener {
    }

    public void setSetup_listener(Menu_Center_Setup_Listener setup_listener) {
        this.setup_listener = setup_listener;
    }

    private Menu_Center_Setup_Listener setup_listener;

    /**
     * Index codes of Packet_Btn_ResetClear, as App_Data_Center.update_resetClear reads them.
     */
    static final int Reset_Channels = 0;
    static final int Reset_Buses = 1;
    static final int Reset_All = 2;
    static final int Clear_Mute = 3;
    static final int Clear_Solo = 4;
    static final int Clear_Dca = 5;

    Menu_Reset_Setup reset_setup;
    Menu_Clear_Setup clear_setup;
    Menu_ResetAll_Setup resetAll_setup;

    /**
     * Each box reports its action back to this column, which owns the confirm-and-send step.
     */
    public Menu_Center_Setup(Context context) {
        super(context);

        addView(reset_setup = new Menu_Reset_Setup(context));
        reset_setup.setReset_setup_listener(this);

        addView(clear_setup = new Menu_Clear_Setup(context));
        clear_setup.setClear_setup_listener(this);

        addView(resetAll_setup = new Menu_ResetAll_Setup(context));
        resetAll_setup.setResetAll_setup_listener(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Three boxes of equal height with one setupSpace between them. For example, height 800
        // and setupSpace 24 give boxes 250 high.
        space = UILogic.setupSpace;
        org_x = 0;
        size_w = width;
        size_h = (height - space * 2) / 3;

        org_y = 0;
        reset_setup.setFrame_2(org_x, org_y, size_w, size_h);

        // Each box is placed from the bottom edge of the one above, so the boxes stay stacked if
        // the height formula changes.
        org_y = reset_setup.max_y + space;
        clear_setup.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = clear_setup.max_y + space;
        resetAll_setup.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Sends the reset/clear code on the Main signal once the user confirms; cancelling sends
     * nothing.
     */
    void confirm_ResetClear(final int code) {
        Confirm_Operation confirm = ProHandle.confirm();
        // Every action shows the same confirmation text; only the code sent differs.
        confirm.setDetail(R.string.home_022);
        show_Dialog(confirm, UILogic.tip_popW, UILogic.tip_popH);
        confirm.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // The code goes as the value, and nothing local changes here. Until the echo
                // arrives, the app keeps showing the old state.
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Btn_ResetClear, KSEnum.SignalType.Signal_Main, 0, code, KSEnum.DataType.DataType_Int, 1);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void reset_channels() {
        confirm_ResetClear(Reset_Channels);
    }

    @Override
    public void reset_buses() {
        confirm_ResetClear(Reset_Buses);
    }

    @Override
    public void reset_mute() {
        confirm_ResetClear(Clear_Mute);
    }

    /**
     * The DCA clear sends code 5, not the next number after mute, because of the numbering above.
     */
    @Override
    public void reset_Dca() {
        confirm_ResetClear(Clear_Dca);
    }

    @Override
    public void reset_Solo() {
        confirm_ResetClear(Clear_Solo);
    }

    @Override
    public void resetAll() {
        // Reset-all sends code 2 and asks for the same single confirmation as the other actions.
        confirm_ResetClear(Reset_All);
    }
}
