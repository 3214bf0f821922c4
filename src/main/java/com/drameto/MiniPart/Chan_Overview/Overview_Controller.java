package com.drameto.MiniPart.Chan_Overview;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 通道总览: a grid with one row per input channel that has an overview icon (over_nav_on/off) and
 * one column per route: Main first, then every route with a route icon (over_nav_route_on/off).
 * Each cell shows the channel's level on that route; a muted send is shown in red, a send muted
 * by a DCA or mute group in orange, and a route the channel cannot feed stays empty. A channel
 * icon is lit while the channel is open on Main, a route icon while that route is the one the
 * home screen shows. The page only reads the model and redraws on every level or mute update.
 */
public class Overview_Controller extends Update_Center_Controller {

    /**
     * Grid rows, in the order of getChItemArray.
     */
    ArrayList<ChannelItem> chArray = new ArrayList<>();
    /**
     * Grid columns; Main is moved to index 0 when present.
     */
    ArrayList<RouterItem> routerArray = new ArrayList<>();

    ArrayList<Basic_ImageView> ch_icons = new ArrayList<>();
    /**
     * Parallel to routerArray: an image head for a route with an icon, a name label for one
     * without.
     */
    ArrayList<Basic_View> route_heads = new ArrayList<>();
    /**
     * Row-major: the cell of channel r on route c is at r * routerArray.size() + c.
     */
    ArrayList<Basic_Label> cells = new ArrayList<>();

