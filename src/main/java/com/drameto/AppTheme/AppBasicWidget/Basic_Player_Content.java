/*
 * A USB music player panel with a title, a scrolling list of tracks and folders, a progress bar
 * and a control bar. The static save_* methods turn device replies into state on a ChannelItem:
 * the track list, times, loop mode, current track and pause flag. The instance update_* methods
 * then push that stored state into the child views, so a save_ call is expected before its
 * matching update_. Tapping a row either asks for a folder listing or checks that track and sends
 * a play command. musicItem and musicCell hold the checked entry and its cell, and both list taps
 * and update_Usb_Play use them.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.MusicItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

/**
 * Registered as the control bar's delegate, so the bar's play action arrives in play_Touch.
 */
public class Basic_Player_Content extends Basic_View implements Player_Control_Bar.Player_Control_Bar_Listener {
    /**
     * Backing data for the list view. It holds the same MusicItem objects as
     * ChannelItem.musicArray, so changing a musicCheck flag here also changes the stored item.
     */
    ArrayList<MusicItem> musicList = new ArrayList<>();
    KSListView listView;
    Player_Control_Bar control_bar;
    Music_Progress_Bar progress_bar;
    Basic_Label title_TV;

    public Basic_Player_Content(Context context) {
        super(context);
        setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg));
        {
            addView(title_TV = new Basic_Label(context));
            {
                title_TV.setText(R.string.home_097);
                title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
                title_TV.setTextColor(R.color.white);
                title_TV.setFontSize(30);
                title_TV.setFontBold(true);
            }
        }
        {
            addView(listView = new KSListView(context));
        }
        {
            addView(progress_bar = new Music_Progress_Bar(context));
        }
        {
            addView(control_bar = new Player_Control_Bar(context));
        }

        Basic_Player_Content self = this;
        // The delegate reads musicList on demand, so listView.reloadData must follow any change to
        // the list.
        listView.setDelegate(new KSListView.KSListView_Listener() {
            @Override
            public int listSubCount(KSListView v) {
                return musicList.size();
            }

            @Override
            public KSListCell cusListCell(KSListView v, int pos) {
                MusicItem item = musicList.get(pos);
                KSMusicCell cell = new KSMusicCell(context);
                {
                    // A cell built for the checked item becomes musicCell, so a later selection
                    // change can redraw it as unchecked.
                    if (item.musicCheck) {
                        musicCell = cell;
                    }
                    cell.setMusicItem(item);
                }
                return cell;
            }

            @Override
            public int listCellH(KSListView v) {
                return UILogic.longBarH;
            }

            @Override
            public void cellTouch(KSListCell _cell, int pos) {
                MusicItem item = musicList.get(pos);
                // Compared by reference, so tapping the row that is already playing does nothing.
                if (item == musicItem) {
                    return;
                } else if (item.is_Dir) {
                    // A "../" entry always requests the root "/" rather than the parent folder.
                    // dir_name is recorded because play commands on the TF10/TF12/MG12 group send
                    // it.
                    if (item.musicName.contains("../")) {
                        //返回上级目录
                        KSShareSend.usb_Music_List("/");
                        ProHandle.dir_name = "/";
                    } else {
                        //进入普通目录
                        KSShareSend.usb_Music_List(item.musicName);
                        ProHandle.dir_name = item.musicName;
                    }
                } else {
                    // The previous entry is unchecked and its cell redrawn before the tapped one
                    // is checked, so only one row shows as selected.
                    if (musicItem != null) {
                        musicItem.musicCheck = false;
                        musicCell.setMusicItem(musicItem);
                    }
                    musicCell = (KSMusicCell) _cell;
                    musicItem = item;

                    musicItem.musicCheck = true;
                    musicCell.setMusicItem(musicItem);

                    play_Touch();
                }
            }
        });
        control_bar.setDelegate(this);
    }

    MusicItem musicItem;
    KSMusicCell musicCell;

    @Override
    public void play_Touch() {
        // The TF10/TF12/MG12 group plays by folder plus file name; other devices play by list
        // index. musicItem must already be set.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12: {
                ArrayList<Object> dataArray = new ArrayList<>();
                dataArray.add(ProHandle.dir_name);
                dataArray.add(musicItem.musicName);
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Btn_Usb_PlayMusic, KSEnum.SignalType.Signal_USB, 0, 0, KSEnum.DataType.DataType_Int, dataArray);
            }
            break;

            default: {
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Btn_Usb_Play, KSEnum.SignalType.Signal_USB, 0, musicItem.musicIndex, KSEnum.DataType.DataType_Int, 0);
            }
            break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        {
            // Layout, with height 600 as an example: the title fills 0-100, the progress bar ends
            // at the 500 line, and the control bar is centered in the bottom sixth at
            // 500+(100-longBarH)/2.
            org_x = 0;
            org_y = 0;
            size_w = width;
            size_h = height / 6;
            title_TV.setFrame_2(org_x, org_y, size_w, size_h);
        }
        {
            org_x = 0;
            org_y = (height * 5) / 6 - UILogic.longBarH;
            size_w = width;
            size_h = UILogic.longBarH;
            progress_bar.setFrame_2(org_x, org_y, size_w, size_h);
        }
        {
            spaceX = width / 20;
            org_x = spaceX;
            org_y = ((height * 5) / 6) + (((height) / 6) - UILogic.longBarH) / 2;
            size_w = width - org_x * 2;
            size_h = UILogic.longBarH;
            control_bar.setFrame_2(org_x, org_y, size_w, size_h);
        }
        {
            org_x = spaceX;
            // The list spans from half a bar below the title down to the top of the progress bar.
            // It relies on max_y and min_y, so those two views must be laid out first.
            org_y = title_TV.max_y + (UILogic.longBarH / 2);
            size_w = width - org_x * 2;
            size_h = progress_bar.min_y - org_y;
            listView.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    public void update_Play_allTime(String data) {
        progress_bar.setAllTime(data);
    }

    public void update_Play_CurrentTime(String data) {
        progress_bar.setCurrentTime(data);
    }

    /**
     * Sets total 1 and current 0. The ChannelItem overload below sets the total to 0 instead.
     */
    public void update_Play_exceptions() {
        progress_bar.setAllTime(1);
        progress_bar.setCurrentTime(0);

        control_bar.music_pause(true);
    }

    /**
     * dataArray is not read; the list reloads from musicList as it stands.
     */
    public void update_Play_musicList(ArrayList<String> dataArray) {
        listView.reloadData();
    }

    public void update_usb_Connected() {
        update_Play_exceptions();
        musicList.clear();
        listView.reloadData();
    }
///////////////////////////////////////////////////////////////////////////////////////////////

    public static void save_Play_allTime(ChannelItem chItem, String data) {
        // Integer.valueOf throws NumberFormatException if data is not a decimal integer.
        chItem.play_allTime = Integer.valueOf(data);
    }

    public static void save_Play_CurrentTime(ChannelItem chItem, String data) {
        chItem.play_curTime = Integer.valueOf(data);
    }

    public static void save_Play_exceptions(ChannelItem chItem) {
        chItem.play_allTime = 1;
        chItem.play_curTime = 0;
    }

    /**
     * Rebuilds musicArray, with each index equal to its position. The TF10/TF12/MG12 group keeps
     * full paths, while other devices shorten them.
     */
    public static void save_Play_musicList(ChannelItem chItem, ArrayList<String> dataArray) {
        chItem.musicArray.clear();

        Boolean firstChoose = true;
        for (int i = 0; i < dataArray.size(); i++) {
            String path = dataArray.get(i);
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                    break;

                default:
                    path = ProHandle.shortMusicName(path);
            }

            MusicItem item = new MusicItem();
            item.musicIndex = i;
            item.musicName = path;
            item.musicCheck = false;
            chItem.musicArray.add(item);

            //名称含"../"或不含"."时视为目录
            if (item.musicName.contains("../") || (!item.musicName.contains("."))) {
                item.is_Dir = true;
            }

            // The first non-folder entry becomes the current track. If every entry is a folder,
            // chItem.musicItem stays as it was.
            if (firstChoose) {
                if (!item.is_Dir) {
                    chItem.musicItem = item;
                    firstChoose = false;
                }
            }
        }
    }

    public static void save_Usb_ControlBar(ChannelItem chItem, int dataType, String data) {
        // Parsed before the switch, so data must be numeric for every dataType, including those
        // ignored.
        int mode = Integer.valueOf(data);
        switch (dataType) {
            case 0:
                break;

            case 1:
                break;

            case 2:
                break;

            case 3:
                // Modes: 0 is list loop, 1 is single, 2 is random only on MD18 and order
                // elsewhere, 3 is random. Any other value keeps order.
                KSEnum.LoopType loopType = KSEnum.LoopType.LoopType_Order;
                if (mode == 0) {
                    loopType = KSEnum.LoopType.LoopType_ListLoop;
                } else if (mode == 1) {
                    loopType = KSEnum.LoopType.LoopType_Single;
                } else if (mode == 2) {
                    switch (DeviceItem.deviceType) {
                        case DeviceType_MD18: {
                            loopType = KSEnum.LoopType.LoopType_Random;
                        }
                        break;

                        default:
                            loopType = KSEnum.LoopType.LoopType_Order;
                            break;
                    }
                } else if (mode == 3) {
                    loopType = KSEnum.LoopType.LoopType_Random;
                }
                chItem.loopType = loopType;
                break;
        }
    }

    public static void save_Usb_Play(ChannelItem chItem, int playIndex, String data) {
        // Indexes past the last entry are ignored and leave the state unchanged.
        if (playIndex > chItem.musicArray.size() - 1) {
            return;
        }
        chItem.curMusicIndex = playIndex;
        chItem.musicItem = chItem.musicArray.get(playIndex);
        data = ProHandle.shortMusicName(data);
        chItem.play_curMusic = data;
        chItem.usb_Pause = false;
    }

    public static void save_Usb_PlayName(ChannelItem chItem, ArrayList<String> dataArray) {
        // Element 1 holds the playing name. The first item whose name contains it as a substring
        // wins.
        String path = dataArray.get(1);
        for (int i = 0; i < chItem.musicArray.size(); i++) {
            MusicItem item = chItem.musicArray.get(i);
            if (item.musicName.contains(path)) {
                chItem.musicItem = item;
                chItem.play_curMusic = path;
                chItem.usb_Pause = false;
                break;
            }
        }
    }

    public static void save_Usb_Pause(ChannelItem chItem) {
        chItem.usb_Pause = true;
    }

    /**
     * Each DocItem keeps both the full path and a shortened display name, indexed by position.
     */
    public static void save_doc_List(ChannelItem chItem, ArrayList<String> dataArray) {
        chItem.docListArray.clear();
        for (int i = 0; i < dataArray.size(); i++) {
            String path = dataArray.get(i);

            DocItem item = new DocItem();
            item.fullDocUrl = path;
            item.docName = ProHandle.shortDocName(path);
            item.docIndex = i;
            item.docCheck = false;
            chItem.docListArray.add(item);
        }
    }
