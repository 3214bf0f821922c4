/*
 * Builds a channel overview made of preview blocks, one for each navigation type listed in
 * sub_nav_types. A route and assign block is added as well, depending on the device type and
 * channel type. Each navigation block reports taps through this class's tap_to_Nav, which forwards
 * them to sub_Delegate. sub_nav_types must be filled before showSubView runs, because the loop
 * reads it without a null check. Blocks not created stay null, and the layout skips them.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.PreView.Basic_PreView_Block;
import com.drameto.AppTheme.PreView.PreView_Block_Comp;
import com.drameto.AppTheme.PreView.PreView_Block_Config;
import com.drameto.AppTheme.PreView.PreView_Block_Effect;
import com.drameto.AppTheme.PreView.PreView_Block_Gate;
import com.drameto.AppTheme.PreView.PreView_Block_Geq;
import com.drameto.AppTheme.PreView.PreView_Block_PEQ;
import com.drameto.AppTheme.PreView.PreView_Block_RouteAssign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;

import java.util.ArrayList;

public class Center_Sub_Basic_PreView extends Center_Sub_Basic_View implements Basic_PreView_Block.Basic_PreView_Block_Listener {
    protected PreView_Block_Config block_Config;
    protected PreView_Block_RouteAssign block_RouteAssign;
    protected PreView_Block_PEQ block_PEQ;
    protected PreView_Block_Gate block_Gate;
    protected PreView_Block_Comp block_Comp;
    protected PreView_Block_Geq block_Geq;
    protected PreView_Block_Effect block_Effect;

    /**
     * Read once in showSubView; changes made later do not add or remove blocks.
     */
    public ArrayList<Center_Sub_Nav_Bar.Sub_Nav_Type> sub_nav_types;

    public Center_Sub_Basic_PreView(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        // Each listed type creates its block and sets its channel type. Each one also registers
        // this view as its delegate, so taps come back through tap_to_Nav. A type listed twice
        // replaces the field but leaves the earlier block added. Types with no case add nothing.
        for (int i = 0; i < sub_nav_types.size(); i++) {
            Center_Sub_Nav_Bar.Sub_Nav_Type sub_nav_type = sub_nav_types.get(i);
            switch (sub_nav_type) {
                case Sub_Nav_Type_Config: {
                    block_Config = new PreView_Block_Config(context);
                    block_Config.setChannelType(channelType);
                    addView(block_Config);

                    block_Config.setPre_delegate(this);
                }
                break;
                case Sub_Nav_Type_Peq: {
                    block_PEQ = new PreView_Block_PEQ(context);
                    addView(block_PEQ);

                    block_PEQ.setChannelType(channelType);
                    block_PEQ.setPre_delegate(this);
                }
                break;
                case Sub_Nav_Type_Gate: {
                    block_Gate = new PreView_Block_Gate(context);
                    addView(block_Gate);

                    block_Gate.setChannelType(channelType);
                    block_Gate.setPre_delegate(this);
                }
                break;
                case Sub_Nav_Type_Comp: {
                    block_Comp = new PreView_Block_Comp(context);
                    addView(block_Comp);

                    block_Comp.setChannelType(channelType);
                    block_Comp.setPre_delegate(this);
                }
                break;
                case Sub_Nav_Type_Geq: {
                    block_Geq = new PreView_Block_Geq(context);
                    addView(block_Geq);

                    block_Geq.setChannelType(channelType);
                    block_Geq.setPre_delegate(this);
                }
                break;
                case Sub_Nav_Type_Effect: {
                    block_Effect = new PreView_Block_Effect(context);
                    addView(block_Effect);

                    block_Effect.setChannelType(channelType);
                    block_Effect.setPre_delegate(this);
                }
            }
        }

        // The route block has no delegate set, so it never calls tap_to_Nav from here.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18: {

                block_RouteAssign = new PreView_Block_RouteAssign(context);
                addView(block_RouteAssign);

                block_RouteAssign.setChannelType(channelType);

            }
            break;
            case DeviceType_S1_1216: {
                // On this device, Main and AUX channels get no route block; every other channel
                // type does.
                switch (channelType) {
                    case ChannelType_Main:
                    case ChannelType_AUX:
                        break;
                    default: {
                        block_RouteAssign = new PreView_Block_RouteAssign(context);
                        addView(block_RouteAssign);

                        block_RouteAssign.setChannelType(channelType);
                    }
                    break;
                }
            }
            break;
            // These device types never get a route block.
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                break;
            default:
                //增加 Route&Assign
                block_RouteAssign = new PreView_Block_RouteAssign(context);
                addView(block_RouteAssign);

                block_RouteAssign.setChannelType(channelType);
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The blocks use four fifths of the height in two rows, plus a grid of fifths of the
        // width. Example: width 1000 and height 500 give block_H 200 and block_W 200. Blocks are
        // then 400 wide, and the grid is centred vertically at org_y (500 − 400) / 2 = 50.
        int block_H = (height) * 4 / 5 / 2;
        int block_W = width / 5;

        org_x = 0;
        size_w = block_W * 2;
        size_h = block_H;

        org_y = (height - size_h * 2) / 2;
        int blockY0 = org_y;

        // There is no load_ok check; the null checks guard each block instead.
        if (block_Config != null)
            block_Config.setFrame_2(org_x, org_y, size_w, size_h);

        // PEQ takes the top-right slot. In the example that is (400, 50).
        if (block_PEQ != null) {
            org_x = size_w;

            block_PEQ.setFrame_2(org_x, org_y, size_w, size_h);
        }

        org_x = 0;
        org_y += size_h;

        // Gate and Geq share the bottom-left slot, (0, 250) in the example, and Comp and Effect
        // share the bottom-right slot (400, 250).
        if (block_Gate != null)
            block_Gate.setFrame_2(org_x, org_y, size_w, size_h);

        if (block_Geq != null)
            block_Geq.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = size_w;

        if (block_Comp != null)
            block_Comp.setFrame_2(org_x, org_y, size_w, size_h);

        if (block_Effect != null)
            block_Effect.setFrame_2(org_x, org_y, size_w, size_h);

        // The route block takes the last fifth of the width, spanning both rows. In the example it
        // is (800, 50, 200, 400).
        if (block_RouteAssign != null) {
            org_x = size_w * 2;
            org_y = blockY0;
            size_w = block_W;
            size_h *= 2;

            block_RouteAssign.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    public void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type sub_nav_type) {
        if (sub_Delegate != null)
            sub_Delegate.tap_to_Nav(sub_nav_type);
    }
}
