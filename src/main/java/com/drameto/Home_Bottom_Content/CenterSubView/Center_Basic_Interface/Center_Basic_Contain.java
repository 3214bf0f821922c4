/*
 * Hosts one channel's detail area: a nav bar on the left and one active sub-page beside it, picked
 * from the page kinds that add_Sub_* calls put in sub_nav_types. Pages are built on first request
 * by the sub_* getters, cached, and swapped in by navChangeAt via addNewView; lazy_load can
 * pre-build them. Device data reaches the update_* methods and goes straight to currentView, while
 * edits inside a page return through the listener callbacks and are relayed to contain_listener.
 * ProHandle.pre_nav_type remembers the last page so the next channel can reopen it. Register
 * pages, set channelType and call addNavByChannelType before navigating.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Assign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Dca;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_EffectType;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Player;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_PreView;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Record;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Blank;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import java.util.ArrayList;

import static com.drameto.AppPro.DeviceItem.deviceType;
import static com.drameto.AppTheme.UILogic.app_mini_space;
import static com.drameto.AppTheme.UILogic.left_top_barH;
import static com.drameto.AppTheme.UILogic.left_top_barW;

/*
 中间子容器的基类
 */
public class Center_Basic_Contain extends Basic_View implements Center_Sub_Nav_Bar.Center_Sub_Nav_BarListener, Center_Sub_Basic_View.Center_Sub_Basic_Listener {

    /**
     * Last item passed to updateChannelDataDispaly; addNewView replays it into each page it shows,
     * and it stays null until the first update, so a page shown earlier gets no data push.
     */
    protected ChannelItem channelItem;         //通道实例
    /**
     * Read once by each sub_* getter when it builds its page and by addNavByChannelType for the
     * bar, so it must be set before those run; changing it later does not reach pages already
     * built. It also selects the page in updateChannelDataDispaly.
     */
    public ChannelType channelType;             //通道类型

    /**
     * Page kinds in the order the add_Sub_* calls were made; the first entry is the fallback page
     * in navChangeAt, and nothing checks for duplicates. The preview page holds this same list
     * object.
     */
    protected ArrayList<Sub_Nav_Type> sub_nav_types = new ArrayList<>();        //子容器有几个子view

    /**
     * Created only by addNavByChannelType; tap_to_Nav uses it without a null check, and
     * layoutSubviews skips all positioning while it is null.
     */
    Center_Sub_Nav_Bar nav_bar;                //导航
    /**
     * The one page attached to this container, replaced by addNewView; every update_* forwarder
     * dereferences it, so at least one navigation must have happened before device data is
     * forwarded.
     */
    protected Center_Sub_Basic_View currentView;       //子容器视图  输入源 输入源2 EQ ... 他们的父类
    /**
     * Receives events relayed from the pages; every relay checks it for null, so with no listener
     * those events are simply dropped.
     */
    protected Center_Contain_Listener contain_listener;         //通道改变监听 .

    /**
     * Page cache: each field is filled at most once by its sub_* getter and reused on every later
     * visit, so a page keeps its state across navigation. Detaching a page from the layout does
     * not clear its field.
     */
    Center_Sub_Comm_Assign assign;
    Center_Sub_Comm_PreView preview;
    Center_Sub_Comm_Comp comp;
    Center_Sub_Comm_Config setup;
    Center_Sub_Comm_Copy copy;
    Center_Sub_Comm_Dca dca;
    Center_Sub_Comm_Effect effect;
    Center_Sub_Comm_EffectType effect_type;
    Center_Sub_Comm_Gate gate;
    Center_Sub_Comm_Geq geq;
    Center_Sub_Comm_Peq peq;
    Center_Sub_Comm_Player player;
    Center_Sub_Comm_Record record;
    Center_Sub_Comm_Preset preset;
    Center_Sub_Basic_Blank blank;