///////////////////////////////////////////////////////////////////////////////////////////////

    public void update_Play_allTime(ChannelItem chItem) {
        progress_bar.setAllTime(chItem.play_allTime);
    }

    public void update_Play_CurrentTime(ChannelItem chItem) {
        progress_bar.setCurrentTime(chItem.play_curTime);
    }

    public void update_Play_exceptions(ChannelItem chItem) {
        control_bar.music_pause(true);
        progress_bar.setAllTime(0);
        progress_bar.setCurrentTime(0);
    }

    public void update_Play_musicList(ChannelItem chItem) {
        musicList.clear();

        for (int i = 0; i < chItem.musicArray.size(); i++) {
            MusicItem obj = chItem.musicArray.get(i);
            musicList.add(obj);
        }

        // curMusicIndex is reset to 0 and only updated when chItem.musicItem is found by
        // reference. With no match it stays 0 and musicItem keeps its old value.
        chItem.curMusicIndex = 0;
        for (int i = 0; i < musicList.size(); i++) {
            MusicItem listItem = musicList.get(i);
            listItem.musicCheck = false;
            if (listItem == chItem.musicItem) {
                chItem.curMusicIndex = listItem.musicIndex;
                listItem.musicCheck = true;
                musicItem = listItem;
            }
        }

        listView.reloadData();

        // Controls are enabled only when the list has entries.
        control_bar.control_enabled(musicList.size() > 0 ? true : false);
    }

    public void update_Usb_ControlBar(ChannelItem chItem, int dataType) {
        switch (dataType) {
            case 0:

                break;

            case 1:

                break;

            case 2:

                break;

            case 3:
                // Only dataType 3 (loop mode) changes the view; types 0-2 are accepted and
                // ignored.
                control_bar.setLoopType(chItem.loopType);
                break;
        }
    }

    public void update_Usb_Play(ChannelItem chItem) {
        if (musicList.size() == 0) {
            return;
        }

        if (musicItem != null) {
            musicItem.musicCheck = false;
            musicCell.setMusicItem(musicItem);
        }

        // The TF10/TF12/MG12 group takes the item saved by save_Usb_PlayName; other devices index
        // musicList by the curMusicIndex set in save_Usb_Play.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12: {
                musicItem = chItem.musicItem;
            }
            break;

            default: {
                musicItem = musicList.get(chItem.curMusicIndex);
            }
            break;
        }

        musicItem.musicCheck = true;
        // The cell is found by a view id equal to musicIndex.
        musicCell = (KSMusicCell) listView.findViewById(musicItem.musicIndex);
        musicCell.setMusicItem(musicItem);
        //选中项超过四行时滚动列表
        int dis = UILogic.longBarH * musicItem.musicIndex;
        int moveDis = UILogic.longBarH * 4;
        if (dis > moveDis) {
            listView.setCenterScroTo(dis - moveDis);
        }

        {
            // Applies the pause flag, which save_Usb_Play clears and save_Usb_Pause sets.
            control_bar.music_pause(chItem.usb_Pause);
        }
    }

    public void update_Usb_Pause(ChannelItem chItem) {
        control_bar.music_pause(chItem.usb_Pause);
    }
}
