/*
 * Keeps one static Tcp_Socket client connection to SetupItem.SendAddr/SendPort and sends objects
 * over it. The static block builds the delegate before any method can run. send_Message stores the
 * object as pending in gc_object, restarts the connection when it is neither up nor in progress,
 * and sends at once if the socket is running, clearing the pending object only on success. The
 * delegate callbacks keep on_connect and connecting current: onReady resends the pending object,
 * and a failure or close while something is pending reconnects. A pending object is therefore
 * retried until a send succeeds.
 */
package com.drameto.AppPro.Tcp_Service;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.UILogic;

public class Tcp_Service {

    static Tcp_Socket client_socket = new Tcp_Socket();
    static Tcp_Socket_Delegate delegate;

    static Boolean on_connect = false;

    /**
     * Set here just before the connection thread starts and cleared by callbacks running on that
     * thread, hence volatile.
     */
    static volatile boolean connecting = false;

    static Object gc_object;

    static {
        init_Socket_Interface();
    }

    public static void start_Service(String ip_addr_str, int port) {

        // A second start is ignored only after the socket reports running, which Tcp_Socket sets
        // once its streams are ready.
        if (client_socket.isRunning()) return;

        client_socket.setAddress(ip_addr_str, port);
        client_socket.setDelegate(delegate);
        connecting = true;
        client_socket.start();

    }

    public static void send_Message(Object object) {

        // Reconnects only when there is neither a connection nor an attempt in progress, so
        // repeated sends during a connect do not start more threads.
        if (!on_connect && !connecting) {
            close_Service();
            start_Service(SetupItem.SendAddr, SetupItem.SendPort);
        }

        gc_object = object;

        // If the socket is not running yet, the object stays pending and onReady sends it.
        if (client_socket.isRunning()) {
            boolean cb = client_socket.send(gc_object);
            if (cb) {
                gc_object = null;
            }
        }
    }

    public static void close_Service() {
        client_socket.close();
        on_connect = false;
        connecting = false;
    }


    private static void init_Socket_Interface() {
        delegate = new Tcp_Socket_Delegate() {
            @Override
            public void onConnect() {

                on_connect = true;
                connecting = false;

                GC_Toast toast = ProHandle.toast();
                toast.setDetail("系统升级通讯已连接");
                ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH / 2, 2);

            }

            @Override
            public void onConnectFailure(String reason) {

                on_connect = false;
                connecting = false;

                // With nothing pending a failure just resets the flags. With something pending it
                // reconnects at once, and it keeps doing so after each further failure.
                if (gc_object == null) return;

                if (!on_connect) {
                    close_Service();
                    start_Service(SetupItem.SendAddr, SetupItem.SendPort);
                }
            }

            @Override
            public void onReady() {

                if (gc_object == null) return;

                send_Message(gc_object);
            }

            @Override
            public void onMessage(String message) {

                GC_Toast toast = ProHandle.toast();
                toast.setDetail("接收到json，稍后处理：" + message);
                toast.touch_out_side = true;
                ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH / 2, 2);

            }

            @Override
            public void onClose() {

                // on_connect is cleared first, so the check below always passes and reconnecting
                // depends only on whether something is pending.
                on_connect = false;

                if (!on_connect) {

                    if (gc_object == null) return;

                    close_Service();
                    start_Service(SetupItem.SendAddr, SetupItem.SendPort);
                }
            }
        };
    }

}
