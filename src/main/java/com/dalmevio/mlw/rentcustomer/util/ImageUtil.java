/*
 * Loads, rotates and stores JPEG bitmaps. decodeSampledBitmap reads a file's dimensions first and
 * passes them to calculateInSampleSize, so the real decode yields a reduced copy.
 * readPictureDegree turns the file's EXIF orientation into degrees that rotateBitmap can apply.
 * saveImage writes the bitmap to an app folder through saveBitmapToFile, then registers it with
 * the gallery, through a new MediaStore row on Android Q and later or
 * MediaStore.Images.Media.insertImage before, and shows a toast for the outcome.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.jinxuan.rentcustomer.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {
    /**
     * Picks the smaller of the two rounded side ratios, e.g. 4000x3000 for 800x800 gives
     * round(5.0)=5 and round(3.75)=4, so 4; an image within both limits keeps 1. If only one side
     * exceeds its limit, the other ratio can round to 0, e.g. 2000x300 gives 3 and 0, returning 0.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqwidth,int reqhight){
        int width=options.outWidth;
        int height=options.outHeight;
        int inSampleSize=1;
        if (width>reqwidth || height>reqhight){
            int widthRadio=Math.round(width*1.0f/reqwidth);
            int heightRadio=Math.round(height*1.0f/reqhight);
            inSampleSize=widthRadio<heightRadio?widthRadio:heightRadio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String path, int reqwidth,
                                             int reqhight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, so the size is known without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);


        options.inSampleSize = calculateInSampleSize(options, reqwidth,
                reqhight);


        // Must be cleared before the second decode, which would otherwise again return no pixels;
        // the result is null when the file cannot be decoded.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation values map to degrees; flipped orientations, a missing
            // tag (read as ORIENTATION_NORMAL) and an unreadable file all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }


    /**
     * 旋转图片
     *
     * @param bmp 原始图片
     * @param degrees 需要旋转的角度
     * @return Bitmap对象
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap resizeBmp = null;
        try {
            // If allocating the rotated copy throws OutOfMemoryError, the error is swallowed and
            // the unrotated original is returned.
            resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (resizeBmp == null) resizeBmp = bmp;
        // The source is recycled only when a separate copy came back, so after a successful
        // rotation the caller must use just the returned bitmap.
        if (bmp != resizeBmp){
            bmp.recycle();
        }
        return resizeBmp;
    }

    public static void saveImage(Context context, Bitmap bitmap, String filename) throws IOException {
        if (FileUtil.isExternalStorageAvailable()){
            // The JPEG is written to the app folder first on every API level. On Q and later, the
            // row inserted below gets name, type and folder, and the image data is written into it.
            File file = saveBitmapToFile(filename,bitmap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME,filename);
                values.put(MediaStore.Images.Media.MIME_TYPE,"image/jpg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri insertQ = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (insertQ == null){
                    Toast.makeText(context,R.string.save_image_failed,Toast.LENGTH_LONG).show();
                } else {
                    OutputStream out = contentResolver.openOutputStream(insertQ);
                    try {
                        // Quality 100 matches the app-folder copy; the stream is closed even if
                        // compress throws, and IOExceptions from opening or closing it reach the
                        // caller.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +  Environment.getExternalStorageDirectory())));
                    Toast.makeText(context,"图片已保存",Toast.LENGTH_LONG).show();
                }
            } else {
                try {
                    // insertImage copies the file just written into the media store and returns
                    // the new URI as a string, and a non-blank value counts as success. Only its
                    // FileNotFoundException is caught here, while IOExceptions from
                    // saveBitmapToFile propagate.
                    String result = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), filename, "");
                    if (StringUtil.isNotBlank(result)){
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +  Environment.getExternalStorageDirectory())));
                        Toast.makeText(context,"图片已保存",Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, R.string.save_image_failed,Toast.LENGTH_LONG).show();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.save_image_failed,Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(context,R.string.save_image_error,Toast.LENGTH_LONG).show();
        }
    }

    public static File saveBitmapToFile(String filename, Bitmap bmp) throws IOException {
        File file;
        // The folder sits at the external storage root; mkdir makes only this one level, and
        // FileOutputStream truncates any existing file of the same name.
        File appDir = new File(Environment.getExternalStorageDirectory() + "/examplerent/");
        file = new File(appDir, filename);
        BufferedOutputStream bos;
        try {
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (FileNotFoundException e) {
            // A file that cannot be opened is only logged, so the File is returned even when
            // nothing was written; IOExceptions from flush or close propagate.
            e.printStackTrace();
        }
        return file;
    }
}
