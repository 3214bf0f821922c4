/*
 * Builds the noise generator page from a state bar, a type selector, a seek panel and a channel
 * assign grid, lays them out, and routes update notices to them. update_noise picks the panel by
 * adjust type: 0 for state, 1 for type, 2 for the seek value and 3 for channel assignment.
 * reload_All_Show refreshes only state and type.
 */
package com.drameto.MiniPart.Noise_Generator;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Noise_GeneratorController extends Update_Center_Controller
{
    Noise_StateBar noise_State;
    NoiseType_Check noiseType_check;
    Seek_Content seek_content;
    Noise_AssignContent noise_Assign;

    @Override
    protected void viewDidLoad()
    {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_089);
        noise_State = new Noise_StateBar(context);
        addView(noise_State);

        noiseType_check = new NoiseType_Check(context);
        addView(noiseType_check);

        seek_content = new Seek_Content(context);
        addView(seek_content);

        noise_Assign = new Noise_AssignContent(context);
        addView(noise_Assign);

    }

    @Override
    public void viewWillLayoutSubviews()
    {
        super.viewWillLayoutSubviews();

        org_x = spaceX;
        org_y = nav_bar.max_y + spaceY;
        size_w = width - 2 * spaceX;
        size_h = UILogic.longBarH;
        noise_State.setFrame_2(org_x,org_y,size_w,size_h);

        // The local height shadows the field. The space below the state bar, minus three gaps, is
        // split into two rows: with a controller height of 1200, a state bar ending at 200 and
        // spaceY 20, each row is (1200 - 200 - 60) / 2 = 470.
        int height = ((this.height - noise_State.max_y) - 3 * spaceY)/2;

        org_y = noise_State.max_y + spaceY;
        size_w = (width - spaceX * 3)/2;
        size_h = height;
        noiseType_check.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = noiseType_check.max_x + spaceX;
        // The seek panel shares the top row with the type selector but is only two thirds as tall.
        size_h = height * 2/3;
        seek_content.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = spaceX;
        org_y = noiseType_check.max_y + spaceY;
        size_w = width - spaceX * 2;
        size_h = height;
        noise_Assign.setFrame_2(org_x,org_y,size_w,size_h);


    }

    public void update_noise_State()
    {
        noise_State.update_noise_State();
    }

    public void update_NoiseType()
    {
        noiseType_check.update_NoiseType();
    }

    public void update_noise_seek(int seek_value)
    {
        seek_content.update_noise_seek(seek_value);
    }

    public void update_noise_assign(int index)
    {
        noise_Assign.update_noise_assign(index);
    }

    @Override
    public void update_noise(ChannelItem channel, int adjustType, int value)
    {
        if (adjustType == 0)
        {
            update_noise_State();
        }
        else if (adjustType == 1)
        {
            update_NoiseType();
        }

        if (adjustType == 2)
        {
            update_noise_seek(value);
        }
        else if (adjustType == 3)
        {
            // For an assignment change, value is the noiseAssignIndex of the button to redraw.
            // When the channel has a side partner and is not Main, the partner's button is
            // refreshed first.
            if (ProHandle.canSaveSide(channel))
            {
                ChannelItem side_channel = ProHandle.getSide_ChannelItem(channel);

                if (channel.channelType != KSEnum.ChannelType.ChannelType_Main)
                {
                    update_noise_assign(side_channel.noiseAssignIndex);
                }
            }
            update_noise_assign(value);
        }
    }

    @Override
    public void reload_All_Show()
    {
        // Nothing is refreshed unless ProHandle.update_bottom is set, and the seek and assignment
        // panels are not redrawn here.
        if (!ProHandle.update_bottom)return;
        update_noise_State();
        update_NoiseType();
    }
}
