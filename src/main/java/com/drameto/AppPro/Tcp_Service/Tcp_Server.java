/*
 * Listens for TCP connections on a background thread and applies the global-parameter sync
 * messages they carry. Each connection's bytes are appended to the static global_para, and after
 * each chunk can_complete checks whether the buffer could still be a well-formed message. A
 * message is "##globalpara##cmd_size:" + N + "##" + exactly N body characters + the end marker.
 * The body, minus its first 8 and last 6 characters, is split on "=" and each piece goes to
 * KSReceiveData.handleReceive. On success the sync time and state are recorded, all views reloaded
 * and a toast shown. If the length does not match, a new sync request is sent.
 */
package com.drameto.AppPro.Tcp_Service;

import android.util.Log;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSReceiveData;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.UILogic;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.sql.Timestamp;
import java.util.Enumeration;

public class Tcp_Server {

    /**
     * Kept across reads and across connections, so a message split over several connections is
     * joined here. It is cleared after any message carrying the end marker, after an error, or
     * once it can no longer be a valid prefix.
     */
    static String global_para="";

    /**
     * Each call starts another listener thread on the same port.
     */
    public static void start_Server() {
        ClientThread clientThread=new ClientThread();
        clientThread.start();
    }

    static class ClientThread extends Thread {

        @Override
        public void run() {
            try {
                // If the server socket cannot be created, the outer catch logs the error and the
                // thread ends.
                ServerSocket serverSocket = new ServerSocket(SetupItem.SendPort);
                Log.e("8", "333 =0=> 服务器：" + getLocalIpAddress() + " 端口：" + serverSocket.getLocalPort() + "  已启动，等待客户端连接... ");

                // Clients are handled one at a time: the next accept happens only after the
                // current connection has been read and processed.
                while (true) {

                    Log.e("8", "333 =0=> 循环等待并接受 客户端的连接。。。 ");


                    Socket clientSocket = serverSocket.accept();
                    try {
                    Log.e("8", "333 =0=> 客户端连接成功，IP地址为: ");

                    // The start time is recorded only when a sync is not already in progress, so a
                    // message spread over several connections is timed from its first connection.
                    if (SetupItem.syn_state != KSEnum.Syn_State.Syn_State_Doing) {
                        SetupItem.syn_state = KSEnum.Syn_State.Syn_State_Doing;
                        ProHandle.syn_time_a = new Timestamp(System.currentTimeMillis()).getTime();
                    }


                    InputStream input = clientSocket.getInputStream();
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = input.read(buffer)) != -1) {
                        // Each chunk is decoded with the platform default charset before it is
                        // appended.
                        String str_blo = new String(buffer, 0, bytesRead);
                        global_para += str_blo;
                        // Reading stops early once the buffer can no longer be a message, for
                        // example when it runs past the declared length. Otherwise it continues
                        // until the client closes its end.
                        if (!can_complete(global_para)) {
                            break;
                        }
                    }
                    clientSocket.close();

                    // A partial buffer that is still a valid prefix is kept for the next
                    // connection. Anything else without the end marker is dropped.
                    if (!global_para.contains("##Global parameter synchronization ended##") && !can_complete(global_para)) {
                        global_para = "";
                    }

                    Log.e("34567", "0=>234567890-=     ");


                    if (global_para.contains("##Global parameter synchronization ended##")) {
                        if (global_para.startsWith("##globalpara##cmd_size:")) {
                            if (global_para.endsWith("##Global parameter synchronization ended##")) {
                                int end_i = global_para.indexOf("##Global parameter synchronization ended##");
                                global_para = global_para.substring(0, end_i);

                                // 23 is the length of "##globalpara##cmd_size:", so what remains
                                // starts with the size digits.
                                global_para = global_para.substring(23);

                                String[] size = global_para.split("##");
                                int size_int = parse_size(size[0]);

                                // Skips the size digits and the "##" after them. From "20##"
                                // followed by 20 characters, data_start is 4 and exactly the
                                // 20-character body remains.
                                int data_start = size[0].length() + 2;
                                global_para = data_start <= global_para.length() ? global_para.substring(data_start) : "";

                                // The body must match the declared size and be at least 14 = 8 + 6
                                // long, so both trims below stay in range. With size 20, 6
                                // characters survive.
                                if (size_int >= 14 && global_para.length() == size_int) {

                                    global_para = global_para.substring(8);

                                    global_para = global_para.substring(0, global_para.length() - 6);

                                    String[] cut_para = global_para.split("=");

                                    for (int i = 0; i < cut_para.length; i++) {
                                        KSReceiveData.handleReceive(cut_para[i], false);
                                    }


                                    ProHandle.syn_time_b = new Timestamp(System.currentTimeMillis()).getTime();

                                    SetupItem.syn_state = KSEnum.Syn_State.Syn_State_Ok;

                                    App_Data_Center.reload_All_Show();

                                    //alert 弹窗
                                    float time_per = (ProHandle.syn_time_b - ProHandle.syn_time_a) / 1000F;
                                    String okk = "同步完成, 时间 " + time_per + " 秒！🎉";
                                    Log.e("0", "333 ===> " + okk);
                                    GC_Toast toast = ProHandle.toast();
                                    toast.setDetail(okk);

                                    ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH / 2, 4);


                                } else {
                                    //再发送
                                    KSSendData.sendPacket(ProHandle.syn_req_com);
                                }
                            }
                        }
                        // Runs whenever the end marker is present, whether or not the message was
                        // valid.
                        global_para = "";
                    }
                    } catch (Exception e) {
                        // An error on one connection clears the buffer and closes that socket,
                        // while the accept loop keeps running.
                        Log.e("8", "333 ==> 异常行为 ==> " + e);
                        e.printStackTrace();
                        global_para = "";
                        try {
                            clientSocket.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("8", "333 ==> 异常行为 ==> " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns -1 for any text that is not an int, including empty text and numbers too large for
     * an int.
     */
    private static int parse_size(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * True while para is, or could still become, a well-formed message. A short buffer must be a
     * prefix of the header. With no separator yet, the size text may be at most 10 characters, the
     * length of Integer.MAX_VALUE. Once the size is known, the whole message is 23 + digits + 2 +
     * size + 42 (the end marker's length): "20" gives 87, so a longer buffer returns false.
     */
    private static boolean can_complete(String para) {
        String head = "##globalpara##cmd_size:";
        if (para.length() <= head.length()) {
            return head.startsWith(para);
        }
        if (!para.startsWith(head)) {
            return false;
        }
        int sep = para.indexOf("##", head.length());
        if (sep < 0) {
            return para.length() - head.length() <= String.valueOf(Integer.MAX_VALUE).length();
        }
        int size_int = parse_size(para.substring(head.length(), sep));
        if (size_int < 0) {
            return false;
        }
        // The sum is computed in long so that a size near Integer.MAX_VALUE cannot overflow.
        long total = (long) sep + 2 + size_int + "##Global parameter synchronization ended##".length();
        return para.length() <= total;
    }

    /**
     * Returns the first non-loopback 4-byte (IPv4) address across all interfaces, or null if there
     * is none or listing fails. It is used only in the start-up log.
     */
    static String getLocalIpAddress() {
        try {
            // 遍历网络接口
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

                // 遍历网络接口地址
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();

                    // 检查是否是IPv4地址
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
