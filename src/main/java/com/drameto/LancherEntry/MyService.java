package com.drameto.LancherEntry;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started at launch so the process keeps a running service while the app is in the background
 * (Back only moves the task to the back). The heartbeat, the throttle timers and the TCP sync
 * server then keep running and the link to the mixer stays up.
 */
public class MyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 被系统回收后重新启动
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; returning null refuses every bind.
        return null;
    }
}
