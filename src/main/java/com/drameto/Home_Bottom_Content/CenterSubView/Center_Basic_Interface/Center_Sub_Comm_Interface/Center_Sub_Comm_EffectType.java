/*
 * Shows the received list of effect types as a table and sends the one the user touches to the
 * device. save_Comm_EffectTypes rebuilds the list held in ProHandle.fx_EffectTypes() from received
 * names. update_Comm_EffectTypes clears the selection and redraws, and the table callbacks read
 * that same list for row count and cell contents. showSubView and reloadDisplay share the load_ok
 * and need_update flags, so a reload asked for before setup finishes is recorded and replayed at
 * the end of showSubView.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectTypes_Item;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Sub_EffectType_Cell;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_EffectType;

import java.util.ArrayList;

public class Center_Sub_Comm_EffectType extends Center_Sub_Basic_EffectType implements UITableView.UITableView_Listener {

    /**
     * Item last touched in this view, kept so the next touch can clear its check mark; null until
     * the first touch and again after update_Comm_EffectTypes.
     */
    EffectTypes_Item cur_item;
    public Center_Sub_Comm_EffectType(Context context) {
        super(context);
    }

    protected void showSubView() {

        Activity activity =(Activity)getContext();
        final Center_Sub_Comm_EffectType self = this;
        // The new thread only posts work back to the UI thread, so all view setup below runs on
        // the UI thread, after the current call has returned.
        new Thread (new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_EffectType.super.showSubView();
                        // Registering this object as the table's delegate routes the row count,
                        // height, cell and touch callbacks to the methods below.
                        tableView.setV_delegate(self);
        KSEnum.DeviceType type = DeviceItem.deviceType;
        switch(type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_LJYZY_20: {
            } break;

            default :{

            } break;

        }
        switch(ch_io_type) {
            case Input_Channel: {

            }
            break;
            case Output_Channel: {

            }
            break;
            default: {
            }
        }
                        // load_ok is raised only after base setup and delegate wiring, and layout
                        // runs before any replayed reload, so the guarded reloadDisplay below does
                        // not reach tableView early.
                        load_ok = true;
                        layoutSubviews();

                        if(need_update){
                            reloadDisplay();

                        } //end if(need_update)

                    }
                });


            }
        }).start();
    }



/*********************reload_frame ********************/


    public void  reloadDisplay()  {
        // The request is recorded even when the method returns early, so showSubView can replay it
        // once loading finishes.
        need_update = true;
        if(!load_ok){
            return;
        }
        super.reloadDisplay();
        tableView.reloadData();


    }


    /********************TableView按钮点击********************/

    @Override
    public int listSubCount(UITableView tableView) {
        // Row count follows the shared list, so an empty list gives an empty table.
        return ProHandle.fx_EffectTypes().size();
    }

    @Override
    public int listCellH(UITableView tableView, int index) {
        // Every row has the same fixed height.
        return 65;
    }

    @Override
    public UI_Reuse_Cell cusListCell(UITableView tableView, int index) {
        // A cell offered by the table is reused; only a newly created cell is added as a subview.
        Sub_EffectType_Cell cell = (Sub_EffectType_Cell)tableView.find_Reuse_Cell();
        if(cell==null){
            cell = new Sub_EffectType_Cell(context);
            tableView.addSubView(cell);
        }
        EffectTypes_Item effect_item =  ProHandle.fx_EffectTypes().get(index);

        // Shown numbers are one-based: effect_Index 0 is displayed as 1.
        cell.setNum_index(effect_item.effect_Index +1);
        cell.setName(effect_item.effect_name);
        cell.check_on(effect_item.check_on);

        return cell;
    }

    @Override
    public void cellTouch(UITableView tableView, UI_Reuse_Cell cell, int pos) {
        //选中该cell
        EffectTypes_Item effect_item = ProHandle.fx_EffectTypes().get(pos);
        //用实例变量 储存选中的项目
        if(cur_item!=null){
            cur_item.check_on = false;
            // effect_Index is used as the row number, which holds because save_Comm_EffectTypes
            // sets each effect_Index to its list position.
            tableView.reloadData_to_cell(cur_item.effect_Index);
        }
        cur_item = effect_item;

        cur_item.check_on = true;
        tableView.reloadData_to_cell(cur_item.effect_Index);

        //发送
        KSEnum.PacketType packetType = KSEnum.PacketType.Packet_EffectTypes;
        KSEnum.SignalType signalType = KSEnum.SignalType.Signal_FxEffect;
        KSEnum.DataType dataType = KSEnum.DataType.DataType_Int;
        // The selected index and its name are sent on every touch, even when the touched item was
        // already selected.
        KSSendData.postCom( channelItem ,packetType,  signalType, cur_item.effect_Index, 1 ,dataType , effect_item.effect_name);
    }

    /*********************************/

    /********************重载重置前置页面********************/
    @Override
    protected void reload_Tap() {
        super.reload_Tap();
        tableView.reloadData();
        // The list is redrawn before KSShareSend.fx_EffectTypes() is called.
        KSShareSend.fx_EffectTypes();
    }
    /**************************************************/

    /********************* load/save 接收参数 *******************/

    public static void save_Comm_EffectTypes(ArrayList<String> effectTypes){
        ProHandle.fx_EffectTypes().clear();

        // Example: names ["A","B"] give two unchecked items with effect_Index 0 and 1, shown as
        // rows 1 and 2.
        for(int i=0; i < effectTypes.size(); i++){
            String name = effectTypes.get(i);
            EffectTypes_Item effect_item = new EffectTypes_Item();
            effect_item.effect_name = name;
            effect_item.effect_Index = i;
            effect_item.check_on = false;
            ProHandle.fx_EffectTypes().add(effect_item);
        };
    }

    /*******************************************/


    /********************** reload 视图显示 ***########*/

    @Override
    public void update_Comm_EffectTypes(){
        // Clearing the selection stops the next touch from unchecking and refreshing an item from
        // the list that was replaced.
        cur_item = null;// 状态清除
        tableView.reloadData();
    }

}
