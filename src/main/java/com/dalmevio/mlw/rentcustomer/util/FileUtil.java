/*
 * File and storage helpers. They check that a path is an existing file, delete files along with
 * their media store rows, and place cache directories and files on external storage when it is
 * mounted or in the internal cache otherwise. They also sum folder sizes recursively and write
 * bitmaps as PNG to a file or to the camera folder. Directory helpers create missing folders on
 * each call, so the returned File can be used at once. Most methods print and swallow I/O
 * exceptions, and some report to the user through toasts or tips instead of return values.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dalmevio.mlw.rentcustomer.App;
import com.jinxuan.rentcustomer.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    static {
        String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mlwapp/";
    }

    /**
     * 错误提示，传入路径为空或非文件
     *
     * @param path 传入路径
     * @return 传入路径为存在的文件时返回{@code true}，否则{@code false}
     */
    public static boolean isExistingFile(String path) {
        // Passing a null path throws from the File constructor.
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return true;
        }
        // A missing path or a directory shows the select_pic_error tip to the user before
        // returning false.
        TipTool.showSuccessRes(App.getInstance(), R.string.select_pic_error);
        return false;
    }

    public static void deleteFileAndMedia(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            // The media store row is removed only when the file existed. It is matched by a DATA
            // column exactly equal to the given path.
            file.delete();
            // 同时删除媒体库中对应的记录
            context.getContentResolver().delete(
                    MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?",
                    new String[]{path}
            );
        }
    }

    public static void deleteFile(String path) {
        // Uses the application context from App.getInstance(), so it can be called without a
        // context at hand.
        deleteFileAndMedia(App.getInstance(), path);
    }

    public static File getInternalCacheSubDir(Context context, String subDir) {
        String fileDir = context.getCacheDir().getPath();
        File file = new File(fileDir + File.separator + subDir);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders. Its result is not checked.
            file.mkdirs();
        }
        return file;
    }

    private static File getExternalCacheDir(Context context) {
        // The path is the external storage root, then the package name, then cache. mkdir creates
        // only the last level, so the package folder must already exist for it to succeed.
        File file = new File(Environment.getExternalStorageDirectory().getPath()
                + File.separator + context.getPackageName() + "/cache/");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static long getFolderSize(File file) {
        // A regular file returns 0, not its length. A missing path makes listFiles return null,
        // and the resulting exception is caught, giving 0.
        if (file.exists() && file.isFile()) {
            return 0;
        }
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果是目录则递归统计
                if (fileList[i].isDirectory()) {
                    // Subdirectories are summed recursively, and files add their byte length.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            // An exception part way through returns the sum counted up to that point.
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取应用程序缓存文件夹下的指定目录
     *
     * @param dir temp,image,files之类
     */
    public static File getCacheSubDir(Context context, String dir) {
        String path = "";
        // External storage is chosen whenever it is mounted. Otherwise the internal cache is used.
        if (isExternalStorageMounted()) {
            path = FileUtil.getExternalCacheDir(context).getPath();
        } else {
            path = context.getCacheDir().getPath();
        }
        File file = new File(path + File.separator + dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 直接取出指定的文件，不存在时创建
     */
    public static File createCacheFile(Context context, String dir, String fileName)
            throws IOException {
        String path = "";
        if (isExternalStorageMounted()) {
            path = FileUtil.getExternalCacheDir(context).getPath();
        } else {
            path = context.getCacheDir().getPath();
        }
        File file = new File(path + File.separator + dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        File cacheFile = new File(file.getPath() + File.separator + fileName);
        if (!cacheFile.exists()) {
            // The file is created only when missing, so an existing file comes back with its
            // content intact.
            cacheFile.createNewFile();
        }
        return cacheFile;
    }

    /**
     * 检测外存是否是可用的
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 检测外存是否可写
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * 将指定的bitamp写入文件
     */
    public static void saveBitmapToFile(Bitmap bm, File f) {
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(f));
            try {
                // PNG is lossless, so quality 90 has no effect.
                bm.compress(Bitmap.CompressFormat.PNG, 90, bos);
                bos.flush();
            } finally {
                // The stream closes even if compress throws. recycle is then skipped, because the
                // exception jumps to the outer catch.
                bos.close();
            }
            bm.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存Bitmap到系统相册
     */
    public static void saveBitmapToGallery(Bitmap bm, Context saveContext) {
        try {
            if (isExternalStorageAvailable()) {
                File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name is the current time in milliseconds, so two saves in the same
                // millisecond write to the same file.
                String fileStringName = System.currentTimeMillis() + ".png";
                File f = new File(file, fileStringName);
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                Toast.makeText(saveContext, "保存成功", Toast.LENGTH_SHORT).show();
                // The scan broadcast asks the system to index the new file so it shows up in the
                // gallery.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f));
                saveContext.sendBroadcast(localIntent);
            } else {
                // Only unmounted storage shows the failure toast. An IOException is just printed,
                // and no toast appears.
                Toast.makeText(saveContext, "保存失败", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
