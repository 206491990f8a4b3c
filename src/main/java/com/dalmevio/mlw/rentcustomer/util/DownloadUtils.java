/*
 * Downloads an APK through the system DownloadManager and then starts the installer. On Android 8
 * and above, if this app may not install packages, the user is first sent to a permission screen.
 * startDownload enqueues the request, stores its id in the static downloadId and registers
 * downloadReceiver. The receiver checks whether that id succeeded, unregisters itself, and then
 * installs or shows a failure toast. Because downloadId is static, all instances share one
 * download slot, with -1 meaning none; fileName must be set by startDownload before any install
 * path reads it.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.dalmevio.mlw.rentcustomer.ui.activity.update.AndroidInstallPermissionListener;
import com.dalmevio.mlw.rentcustomer.ui.activity.update.InstallationPermissionRequestActivity;
import com.jinxuan.rentcustomer.R;

import java.io.File;

public class DownloadUtils {

    private Context mContext;
    private String fileName;
    private DownloadManager downloadManager;
    /**
     * Static, so a new DownloadUtils still sees a download started by an earlier instance. It is
     * reset to -1 after each completion broadcast.
     */
    private static long downloadId = -1;

    public DownloadUtils(Context context) {
        mContext = context;
    }


    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver reacts to every ACTION_DOWNLOAD_COMPLETE broadcast, and
            // onDownloadComplete filters by id. The reset comes afterwards so that the query can
            // still use the id.
            onDownloadComplete();
            downloadId = -1;
        }
    };


    /**
     * 下载完成
     */
    private void onDownloadComplete() {
        // 检查下载结果
        DownloadManager.Query query = new DownloadManager.Query();
        // Filtering by both id and STATUS_SUCCESSFUL means a row comes back only if this download
        // succeeded. An empty cursor means it failed or was removed.
        query.setFilterById(downloadId);
        query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            if (c.moveToFirst()) {
                // 安装包下载成功
                onDownloadSucceeded();
            } else {
                ToastUtil.showShort("下载失败......");
            }
            c.close();
        } else {
            ToastUtil.showShort("下载失败......");
        }
        // 取消下载监听
        unregisterDownloadReceiver();

    }


    /**
     * 安装
     */
    private void startInstall() {
        Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 添加flag
        install.setAction(Intent.ACTION_VIEW);// 设置intent的Action属性
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(mContext, "com.jinxuan.rentcustomer.fileprovider", getApkFile());
        } else {
            uri = Uri.fromFile(getApkFile());
        }
        // 设置intent的data和Type属性
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        mContext.startActivity(install); // 启动安装
    }

    /**
     * 获取apk对应的文件
     */
    private File getApkFile() {
        return new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    /**
     * 下载成功
     */
    private void onDownloadSucceeded() {
        installOrRequestPermission();
    }

    /**
     * 是否有安装权限，有就安装，没有就去申请
     */
    private void installOrRequestPermission() {
        // Per-app permission to install unknown apps exists from API 26, so earlier versions
        // install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (canInstallPackages(mContext)) {
                startInstall();
            } else {
                requestInstallPermission(mContext);
            }
        } else {
            startInstall();
        }
    }

    /**
     * 是否有安装权限
     */
    private boolean canInstallPackages(Context context) {
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 取消下载监听
     */
    private void unregisterDownloadReceiver() {

        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // this must run exactly once for each registerReceiver.
        mContext.unregisterReceiver(downloadReceiver);
    }

    /**
     * 检查当前是否已存在正在下载的app
     */
    private boolean isDownloading(long mDownloadId) {
        if (mDownloadId == -1) {
            // -1 表示 mDownloadId 没被赋值过，即没进行过app下载
            return false;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // SUCCESSFUL also counts as busy. While the id is still set, before the broadcast
                // resets it, a new download is refused. Any other status falls through to false.
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                    case DownloadManager.STATUS_SUCCESSFUL:
                        ToastUtil.showShort("APP下载中,请稍后......");
                        cursor.close();
                        return true;
                }
            }
            cursor.close();

        }
        return false;
    }

    /**
     * 跳转到安装未知应用界面
     */
    private void requestInstallPermission(Context context) {
        // The listener is passed through a static field rather than the Intent. Its callbacks
        // either start the install or show the denial tip using this instance's context.
        InstallationPermissionRequestActivity.permissionListener = new AndroidInstallPermissionListener() {
            @Override
            public void onInstallPermissionGranted() {
                startInstall();
            }

            @Override
            public void onInstallPermissionDenied() {
                TipTool.showStatusRes(DownloadUtils.this.mContext, R.string.installation_permission_denied, TipTool.Status.WRONG);
            }
        };
        Intent intent = new Intent(context, InstallationPermissionRequestActivity.class);
        context.startActivity(intent);
    }


    /**
     * The first parameter is the download URL. fileName serves both as the name of the saved file
     * and as the notification title.
     */
    public void startDownload(String string, String fileName) {
        // The manager is fetched before isDownloading, which queries it.
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (isDownloading(downloadId)) {
            return;
        }
        this.fileName = fileName;

        // 下载文件地址
        File apkFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // Any earlier APK with the same name is removed, so the new download writes to the exact
        // path that getApkFile later reads.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(string));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置通知栏的标题
        request.setTitle(fileName);
        //设置通知栏的message
        request.setDescription("应用正在下载");
        //设置允许使用的网络类型
        request.setAllowedOverRoaming(true);
        request.setVisibleInDownloadsUi(true);
        //设置该文件保存的文件格式为APK，不支持其它文件。
        request.setMimeType("application/vnd.android.package-archive");
        // This is the same directory and name that getApkFile resolves, which is how the installer
        // finds the file.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadId = downloadManager.enqueue(request);
        ToastUtil.showShort("开始下载......");
        // Registered only after enqueue succeeds. This pairs with the unregister in
        // onDownloadComplete.
        mContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

}
