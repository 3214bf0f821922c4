package com.drameto.MiniPart.App_MuteGroups;

import android.content.Context;

import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;

import java.util.ArrayList;

/**
 * 编组导航: one Group_Main_CheckBtn tile per mute group, side by side. Exactly one group is the
 * checked one; tapping a tile checks it and reports the group with the checked state it had
 * before the tap.
 */
public class Group_Nav_CheckBar extends Basic_View {

    /**
     * Listener for tile taps and for the initial report from setMuteGroupItemArray.
     */
    public interface Group_Nav_CheckBar_Listener {
        /**
         * checkOnMe is the group's state before the tap: true when the tapped tile was already
         * checked, false when the check moved to it.
         */
        void muteGroup_CheckAt(MuteGroupItem muteGroupItem, Boolean checkOnMe);
    }

    private Group_Nav_CheckBar_Listener delegate;

    public void setDelegate(Group_Nav_CheckBar_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * Held as given; the checkOnMe flags are written straight into these items.
     */
    private ArrayList<MuteGroupItem> muteGroupItemArray = new ArrayList<>();
    private ArrayList<Group_Main_CheckBtn> groupBtnArray = new ArrayList<>();

    public Group_Nav_CheckBar(Context context) {
        super(context);
    }

    /**
     * Builds the tiles and reports the group that is already checked (the first one when none
     * is), so the owner shows its members from the start. That report passes checkOnMe true, so
     * it sends nothing to the device.
     */
    public void setMuteGroupItemArray(ArrayList<MuteGroupItem> muteGroupItemArray) {
        this.muteGroupItemArray = muteGroupItemArray;
        // Old tiles are removed first so a repeated call does not stack a second row of tiles.
        for (Group_Main_CheckBtn btn : groupBtnArray) {
            btn.removeFromParent();
        }
        groupBtnArray.clear();

        MuteGroupItem checkItem = null;
        // Keeps the first checked group and clears any later ones, so at most one stays checked.
        for (int i = 0; i < muteGroupItemArray.size(); i++) {
            MuteGroupItem item = muteGroupItemArray.get(i);
            if (item.checkOnMe) {
                if (checkItem == null) {
                    checkItem = item;
                } else {
                    item.checkOnMe = false;
                }
            }
        }
        // An empty list leaves checkItem null, so no tile is built and nothing is reported.
        if (checkItem == null && muteGroupItemArray.size() > 0) {
            checkItem = muteGroupItemArray.get(0);
            checkItem.checkOnMe = true;
        }

        for (int i = 0; i < muteGroupItemArray.size(); i++) {
            Group_Main_CheckBtn btn = new Group_Main_CheckBtn(context);
            addView(btn);
            btn.setMuteGroupItem(muteGroupItemArray.get(i));
            // The tap handler takes the group from the tapped tile, so it does not depend on the
            // loop index.
            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    checkAt(((Group_Main_CheckBtn) button).muteGroupItem);
                }
            });
            groupBtnArray.add(btn);
        }
        // Lays out at once so the new tiles get frames without waiting for the next layout pass.
        layoutSubviews();

        if (checkItem != null && delegate != null) {
            delegate.muteGroup_CheckAt(checkItem, true);
        }
    }

    // 单选: only the tapped group stays checked
    private void checkAt(MuteGroupItem muteGroupItem) {
        // Read before the loop below overwrites the flag.
        Boolean checkOnMe = muteGroupItem.checkOnMe;
        for (int i = 0; i < groupBtnArray.size(); i++) {
            Group_Main_CheckBtn btn = groupBtnArray.get(i);
            // Compared by identity; every tile is redrawn, not only the two whose state changed.
            btn.muteGroupItem.checkOnMe = (btn.muteGroupItem == muteGroupItem);
            btn.update_checkOnMe();
        }
        if (delegate != null) {
            delegate.muteGroup_CheckAt(muteGroupItem, checkOnMe);
        }
    }

    /**
     * Redraws the mute button of that group's tile from its groupMuteOn.
     */
    public void update_Group_Nav_Mute(MuteGroupItem muteGroupItem) {
        for (int i = 0; i < groupBtnArray.size(); i++) {
            Group_Main_CheckBtn btn = groupBtnArray.get(i);
            // Matched by identity; a group that has no tile here is ignored.
            if (btn.muteGroupItem == muteGroupItem) {
                btn.update_groupMuteOn();
            }
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        int count = groupBtnArray.size();
        // Nothing to place before there are tiles and the view has a width.
        if (count == 0 || width == 0) {
            return;
        }
        // Group_Main_CheckBtn puts its mute button (longBarH high, 164:80) as far from the bottom
        // as from the sides, below the number and name rows (6/10 of the height), so a tile is at
        // most that button plus twice the height left over; e.g. height 154 and longBarH 51 give
        // 105 + 2 * (61 - 51) = 125. Tiles sit from the left, a fifth of a tile apart.
        int btn_w = UILogic.longBarH * 164 / 80;
        int max_w = Math.max(btn_w, btn_w + 2 * (height * 4 / 10 - UILogic.longBarH));
        // count tiles plus count - 1 gaps of a fifth of a tile fill count + (count - 1) / 5 tile
        // widths; e.g. width 1000 and 4 tiles give 1000 / 4.6 = 217.
        size_w = Math.min(max_w, (int) (width / (count + (count - 1) / 5.0)));
        spaceX = size_w / 5;
        size_h = height;
        org_y = 0;
        for (int i = 0; i < count; i++) {
            org_x = i * (size_w + spaceX);
            groupBtnArray.get(i).setFrame_2(org_x, org_y, size_w, size_h);
        }
    }
}