    /**
     * Implemented by the owner of this container to hear about channel changes made inside a page;
     * each method matches one relay below, except backHome, which navChangeAt calls on
     * DeviceType_S1_1216 when the DCA page is already attached and the call did not come through
     * tap_to_Nav.
     */
    public interface Center_Contain_Listener{
        void compByPassState_Change(ChannelItem channelItem);      //comp旁路状态发生改变
        void channelName_Change(ChannelItem channelItem);            //名字发生改变
        void linkState_Change(ChannelItem channelItem);            //链接状态发生改变
        void phantom48v_Change(ChannelItem channelItem);           //幻象电源发生改变
        void peqByPass_Change(ChannelItem channelItem);           //旁路改变
        void panChange(ChannelItem channelItem);                  //Pan平衡改变
        void copy_Change(ChannelItem channelItem);                  //Copy改变
        void update_Homebar_mute(ChannelItem channelItem);                //静音改变
        void gateByPass_Change(ChannelItem channelItem);                //Gate旁路改变
        void homeSeek_Router(ChannelItem channelItem);         //首页 RouterView_UP 变化 发出的 位置 变化
        void backHome();       //回到首页
    }

    public void setContain_listener(Center_Contain_Listener contain_listener){
        this.contain_listener = contain_listener;
    }

    /**
     * Builds no nav bar or page; callers add page kinds and then call addNavByChannelType.
     */
    public Center_Basic_Contain(Context context){
        super(context);
    }

