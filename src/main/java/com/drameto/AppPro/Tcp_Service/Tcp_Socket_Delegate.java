/*
 * Callbacks that Tcp_Socket invokes on its connection thread.
 */
package com.drameto.AppPro.Tcp_Service;

public interface Tcp_Socket_Delegate {
    void onConnect();
    void onConnectFailure(String message);
    void onReady();
    void onMessage(String message);
    void onClose();
}
