/*
 * A TCP client that connects on its own thread and then passes each newline-terminated line it
 * reads to the delegate until the peer closes or an error occurs. setAddress and setDelegate must
 * be called before start. The delegate sees onConnect, onReady, any onMessage calls and then
 * onClose; if setup fails, it sees only onConnectFailure. send writes a string as one line, or a
 * file as a text header followed by its raw bytes.
 */
package com.drameto.AppPro.Tcp_Service;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Tcp_Socket {

    private String host;
    private int port;
    /**
     * Connect timeout in milliseconds.
     */
    private int TIME_OUT = 3000;

    /**
     * True only from the moment the streams are ready until close or an I/O error. It gates send.
     */
    private boolean isRunning = false;
    private Socket socket;
    private BufferedWriter bufferedWriter;
    private BufferedReader bufferedReader;
    private Tcp_Socket_Delegate delegate;

    public void setDelegate(Tcp_Socket_Delegate socketDelegate) {
        this.delegate = socketDelegate;
    }

    public void setAddress(String _host, int _port) {
        this.host = _host;
        this.port = _port;
    }

    public void start() {
        new Thread(() -> connect()).start();
    }

    private void connect() {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), TIME_OUT);
            // onConnect runs before the streams exist and before isRunning is set, so a send from
            // inside it returns false; onReady is the first point where sending works.
            delegate.onConnect();

            OutputStreamWriter OSWriter = new OutputStreamWriter(socket.getOutputStream());
            bufferedWriter = new BufferedWriter(OSWriter);
            InputStreamReader ISReader = new InputStreamReader(socket.getInputStream());
            bufferedReader = new BufferedReader(ISReader);
            isRunning = true;
            delegate.onReady();
        } catch (Exception e) {
            isRunning = false;
            delegate.onConnectFailure(e.getLocalizedMessage());
            return;
        }
        try {
            while (isRunning) {
                String _str = bufferedReader.readLine();
                // the peer closed the connection
                if (_str == null) {
                    close();
                    break;
                }
                delegate.onMessage(_str);
            }
        } catch (Exception e) {
            isRunning = false;
        }

        delegate.onClose();
    }

    /**
     * Synchronized so that sends from different threads do not interleave. Returns false when not
     * running or on an I/O error. Objects that are neither String nor File write nothing and
     * return true.
     */
    public synchronized boolean send(Object object) {

        if (!isRunning) return false;

        try {
            if (object instanceof String) {
                bufferedWriter.write(object + "\n");
                bufferedWriter.flush();
            } else if (object instanceof File) {

                File file = (File) object;
                String fileName = file.getName();
                long fileSize = file.length();

                // For example, "file_name:a.bin##file_size:2048##" is written with no newline and
                // followed directly by the file bytes.
                String json = "file_name:" + fileName + "##" + "file_size:" + fileSize + "##";

                bufferedWriter.write(json);
                bufferedWriter.flush();


                byte[] buffer = new byte[1024];
                int bytesRead;
                InputStream fin = new FileInputStream(file);
                OutputStream os = socket.getOutputStream();
                while ((bytesRead = fin.read(buffer)) != -1) {
                    os.write(buffer, 0, bytesRead);
                }
                // Closing a socket's output stream closes the socket itself, so a file send ends
                // the connection: the read loop then fails and onClose follows.
                os.close();
                fin.close();
            }
        } catch (IOException e) {
            isRunning = false;
            return false;
        }

        return true;

    }

    public void close() {
        // Acts only while running. isRunning is cleared only if closing succeeds.
        if (isRunning) {
            try {
                socket.close();
                isRunning = false;
            } catch (IOException ignore) {

            }
        }
    }

    public boolean isRunning() {
        return isRunning;
    }
}