    /*
     ---------------------------------有什么样的子容器---------------------------------
     */
    /*
     1.输入源
     */
    public void add_Sub_Assign(){
        // Each add_Sub_* appends one entry, so call order fixes the nav order and the fallback
        // page; calling one twice lists that page twice.
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Assign);
    }
    /*
     2. 压限
     */
    public void add_Sub_Comp(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Comp);
    }
    /*
     3. 设置
     */
    public void add_Sub_Config(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Config);
    }
    /*
     4. Copy
     */
    public void add_Sub_Copy(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Copy);
    }
    /*
     5. Dca
     */
    public void add_Sub_Dca(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Dca);
    }
    /*
     6. FX效果器
     */
    public void add_Sub_Effect(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Effect);
    }
    /*
     7. 效果器类型
     */
    public void add_Sub_EffectType(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_EffectType);
    }
    /*
     8.  Gate
     */
    public void add_Sub_Gate(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Gate);
    }
    /*
     9.  Geq
     */
    public void add_Sub_Geq(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Geq);
    }
    /*
     10.  Peq
     */
    public void add_Sub_Peq(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Peq);
    }
    /*
     11.  播放
     */
    public void add_Sub_Player(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Player);
    }
    /*
     12. Record
     */
    public void add_Sub_Record(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Record);
    }
    /*
     13. Preset
     */
    public void add_Sub_Preset(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Preset);
    }
    /*
     14. Preview
     */
    public void add_Sub_PreView(){
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_Preview);
    }

    /*
     15. Blank
     */
    public void add_Sub_Blank(){
        // Blank pages are registered under Sub_Nav_Type_None, which navChangeAt maps to sub_Blank.
        sub_nav_types.add(Sub_Nav_Type.Sub_Nav_Type_None);
    }
    /*
     ---------------------------------有什么样的子容器---------------------------------
     */

    /*
     懒加载初始化
     */

    Center_Sub_Comm_Assign sub_Assign(){
        // Each sub_* getter builds its page only while the cached field is null and copies
        // channelType into it at that moment. Assign, Geq, Player, Record, Preset and Blank are
        // given no sub delegate here, so they hold no delegate pointing at this container.
        if (assign == null){
            assign = new Center_Sub_Comm_Assign(context);
            assign.setChannelType(channelType);
        }
        return assign;
    }

    Center_Sub_Comm_Comp sub_Comp(){
        if (comp == null){
            comp = new Center_Sub_Comm_Comp(context);
            comp.setChannelType(channelType);
            // Registering this container as delegate is what lets the page's bypass, name, link
            // and other changes reach the sub_* relay methods and then contain_listener.
            comp.setSub_Delegate(this);
        }
        return comp;
    }

    Center_Sub_Comm_Config sub_Config(){
        if (setup == null){
            setup = new Center_Sub_Comm_Config(context);
            setup.setChannelType(channelType);
            setup.setSub_Delegate(this);
        }
        return setup;
    }

    Center_Sub_Comm_Copy sub_Copy(){
        if (copy == null){
            copy = new Center_Sub_Comm_Copy(context);
            copy.setChannelType(channelType);
            copy.setSub_Delegate(this);
        }
        return copy;
    }

    Center_Sub_Comm_Dca sub_Dca(){
        if (dca == null){
            dca = new Center_Sub_Comm_Dca(context);
            dca.setChannelType(channelType);
            dca.setSub_Delegate(this);
        }
        return dca;
    }

    Center_Sub_Comm_Effect sub_Effect(){
        if (effect == null){
            effect = new Center_Sub_Comm_Effect(context);
            effect.setChannelType(channelType);
            effect.setSub_Delegate(this);
        }
        return effect;
    }
    //效果器类型 初始化的时候 请求数据
    Center_Sub_Comm_EffectType sub_Effect_Type(){
        if (effect_type == null){
            effect_type = new Center_Sub_Comm_EffectType(context);
            effect_type.setChannelType(channelType);
            effect_type.setSub_Delegate(this);
            // The effect-type list request goes out only once, when this page is first built,
            // whether by navigation or by lazy_load; update_Comm_EffectTypes forwards the
            // completed list to whichever page is showing then.
            KSShareSend.fx_EffectTypes();
        }
        return effect_type;
    }

    Center_Sub_Comm_Gate sub_Gate(){
        if (gate == null){
            gate = new Center_Sub_Comm_Gate(context);
            gate.setChannelType(channelType);
            gate.setSub_Delegate(this);
        }
        return gate;
    }

    Center_Sub_Comm_Geq sub_Geq(){
        if (geq == null){
            geq = new Center_Sub_Comm_Geq(context);
            geq.setChannelType(channelType);
        }
        return geq;
    }

    Center_Sub_Comm_Peq sub_Peq(){
        if (peq == null){
            peq = new Center_Sub_Comm_Peq(context);
            peq.setChannelType(channelType);
            peq.setSub_Delegate(this);
        }
        return peq;
    }

    Center_Sub_Comm_Player sub_Player(){
        if (player == null){
            player = new Center_Sub_Comm_Player(context);
            player.setChannelType(channelType);
            // On TF10, TF12 and MG12 the first build of the player page also requests the USB root
            // folder listing; other models send nothing here. Because lazy_load calls this getter
            // too, pre-building can send the request before the page is ever shown.
            switch (deviceType){
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                    //请求USB根目录的音乐列表
                    KSShareSend.usb_Music_List("/");
                    break;
                default:
                    break;
            }

        }
        return player;
    }
    Center_Sub_Comm_Record sub_Record(){
        if (record == null){
            record = new Center_Sub_Comm_Record(context);
            record.setChannelType(channelType);
        }
        return record;
    }

    Center_Sub_Comm_Preset sub_Preset(){
        if (preset == null){
            preset = new Center_Sub_Comm_Preset(context);
            preset.setChannelType(channelType);
        }
        return preset;
    }

    /**
     * The preview page is the only one given the nav list, and it is the page requested whenever
     * no remembered page applies.
     */
    Center_Sub_Comm_PreView sub_PreView(){
        if (preview == null){
            preview = new Center_Sub_Comm_PreView(context);
            preview.setSub_Delegate(this);
            // The preview page gets a reference to the same list, not a copy, so page kinds
            // registered after this point are visible to it as well.
            preview.sub_nav_types = this.sub_nav_types;
            preview.setChannelType(channelType);
        }
        return preview;
    }

    Center_Sub_Basic_Blank sub_Blank(){
        if (blank == null){
            blank = new Center_Sub_Basic_Blank(context);
            blank.setChannelType(channelType);
        }
        return blank;
    }

    // Center 刷新
    public void updateChannelDataDispaly(ChannelItem item){
        // Storing the item first matters: tap_to_Nav reaches addNewView, which pushes channelItem
        // into the page it shows.
        this.channelItem = item;
        // Example: a CUE channel opens the blank page and a DCA channel opens the DCA page,
        // regardless of the previously chosen page.
        switch (this.channelType){
            case ChannelType_DCA:
                tap_to_Nav(Sub_Nav_Type.Sub_Nav_Type_Dca);
                break;
            case ChannelType_None:
                tap_to_Nav(Sub_Nav_Type.Sub_Nav_Type_None);
                break;
            case ChannelType_CUE:
                tap_to_Nav(Sub_Nav_Type.Sub_Nav_Type_None);
                break;
            // Monitor and USB choose their page by device model and return early after updating
            // the page, so they skip the shared update at the end of the method.
            case ChannelType_Monitor:{
                // On the four listed models a monitor channel opens preview; any other model opens
                // blank.
                switch (deviceType){
                    case DeviceType_Default:
                    case DeviceType_RS6012:
                    case DeviceType_RS6015:
                    case DeviceType_LJYZY_20:
                        tap_to_Nav(Sub_Nav_Type.Sub_Nav_Type_Preview);
                        currentView.updateChannelDataDispaly(item);
                        return;
                    default:
                        tap_to_Nav(Sub_Nav_Type.Sub_Nav_Type_None);
                        currentView.updateChannelDataDispaly(item);
                        return;
                }
            }
            case ChannelType_USB:{
                // TF10, TF12, MG12, TQ18 and TQ22 open the player page for USB channels; other
                // models open preview.
                switch (deviceType){
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                        tap_to_Nav(Sub_Nav_Type.Sub_Nav_Type_Player);
                        currentView.updateChannelDataDispaly(item);
                        return;
                    case DeviceType_TQ18:
                    case DeviceType_TQ22:
                        tap_to_Nav(Sub_Nav_Type.Sub_Nav_Type_Player);
                        currentView.updateChannelDataDispaly(item);
                        return;
                    default:
                        tap_to_Nav(Sub_Nav_Type.Sub_Nav_Type_Preview);
                        currentView.updateChannelDataDispaly(item);
                        return;
                }
            }
            default:
                // Reopens the page last chosen on any container when this channel has it
                // registered. Example: leaving one channel on Peq and selecting another whose list
                // contains Peq shows Peq again; otherwise preview is requested, and navChangeAt
                // swaps in the first registered page if preview is not registered either.
                if (sub_nav_types.contains(ProHandle.pre_nav_type)){
                    tap_to_Nav(ProHandle.pre_nav_type);
                }else {
                    tap_to_Nav(Sub_Nav_Type.Sub_Nav_Type_Preview);
                }
                break;
        }
        // Runs for DCA, None, CUE and the default case; the page here is the one tap_to_Nav just
        // installed.
        currentView.updateChannelDataDispaly(item);
    }

    // Center 刷新
    public void updateChannelType(ChannelItem channelItem){
        // Takes the whole path of updateChannelDataDispaly; channelType itself is not changed
        // here.
        updateChannelDataDispaly(channelItem);
    }

    //布阵子容器
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Nothing is positioned until the nav bar exists, and the page is laid out only when both
        // exist.
        if (nav_bar != null){
            org_x = 0;
            // The bar starts below the top bar plus a gap and fills the remaining height; for
            // example, height 600, left_top_barH 50 and app_mini_space 10 give y 60 and height
            // 540.
            org_y = left_top_barH + app_mini_space;
            size_w = left_top_barW;
            size_h = height - org_y;
            nav_bar.setFrame_2(org_x, org_y, size_w, size_h);

            if (currentView != null){
                // Here the page starts at the bar's right edge and spans the full height from y 0,
                // while addNewView places it at left_top_barW.
                org_x = nav_bar.max_x;
                org_y = 0;
                size_w = width - app_mini_space - org_x;
                size_h = height;
                currentView.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }

    }

    //创建含有什么子容器的nav_bar.
    public void addNavByChannelType(ArrayList<Sub_Nav_Type> sub_nav_types){

        // The bar is built from the list passed in, while navChangeAt checks against the
        // sub_nav_types field, so the two agree only when that same list is passed.
        nav_bar = new Center_Sub_Nav_Bar(context, sub_nav_types);
        nav_bar.channelType = channelType;
        addView(nav_bar);
        // Registering this container as the bar's listener routes the bar's callbacks to the
        // overrides in this class.
        nav_bar.setNav_BarListener(this);
    }

    //S1_1216 上 tap_to_Nav 调用时置为 false，区分是外部切换还是导航点击
    boolean tap_by_delegate = true;

    //把当前导航的  子容器加入进去
    @Override
    public void navChangeAt(Sub_Nav_Type sub_nav_type) {
        // An unregistered page kind falls back to the first registered one; with an empty list
        // get(0) throws, so at least one add_Sub_* call must come before navigation.
        if (!sub_nav_types.contains(sub_nav_type)){
            sub_nav_type = sub_nav_types.get(0);
        }
        // Stored before the switch, including on the early return, so tap_to_Nav highlights the
        // page actually chosen and the next channel can restore it.
        ProHandle.pre_nav_type = sub_nav_type;
        switch (sub_nav_type){
            case Sub_Nav_Type_Assign: //输入
                addNewView(sub_Assign());
                break;
            case Sub_Nav_Type_Preview:
                addNewView(sub_PreView());
                break;
            case Sub_Nav_Type_Comp:
                addNewView(sub_Comp());
                break;
            case Sub_Nav_Type_Config: //设置
                addNewView(sub_Config());
                break;
            case Sub_Nav_Type_Copy: //Copy
                addNewView(sub_Copy());
                break;
            case Sub_Nav_Type_Dca: //Dca
                switch (deviceType){
                    // Only on S1_1216: when the DCA page is already attached and this call did not
                    // come through tap_to_Nav, the owner is asked to return home and the page is
                    // left as is; otherwise control falls through to default and the page is
                    // shown.
                    case DeviceType_S1_1216:{
                        if (sub_Dca().getParent() != null && tap_by_delegate){
                            if (contain_listener != null){
                                contain_listener.backHome();
                            }
                            // Reset before returning because the shared reset at the end of the
                            // method is skipped on this path.
                            tap_by_delegate = true;
                            return;
                        }
                    }
                    default:
                        addNewView(sub_Dca());
                        tap_by_delegate = true;
                        break;
                }
                break;
            case Sub_Nav_Type_Effect: //Fx
                addNewView(sub_Effect());
                break;
            case Sub_Nav_Type_EffectType: //FxType
                addNewView(sub_Effect_Type());
                break;
            case Sub_Nav_Type_Gate: //Gate
                addNewView(sub_Gate());
                break;
            case Sub_Nav_Type_Geq: //Geq
                addNewView(sub_Geq());
                break;
            case Sub_Nav_Type_Peq: //Peq
                addNewView(sub_Peq());
                break;
            case Sub_Nav_Type_Player: //Player
                addNewView(sub_Player());
                break;
            case Sub_Nav_Type_Record: //Record
                addNewView(sub_Record());
                break;
            case Sub_Nav_Type_Preset: //Preset
                addNewView(sub_Preset());
                break;
                case Sub_Nav_Type_None: //空白 -> None
                    addNewView(sub_Blank());
                    break;
            default:
                break;
        }
        // Reset after each navigation so the next call counts as a nav-bar tap unless tap_to_Nav
        // clears it again.
        tap_by_delegate = true;
    }

    //后台线程中逐个在UI线程预先创建子容器
    public void lazy_load(){
        // The cast requires this view's context to be an Activity; any other Context type throws
        // ClassCastException here.
        Activity activity = (Activity) getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop only schedules work: each index becomes one UI-thread task, so every
                // page is built on the UI thread, one task at a time, and each task reads the list
                // again by its index.
                for (int i = 0; i < sub_nav_types.size(); i++) {
                    int gc_index = i;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Calling a getter for a page that already exists just returns it, so
                            // running this after navigation or twice builds nothing new; the first
                            // build of a page still sends its requests, such as the effect-type
                            // and USB list requests.
                            Sub_Nav_Type sub_nav_type = sub_nav_types.get(gc_index);
                            switch (sub_nav_type){
                                case Sub_Nav_Type_Assign: //输入
                                    sub_Assign();
                                    break;
                                case Sub_Nav_Type_Preview:
                                    sub_PreView();
                                    break;
                                case Sub_Nav_Type_Comp:
                                    sub_Comp();
                                    break;
                                case Sub_Nav_Type_Config: //设置
                                    sub_Config();
                                    break;
                                case Sub_Nav_Type_Copy: //Copy
                                    sub_Copy();
                                    break;
                                case Sub_Nav_Type_Dca: //Dca
                                    sub_Dca();
                                    break;
                                case Sub_Nav_Type_Effect: //Fx
                                    sub_Effect();
                                    break;
                                case Sub_Nav_Type_EffectType: //FxType
                                    sub_Effect_Type();
                                    break;
                                case Sub_Nav_Type_Gate: //Gate
                                    sub_Gate();
                                    break;
                                case Sub_Nav_Type_Geq: //Geq
                                    sub_Geq();
                                    break;
                                case Sub_Nav_Type_Peq: //Peq
                                    sub_Peq();
                                    break;
                                case Sub_Nav_Type_Player: //Player
                                    sub_Player();
                                    break;
                                case Sub_Nav_Type_Record: //Record
                                    sub_Record();
                                    break;
                                case Sub_Nav_Type_Preset: //Preset
                                    sub_Preset();
                                    break;
                                case Sub_Nav_Type_None: //空白 -> None
                                    sub_Blank();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        }).start();
    }

    //把子容器加入到本容器内
    public void addNewView(Center_Sub_Basic_View childView){
        // The previous page is detached, not destroyed: its cached field keeps it for reuse.
        // Passing the view that is already current removes and re-adds it.
        if (currentView != null){
            removeView(currentView);
        }
        addView(childView);
        currentView = childView;
        // Example: width 1000, left_top_barW 120 and app_mini_space 10 place the page at x 120
        // with width 870 and full height.
        org_x = left_top_barW;
        org_y = 0;
        size_w = width - app_mini_space - org_x;
        size_h = height - org_y;
        currentView.setFrame_2(org_x, org_y, size_w, size_h);
        // A page shown before the first channel update is left without data; later updates reach
        // it through currentView.
        if (channelItem != null){
            currentView.updateChannelDataDispaly(channelItem);
        }
    }

    /*
    ----------------------------------各个页面刷新-----------------------------------
    */
    public void update_Comp_CompElect(ChannelItem channelItem){
        // The forwarders from here on pass device updates only to the page currently shown, and
        // nothing here stores them for other pages; those pages get the stored channelItem when
        // addNewView next shows them. All of them need currentView to be set.
        currentView.update_Comp_CompElect(channelItem);
    }

    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem routerItem){
        currentView.updateHomeSeekBar(channelItem, routerItem);
    }

    public void update_Gate_Slider(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_Gate_Slider(channelItem, KS_PARAMS_TYPE);
    }

    public void update_Gate_Btn(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_Gate_Btn(channelItem, KS_PARAMS_TYPE);
    }

    public void update_Comp_Slider(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_Comp_Slider(channelItem, KS_PARAMS_TYPE);
    }

    public void update_Comp_Btn(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_Comp_Btn(channelItem, KS_PARAMS_TYPE);
    }

    public void update_Setup(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_Setup(channelItem, KS_PARAMS_TYPE);
    }

    public void update_Geq_SeekBar(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_Geq_SeekBar(channelItem, KS_PARAMS_TYPE);
    }

    public void update_Geq_Btn(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_Geq_Btn(channelItem, KS_PARAMS_TYPE);
    }

    public void update_RecBus_Btn(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_RecBus_Btn(channelItem, KS_PARAMS_TYPE);
    }

    public void update_RecState(ChannelItem channelItem){
        currentView.update_RecState(channelItem);
    }

    public void update_RecTime(ChannelItem channelItem){
        currentView.update_RecTime(channelItem);
    }

    public void update_EffectType(ChannelItem channelItem){
        currentView.update_EffectType(channelItem);
    }

    public void update_Effect_Btn(ChannelItem channelItem){
        currentView.update_Effect_Btn(channelItem);
    }

    public void update_Effect_Slider(ChannelItem channelItem, int KS_PARAMS_TYPE, float displayVal){
        currentView.update_Effect_Slider(channelItem, KS_PARAMS_TYPE, displayVal);
    }

    public void update_EffectHlpf_Slider(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_EffectHlpf_Slider(channelItem, KS_PARAMS_TYPE);
    }

    public void update_Peq_Curve(ChannelItem channelItem, PeqHandleType peqHandleType){
        currentView.update_Peq_Curve(channelItem, peqHandleType);
    }

    public void update_Peq_Btn(ChannelItem channelItem, int bandIndex){
        currentView.update_Peq_Btn(channelItem, bandIndex);
    }

    public void update_Copy_Display(ChannelItem copyItem, int inSrcCi){
        currentView.update_Copy_Display(copyItem, inSrcCi);
    }

    public void update_dcaCheck(ChannelItem item, int dca_ci){
        currentView.update_dcaCheck(item, dca_ci);
    }

    public void update_Dca_Mute(ChannelItem channelItem){
        // Forwarded to the page under a different name, update_dcaMute.
        currentView.update_dcaMute(channelItem);
    }

    public void update_Play_allTime(ChannelItem channelItem){
        currentView.update_Play_allTime(channelItem);
    }

    public void update_Play_CurrentTime(ChannelItem channelItem){
        currentView.update_Play_CurrentTime(channelItem);
    }

    public void update_Play_exceptions(ChannelItem channelItem){
        currentView.update_Play_exceptions(channelItem);
    }

    public void update_Play_musicList(ChannelItem channelItem){
        currentView.update_Play_musicList(channelItem);

    }

    public void update_Usb_ControlBar(ChannelItem channelItem, int KS_PARAMS_TYPE){
        currentView.update_Usb_ControlBar(channelItem, KS_PARAMS_TYPE);
    }

    public void update_Usb_Play(ChannelItem channelItem){
        currentView.update_Usb_Play(channelItem);
    }

    public void update_Usb_Pause(ChannelItem channelItem){
        currentView.update_Usb_Pause(channelItem);
    }

    public void update_doc_List(ChannelItem item){
        currentView.update_doc_List(item);
    }

    /**
     * Preset forwarders pass type codes and counts through unchanged; this container does not
     * compare their channelType with its own.
     */
    public void update_Preset_Receive_Mono_St(int KS_PARAMS_TYPE){
        currentView.update_Preset_Receive_Mono_St(KS_PARAMS_TYPE);
    }

    public void update_Preset_Recall_Mono_St(ChannelType channelType, int KS_PARAMS_TYPE){
        currentView.update_Preset_Recall_Mono_St(channelType, KS_PARAMS_TYPE);
    }

    public void update_Preset_More_Mono_St(int KS_PARAMS_TYPE){
        currentView.update_Preset_More_Mono_St(KS_PARAMS_TYPE);
    }

    public void update_Preset_Omit_Mono_St(int KS_PARAMS_TYPE){
        currentView.update_Preset_Omit_Mono_St(KS_PARAMS_TYPE);
    }

    public void update_Preset_Receive_Other(ChannelType channelType, int arg1, int arg2, int arg3){
        currentView.update_Preset_Receive_Other(channelType, arg1, arg2, arg3);
    }

    public void update_Preset_Recall_Other(ChannelType channelType, int arg1){
        currentView.update_Preset_Recall_Other(channelType, arg1);
    }

    public void update_Preset_More_Other(ChannelType channelType, int channelCount, int soloCount, int mainCount, ArrayList<String> otherNames){
        currentView.update_Preset_More_Other(channelType, channelCount, soloCount, mainCount, otherNames);
    }

    public void update_usb_Connected(){
        currentView.update_usb_Connected();
    }

    public void update_QuickScene_Setup(){
        currentView.update_QuickScene_Setup();
    }

    public void update_main_assign(ChannelItem channelItem){
        currentView.update_main_assign(channelItem);
    }

    public void paramDefault(){
        // Only the shown page receives this request.
        currentView.paramDefault();
    }

    /*
    ----------------------------------各个页面刷新-----------------------------------
     */

    public void update_Pan(ChannelItem channelItem){
        currentView.update_Pan(channelItem);
    }

    public void update_Mute(ChannelItem channelItem){
        currentView.update_Mute(channelItem);
    }

    /* EffectTypes初始化完成后 */
    public void update_Comm_EffectTypes(){
        // Reaches only the page showing at the moment this is called.
        currentView.update_Comm_EffectTypes();
    }

    /*
     ---------------------------------各个页面刷新---------------------------------
     */

    // three级 压限bypass改变了
    @Override
    public void sub_CompByPass_Change(ChannelItem channelItem) {
        // Each sub_* relay below passes a page's change to contain_listener under the listener's
        // own method name, dropping it when no listener is set.
        if (contain_listener != null){
            contain_listener.compByPassState_Change(channelItem);
        }
    }

    // three级 名字改变了
    @Override
    public void sub_ChannelName_Change(ChannelItem channelItem) {
        if (contain_listener != null){
            contain_listener.channelName_Change(channelItem);
        }
    }

    // three级 Link状态 改变了
    @Override
    public void sub_LinkState_Change(ChannelItem channelItem) {
        if (contain_listener != null){
            contain_listener.linkState_Change(channelItem);
        }
    }

    //three级 幻象电源状态
    @Override
    public void sub_Phantom48_Change(ChannelItem channelItem) {
        if (contain_listener != null){
            contain_listener.phantom48v_Change(channelItem);
        }
    }

    //three级 Pan 改变
    @Override
    public void sub_Pan_Change(ChannelItem channelItem) {
        if (contain_listener != null){
            contain_listener.panChange(channelItem);
        }
    }

    //three级 发送消息 Copy 输入源改变 了.
    @Override
    public void sub_Copy_Change(ChannelItem channelItem) {
        if (contain_listener != null){
            contain_listener.copy_Change(channelItem);
        }
    }

    //three级 -> 首页底部 Dca mute
    @Override
    public void sub_DcaMute_Change(ChannelItem channelItem) {
        // A DCA mute change from the page is reported to the owner as update_Homebar_mute.
        if (contain_listener != null){
            contain_listener.update_Homebar_mute(channelItem);
        }
    }

    //three级 Gate bypass改变了
    @Override
    public void sub_GateByPass_Change(ChannelItem channelItem) {
        if (contain_listener != null){
            contain_listener.gateByPass_Change(channelItem);
        }
    }

    /**
     * Relays the page's home router position change unchanged.
     */
    @Override
    public void homeSeek_Router(ChannelItem channelItem) {
        if (contain_listener != null){
            contain_listener.homeSeek_Router(channelItem);
        }
    }

    @Override
    public void tap_to_Nav(Sub_Nav_Type sub_nav_type) {
        // Marking the call as programmatic on S1_1216 stops navChangeAt from treating an already
        // attached DCA page as a re-tap that returns home.
        switch (deviceType){
            case DeviceType_S1_1216:{
                tap_by_delegate = false;
                break;
            }
            default:
                break;
        }
        navChangeAt(sub_nav_type);
        // Highlights pre_nav_type rather than the argument, since navChangeAt may have substituted
        // the first registered page; for example, asking for Preview on a container without it
        // highlights the first entry.
        nav_bar.tap_to_Nav(ProHandle.pre_nav_type);
    }

    /**
     * PEQ bypass changes are relayed like the other sub_* events, and dropped when no listener is
     * set.
     */
    @Override
    public void peqByPass_Change(ChannelItem channelItem) {
        if (contain_listener != null){
            contain_listener.peqByPass_Change(channelItem);
        }
    }

}
