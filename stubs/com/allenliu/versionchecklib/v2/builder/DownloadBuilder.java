// Stand-in for CheckVersionLib's DownloadBuilder: one update mission. executeMission opens the
// library's own screen (VersionDialogActivity), which shows the caller's custom version dialog and
// closes with it, so a dialog that finishes the Activity it was made with closes only that screen.
// The file at the UIData's URL is downloaded, always anew, to <download path><apk name>.apk on a
// background thread; the dialog closes when the download ends, and a failed download shows a
// message on the caller's screen when asked to. Closing the dialog first stops the download;
// cancelling it also calls the ForceUpdateListener, which is set only for a forced update. Nothing
// is installed here. The caller's dialog is the only progress shown, so the silent, notification,
// downloading-dialog, direct-download and re-download settings change nothing.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    /** The mission whose dialog VersionDialogActivity shows. */
    private static DownloadBuilder mission;
    private final UIData uiData;
    private String downloadAPKPath;
    private String apkName;
    private boolean showDownloadFailDialog;
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private volatile boolean stopped;
    private Context context;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        return this;
    }

    public DownloadBuilder setDirectDownload(boolean directDownload) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        this.context = context;
        mission = this;
        context.startActivity(new Intent(context, VersionDialogActivity.class));
    }

    /** VersionDialogActivity's start: the mission's dialog shows in host, which closes with it. */
    public static void showIn(Activity host) {
        mission.show(host);
    }

    private void show(Activity host) {
        Dialog dialog = customVersionDialogListener.getCustomVersionDialog(host, uiData);
        dialog.setOnDismissListener(d -> {
            stopped = true;
            host.finish();
        });
        dialog.setOnCancelListener(d -> {
            if (forceUpdateListener != null) {
                forceUpdateListener.onShouldForceUpdate();
            }
        });
        dialog.show();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean done = download(new File(downloadAPKPath + apkName + ".apk"));
            main.post(() -> {
                boolean closedByUser = stopped;
                dialog.dismiss();
                if (!done && !closedByUser && showDownloadFailDialog) {
                    new AlertDialog.Builder(context).setMessage("下载失败").setPositiveButton(android.R.string.ok, null).show();
                }
            });
        }).start();
    }

    /** False when the download failed or was stopped; no partial file is left. */
    private boolean download(File file) {
        boolean done = false;
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(uiData.getDownloadUrl()).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; !stopped && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                done = !stopped;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // done stays false
        }
        if (!done) {
            file.delete();
        }
        return done;
    }
}