    DecimalFormat format = new DecimalFormat("#0.0");

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.chan_overview);

        ArrayList<ChannelItem> allChannels = ProHandle.getChItemArray();
        for (int i = 0; i < allChannels.size(); i++) {
            ChannelItem channelItem = allChannels.get(i);
            // Only Mono, AES, USB and FX channels get an overview icon in getChItemArray.
            if (channelItem.over_nav_off != 0) {
                chArray.add(channelItem);
            }
        }

        ArrayList<RouterItem> allRouters = ProHandle.getRouterItemArray();
        for (int i = 0; i < allRouters.size(); i++) {
            RouterItem routerItem = allRouters.get(i);
            // The Main ("Off") route has no icon; it is shown by name in the first column.
            if (routerItem.routerType == KSEnum.KSRoutType.RoutType_Off) {
                // Inserting at 0 puts Main in the first column wherever it sits in
                // getRouterItemArray.
                routerArray.add(0, routerItem);
            } else if (routerItem.over_nav_route_off != 0) {
                routerArray.add(routerItem);
            }
        }

        for (int c = 0; c < routerArray.size(); c++) {
            RouterItem routerItem = routerArray.get(c);
            if (routerItem.over_nav_route_off != 0) {
                Basic_ImageView head = new Basic_ImageView(context);
                head.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Scale);
                route_heads.add(head);
                addView(head);
            } else {
                Basic_Label head = new Basic_Label(context);
                head.setText(routerItem.routerName);
                head.setTextColor(R.color.white);
                head.setFontBold(true);
                head.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
                route_heads.add(head);
                addView(head);
            }
        }

        // Cells are created row by row, which gives the row-major index used in layout and reload.
        for (int r = 0; r < chArray.size(); r++) {
            Basic_ImageView icon = new Basic_ImageView(context);
            icon.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Scale);
            ch_icons.add(icon);
            addView(icon);
            for (int c = 0; c < routerArray.size(); c++) {
                Basic_Label cell = new Basic_Label(context);
                cell.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
                cell.setBgColor(R.color.near_black);
                cells.add(cell);
                addView(cell);
            }
        }

        // First draw right after the grid is built, before any update arrives.
        reloadOverview();
    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();

        // The grid fills the area under the nav bar inside half-margins; the first column holds
        // the channel icons and the first row the route heads, all cells the same size with a
        // one-pixel gap.
        int grid_x = spaceX / 2;
        int grid_y = nav_bar.max_y + spaceY / 2;
        // One extra column and one extra row for the channel icons and the route heads; e.g. width
        // 1000, spaceX 40 and 4 routes give 5 columns of 192.
        int cols = routerArray.size() + 1;
        int rows = chArray.size() + 1;
        int cell_w = (width - spaceX) / cols;
        int cell_h = (height - grid_y - spaceY / 2) / rows;
        // Integer division happens first; e.g. cell_h 45 gives font size 22.
        float fontSize = cell_h / 2;

        for (int c = 0; c < route_heads.size(); c++) {
            org_x = grid_x + cell_w * (c + 1);
            // One pixel less than the pitch leaves the gap between cells.
            route_heads.get(c).setFrame_2(org_x, grid_y, cell_w - 1, cell_h - 1);
            if (route_heads.get(c) instanceof Basic_Label) {
                ((Basic_Label) route_heads.get(c)).setFontSize(fontSize);
            }
        }

        for (int r = 0; r < chArray.size(); r++) {
            org_y = grid_y + cell_h * (r + 1);
            ch_icons.get(r).setFrame_2(grid_x, org_y, cell_w - 1, cell_h - 1);
            for (int c = 0; c < routerArray.size(); c++) {
                Basic_Label cell = cells.get(r * routerArray.size() + c);
                org_x = grid_x + cell_w * (c + 1);
                cell.setFrame_2(org_x, org_y, cell_w - 1, cell_h - 1);
                cell.setFontSize(fontSize);
            }
        }
    }

    /**
     * True when the channel has a send on this route; a route type the channel cannot feed maps
     * to the Main signal in getFitSignalType.
     */
    Boolean canFeed(ChannelItem channelItem, RouterItem routerItem) {
        if (routerItem.routerType == KSEnum.KSRoutType.RoutType_Off) {
            // Every channel has a send on Main.
            return true;
        }
        return ProHandle.getFitSignalType(routerItem.routerType, channelItem.channelType) != KSEnum.SignalType.Signal_Main;
    }

    /**
     * Updates arrive on the network threads, so the redraw is posted to the UI thread.
     */
    void reloadOnUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reloadOverview();
            }
        });
    }

    /**
     * Redraws every icon and cell from the model.
     */
    void reloadOverview() {
        // The first column is taken as Main; with no routes it is null and every channel icon
        // shows off.
        RouterItem mainRouter = routerArray.size() > 0 ? routerArray.get(0) : null;

        for (int c = 0; c < routerArray.size(); c++) {
            RouterItem routerItem = routerArray.get(c);
            if (route_heads.get(c) instanceof Basic_ImageView) {
                // Compared by identity with the route the home screen shows.
                Boolean on = routerItem == ProHandle.curRouterItem;
                ((Basic_ImageView) route_heads.get(c)).setImage(on ? routerItem.over_nav_route_on : routerItem.over_nav_route_off);
            }
        }

        for (int r = 0; r < chArray.size(); r++) {
            ChannelItem channelItem = chArray.get(r);
            // Only mute value 1 counts as open; 0 and 2 both show the icon off.
            Boolean open = mainRouter != null && ProHandle.getFit_MuteValue(channelItem, mainRouter) == 1;
            ch_icons.get(r).setImage(open ? channelItem.over_nav_on : channelItem.over_nav_off);

            for (int c = 0; c < routerArray.size(); c++) {
                RouterItem routerItem = routerArray.get(c);
                Basic_Label cell = cells.get(r * routerArray.size() + c);
                if (!canFeed(channelItem, routerItem)) {
                    // Empty text marks a route the channel cannot feed.
                    cell.setText("");
                    continue;
                }
                float seek = ProHandle.getFit_SeekValue(channelItem, routerItem);
                // -200 and below is fully off, shown as on the faders.
                cell.setText(seek <= -200 ? "-∞" : format.format(seek));
                switch (ProHandle.getFit_MuteValue(channelItem, routerItem)) {
                    case 0:
                        cell.setTextColor(R.color.red);
                        break;
                    case 2:
                        cell.setTextColor(R.color.orange);
                        break;
                    // Value 1, and any value other than 0 and 2, shows as white.
                    default:
                        cell.setTextColor(R.color.white);
                        break;
                }
            }
        }
    }

    @Override
    public void update_homeSeek(ChannelItem channelItem, RouterItem routerItem) {
        // Every update redraws the whole grid, whichever channel or route changed.
        reloadOnUi();
    }

    @Override
    public void update_homeMute(ChannelItem channelItem, RouterItem routerItem) {
        reloadOnUi();
    }

    @Override
    public void update_dcaMute(ChannelItem channelItem) {
        reloadOnUi();
    }

    @Override
    public void update_muteGroup_Mute(int allGroupbool, int signId) {
        reloadOnUi();
    }

    @Override
    public void update_resetClear() {
        reloadOnUi();
    }

    @Override
    public void reload_All_Show() {
        reloadOnUi();
    }
}
