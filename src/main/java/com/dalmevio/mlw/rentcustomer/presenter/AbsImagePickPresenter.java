/*
 * Lets a screen take one image from the camera or the gallery, optionally crop it to a square,
 * optionally shrink it, and upload it. The server's answer goes to subclass hooks. takePhoto or
 * pickImage first stores the caller's activity, fragment and builder settings, then asks for a
 * runtime permission and launches an external activity. The system later calls onActivityResult,
 * which reads those same fields, so one of the two must run first. Results arrive under request
 * code 1 for the camera, 2 for the gallery and 3 for the crop screen, and each path ends in
 * compressAndUpload, then uploadFile.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.builder.AbsImagePickBuilder;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsImagePickContract;
import com.dalmevio.mlw.rentcustomer.ui.view.camera.RealPathFromUrlUtils;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.ImageUtil;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class AbsImagePickPresenter extends AbsPresenter implements BasePresenter {
  /**
   * Set by initRepository, which the AbsPresenter constructor runs, so it exists before any upload
   * is attempted.
   */
  private UploadRepository uploadRepository;

  /**
   * cropAble, compress and the two sizes are copied from the builder by pickImage or takePhoto,
   * and are read later in onActivityResult and compressAndUpload.
   */
  private boolean cropAble;
  private int compressX;
  private int compressY;
  private boolean compress;

  /**
   * When the fragment is non-null it starts the external activities, so its onActivityResult
   * receives the result; otherwise the activity does.
   */
  private Fragment fragment;
  private Activity activity;

  /**
   * cropFile receives the crop screen's output and cameraFile the camera's output; each is a new
   * cache file named after the current time in milliseconds.
   */
  private File cropFile;
  private File cameraFile;

  /**
   * 异步压缩图片并获得返回的压缩后的图片文件
   */
  private Observable<File> compressImage(final File file) {
    // The decode and the save run on an io thread, and the result comes back on the main thread.
    return Observable.fromCallable(new Callable<Bitmap>() {
          @Override
          public Bitmap call() {
            // ImageUtil picks the decode size from compressX and compressY, so both must be
            // non-zero, which compressAndUpload checks before this runs.
            return ImageUtil.decodeSampledBitmap(file.getAbsolutePath(), compressX, compressY);
          }
        })
        .map(new Func1<Bitmap, File>() {
          @Override
          public File call(Bitmap bitmap) {
            // The shrunk bitmap is written back over the input file, so the emitted File is the
            // same object that was passed in.
            FileUtil.saveBitmapToFile(bitmap, file);
            return file;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  private void createCropFile() {
    try {
      // If creation throws, cropFile keeps whatever value it held before.
      cropFile = FileUtil.createCacheFile(activity, "images", System.currentTimeMillis()
          + ".jpg");
      Log.i("AbsImagePickPresenter ----- >", cropFile.getAbsolutePath());
    } catch (IOException e) {
      LogUtils.logDebug("AbsImagePickPresenter ----- >", "创建裁剪图片文件出错");
    }
  }

  private void createCameraFile() {
    try {
      // If creation throws, cameraFile keeps whatever value it held before.
      cameraFile = FileUtil.createCacheFile(activity, "images", System.currentTimeMillis()
          + ".jpg");
    } catch (IOException e) {
      ((AbsImagePickContract.View) view).showImagePickLoading();
      LogUtils.logDebug("AbsImagePickPresenter ----- >", "创建文件出错");
    }
  }

  private void startCrop(Uri uri) {
    createCropFile();
    // Stops without opening the crop screen when the file is not on disk, so no result with code 3
    // will arrive.
    if (!cropFile.exists()) {
      return;
    }
    // Asks a system crop activity to write a 1:1 crop into cropFile and to report back under
    // request code 3, which onActivityResult maps to uploading cropFile.
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.putExtra("crop", "true");
    // aspectX aspectY 是宽高的比例
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.setDataAndType(uri, "image/*");

    // The crop app must be granted read access to open a content Uri input, such as a FileProvider
    // or gallery Uri.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    // 设置裁剪后图片保存路径
    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
    if (fragment != null) {
      fragment.startActivityForResult(intent, 3);
    } else {
      activity.startActivityForResult(intent, 3);
    }
  }

  private void startCropWithFile(File file) {
    // On Android N and later a file Uri cannot be handed to another app, so the file is wrapped in
    // a content Uri under the app's FileProvider authority; older versions pass the file Uri
    // directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Uri uri = FileProvider.getUriForFile(
          fragment != null ? fragment.getActivity() : activity,
          "com.jinxuan.rentcustomer.fileprovider", file);
      startCrop(uri);
    } else {
      startCrop(Uri.fromFile(file));
    }
  }

  /**
   * The callback is also a subscription, and it is added to the shared set so that onDestroy
   * cancels an upload still in flight.
   */
  private void uploadFile(File fileUri) {
    ApiCallBack<UploadImageResponse> apiCallBack = new ApiCallBack<UploadImageResponse>() {

      @Override
      public void onSuccess(UploadImageResponse data) {
        onUploadSuccess(data);
        ((AbsImagePickContract.View) view).hideImagePickLoading();
      }

      @Override
      public void onError(BaseResponse response) {
        onUploadError(response);
        ((AbsImagePickContract.View) view).showImagePickLoading();
        LogUtils.logError("CALLBACK--->", "上传图片失败");
      }
    };
    uploadRepository.uploadPic(fileUri, apiCallBack);
    addSubscription(apiCallBack);
  }

  /**
   * 从系统相册获取图片
   */
  protected void pickImage(Activity activity, Fragment fragment,
                           AbsImagePickBuilder builder) {
    this.fragment = fragment;
    this.activity = activity;
    this.cropAble = builder.isCropAble();
    this.compressX = builder.getCompressX();
    this.compressY = builder.getCompressY();
    this.compress = builder.isCompress();
    // Gallery access depends on WRITE_EXTERNAL_STORAGE; when it is refused, a tip is shown and no
    // activity starts.
    RxPermissions permissions = new RxPermissions(activity);
    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
        new Action1<Boolean>() {
          @Override
          public void call(Boolean onGranted) {
            if (onGranted) {
              // 打开相册的intent
              Intent pickIntent = new Intent(Intent.ACTION_PICK);
              pickIntent.setDataAndType(
                  MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                  "image/*");
              if (AbsImagePickPresenter.this.fragment != null) {
                AbsImagePickPresenter.this.fragment.startActivityForResult(
                    pickIntent, 2);
              } else {
                AbsImagePickPresenter.this.activity.startActivityForResult(
                    pickIntent, 2);
              }
            } else {
              TipTool.showTip(
                  AbsImagePickPresenter.this.activity,
                  AbsImagePickPresenter.this.activity.getString(
                      R.string.need_storage_permission_desc,
                      "示例之家"), TipTool.Status.WRONG);
            }
          }
        });
  }

  /**
   * 调用相机拍照
   */
  protected void takePhoto(Activity activity, Fragment fragment,
                           AbsImagePickBuilder builder) {
    this.activity = activity;
    this.fragment = fragment;
    this.cropAble = builder.isCropAble();
    this.compressX = builder.getCompressX();
    this.compressY = builder.getCompressY();
    this.compress = builder.isCompress();
    RxPermissions permissions = new RxPermissions(activity);
    // When the permission is granted, a fresh cameraFile is passed as EXTRA_OUTPUT, so the camera
    // writes the photo there; case 1 then reads that file and not the result intent.
    permissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
      @Override
      public void call(Boolean onGranted) {
        if (onGranted) {
          // 调用照相机
          createCameraFile();
          if (!cameraFile.exists()) {
            return;
          }
          Intent intent = new Intent(
              MediaStore.ACTION_IMAGE_CAPTURE);
          // On Android N and later the output location must be a FileProvider content Uri with
          // read permission granted; earlier versions accept a file Uri.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri photoURI = FileProvider
                .getUriForFile(
                    AbsImagePickPresenter.this.fragment != null
                        ? AbsImagePickPresenter.this.fragment.getActivity()
                        : AbsImagePickPresenter.this.activity,
                    "com.jinxuan.rentcustomer.fileprovider",
                    cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
          } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(cameraFile));
          }
          if (AbsImagePickPresenter.this.fragment != null) {
            AbsImagePickPresenter.this.fragment
                .startActivityForResult(intent, 1);
          } else {
            AbsImagePickPresenter.this.activity.startActivityForResult(
                intent, 1);
          }
        } else {
          TipTool.showTip(
              AbsImagePickPresenter.this.activity,
              "未允许示例之家获取拍照权限，请在设置中开启权限后重试",
              TipTool.Status.WRONG);
        }
      }
    });
  }

  /**
   * 获取onActivityResult中返回的结果
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 用户取消或操作失败时直接返回
    if (Activity.RESULT_OK != resultCode) {
      return;
    }
    Uri uri;
    switch (requestCode) {
      case 1:
        // 拍照
        if (cameraFile == null) {
          break;
        }
        // A non-zero degree, such as 90, means the saved pixels are rotated and written back over
        // cameraFile, so cropping and upload both work on the corrected file.
        int degree = ImageUtil.readPictureDegree(cameraFile
            .getAbsolutePath());
        if (degree != 0) {
          //旋转原图
          Observable.just(BitmapFactory.decodeFile(cameraFile
              .getAbsolutePath())).map(new Func1<Bitmap, Bitmap>() {
            @Override
            public Bitmap call(Bitmap b) {
              return ImageUtil.rotateBitmap(b, degree);
            }
          }).map(new Func1<Bitmap, Boolean>() {
            @Override
            public Boolean call(Bitmap o) {
              FileUtil.saveBitmapToFile(o, cameraFile);
              return true;
            }
          }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean flag) {
                  // Once the rotated file is saved, the flow continues as in the unrotated branch:
                  // to the crop screen when cropAble is set, otherwise straight to
                  // compressAndUpload.
                  if (cropAble) {
                    startCropWithFile(cameraFile);
                  } else {
                    ((AbsImagePickContract.View) view)
                        .showImagePickError();
                    compressAndUpload(cameraFile);
                  }
                }
              }, new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                  ((AbsImagePickContract.View) view)
                      .showImagePickLoading();
                  LogUtils.logError("AbsImagePickPresenter ----- >", "旋转图片角度失败");
                }
              });
        } else {
          if (cropAble) {
            startCropWithFile(cameraFile);
          } else {
            ((AbsImagePickContract.View) view).showImagePickError();
            compressAndUpload(cameraFile);
          }
        }
        break;
      case 2:
        // A null Uri ends handling silently. Without cropping, RealPathFromUrlUtils turns the
        // content Uri into a filesystem path so compressAndUpload can work on a File.
        uri = data.getData();
        if (uri != null && cropAble) {
          startCrop(uri);
        } else if (uri != null) {
          ((AbsImagePickContract.View) view).showImagePickError();
          compressAndUpload(new File(RealPathFromUrlUtils.getPath(activity, uri)));
        }
        break;
      case 3:
        ((AbsImagePickContract.View) view).showImagePickError();
        // cropFile was written by the crop activity to the EXTRA_OUTPUT given in startCrop.
        compressAndUpload(cropFile);
        break;
      default:
        break;
    }
  }

  /**
   * 按配置异步压缩图片后上传
   */
  public void compressAndUpload(File file) {
    // With compress on, both sizes must be non-zero or a RuntimeException is thrown; for example,
    // a builder with compressX 800 and compressY 0 throws here. With compress off, the file is
    // uploaded as it is.
    if (compress) {
      if (compressX != 0 && compressY != 0) {
        Subscription subscription = compressImage(file).subscribe(new Action1<File>() {
          @Override
          public void call(File resultFile) {
            uploadFile(resultFile);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            ((AbsImagePickContract.View) view).showImagePickLoading();
            LogUtils.logError("AbsImagePickPresenter ----- >", "压缩图片异常");
          }
        });
        // Kept in the shared set so onDestroy stops a compression whose result would otherwise
        // start an upload.
        addSubscription(subscription);
      } else {
        throw new RuntimeException("not set compress size");
      }
    } else {
      uploadFile(file);
    }
  }

  @Override
  protected void initRepository() {
    uploadRepository = UploadRepository.getInstance();
  }

  /**
   * Called from uploadFile's callback, with the server response on success or the error response
   * on failure.
   */
  protected abstract void onUploadSuccess(UploadImageResponse response);

  protected abstract void onUploadError(BaseResponse errResponse);

}
