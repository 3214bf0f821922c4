/*
 * Shows a title and a grid of toggle buttons that assign channels to the noise generator. Buttons
 * are made in order for the entries of ProHandle's assign list, up to and including the first Main
 * channel, each with its list index as view id. A tap flips the button, writes the flag into its
 * channel, mirrors it onto a linked side channel when ProHandle allows it, and posts the change as
 * a noise packet. update_noise_assign redraws a button from its channel after a change made
 * elsewhere.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Noise_AssignContent extends Basic_View
{
    Basic_Label titleTv;
    /**
     * Read once when the view is built; the button ids index into this list.
     */
    ArrayList<ChannelItem> assignChItemArray = ProHandle.getAssignChItemArray();

    public Noise_AssignContent(final Context context)
    {
        super(context);

        titleTv = new Basic_Label(context);
        addView(titleTv);
        titleTv.setText(R.string.home_008);
        titleTv.setTextColor(R.color.white);
        titleTv.setFontSize(30);


        for (int i = 0;i < assignChItemArray.size();i++)
        {
            final ChannelItem channelItem = assignChItemArray.get(i);
            Basic_Button button = new Basic_Button(context);
            addView(button);

            // Hidden buttons are still created and laid out, so ids stay equal to list indexes.
            button.hidden(channelItem.noiseAssign_hidden);

            button.setId(i);

            button.setBgImage(R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.ButtonState_Normal);
            button.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.ButtonState_Selected);

            button.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            button.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);

            button.setTitle(channelItem.fixName, Basic_Button.ButtonState.ButtonState_Normal);


            // The listener looks the channel up again by the sender's id rather than using the
            // captured channelItem.
            button.setDelegate(new Basic_Button.ButtonTap_Listener()
            {
                @Override
                public void btn_Touch(Basic_Button sender)
                {
                    sender.setSelecteMe(!sender.selecteMe);

                    int channelItem_tag = sender.getId();
                    ChannelItem channelItem = assignChItemArray.get(channelItem_tag);

                    Boolean noiseAssign = sender.selecteMe;
                    channelItem.noiseAssign = noiseAssign;

                    // When the channel has a side partner, the partner takes the same flag. Its
                    // button is refreshed unless the partner is the Main channel.
                    if (ProHandle.canSaveSide(channelItem))
                    {
                        ChannelItem side_channel = ProHandle.getSide_ChannelItem(channelItem);
                        side_channel.noiseAssign = noiseAssign;

                        if (side_channel.channelType != KSEnum.ChannelType.ChannelType_Main)
                        {
                            // update_noise_assign matches by noiseAssignIndex, not by list
                            // position.
                            update_noise_assign(side_channel.noiseAssignIndex);
                        }
                    }

                    int isAssign = 0;
                    if (noiseAssign)isAssign = 1;
                    // Parameter 3 carries 1 for assigned and 0 for not, addressed by the channel's
                    // noiseAssignIndex; the controller's update_noise routes adjust type 3 to
                    // update_noise_assign.
                    KSSendData.postCom(channelItem,KSEnum.PacketType.Packet_Noise,KSEnum.SignalType.Signal_Main,channelItem.noiseAssignIndex,3,KSEnum.DataType.DataType_Int,isAssign);
                }
            });
            button.setSelecteMe(channelItem.noiseAssign);
            // The Main channel gets a fixed title instead of its fixName, and no buttons are made
            // after it.
            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main)
            {
                button.setTitle(R.string.home_052,Basic_Button.ButtonState.ButtonState_Normal);
                break;
            }
        }
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = UILogic.longBarH;

        titleTv.setFrame_2(org_x,org_y,size_w,size_h);

        int title_bottom = titleTv.max_y;
        int longBar_h = UILogic.longBarH;
        // Buttons sit eight to a row. With longBarH 98, each is 215 wide; on a width of 1920,
        // hSpace is (1920 - 1720) / 9 = 22 and vSpace is 24. Index 9 lands in column 1 of row 1,
        // at y = 24 + title bottom + 122.
        int button_w = longBar_h * 215/98;
        hSpace = (width - button_w * 8)/9;
        vSpace = longBar_h/4;

        for (int i = 0;i < assignChItemArray.size();i++)
        {
            Basic_Button button = (Basic_Button) findViewById(i);
            ChannelItem channelItem = assignChItemArray.get(i);

            org_x = hSpace + (button_w + hSpace) * (i % 8);
            org_y = vSpace + title_bottom + (longBar_h + vSpace) * (i / 8);
            size_w = button_w;
            size_h = longBar_h;
            button.setFrame_2(org_x,org_y,size_w,size_h);
            // Stops at the Main channel like the constructor, so findViewById only looks up
            // buttons that were created.
            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main)break;
        }
    }

    public void update_noise_assign(int index)
    {
        for (int i = 0;i < assignChItemArray.size();i++)
        {
            ChannelItem channelItem = assignChItemArray.get(i);
            if (channelItem.noiseAssignIndex == index)
            {
                Basic_Button button = (Basic_Button) findViewById(i);
                button.setSelecteMe(channelItem.noiseAssign);
                break;
            }
        }
    }

}
