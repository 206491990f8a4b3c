/*
 * Sends user feedback, uploads one image and downloads files through a single shared instance
 * backed by an UploadService from the inherited request helper. Feedback and upload report through
 * ApiCallBack after the RxUtil transformer. Download instead hands the raw Retrofit response to an
 * Action1 and only prints errors.
 */
package com.dalmevio.mlw.rentcustomer.model.source;

import com.dalmevio.mlw.rentcustomer.model.http.api.UploadService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.functions.Action1;

/**
 * Description：上传图片
 */
public class UploadRepository extends AbsRepository {

    private UploadService uploadService;

    private UploadRepository() {
        uploadService = apiRequestHelper.createService(UploadService.class);
    }

    public static UploadRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UploadRepository INSTANCE = new UploadRepository();
    }

    /**
     * 用户反馈-保存
     */
    public void getFeedBackManage(int type, String title, String content, String contractId, ApiCallBack<Object> callBack) {
        uploadService.getFeedBackManage(type, title, content, contractId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * 单图片上传
     */
    public void uploadPic(File file, ApiCallBack<UploadImageResponse> callBack) {
        // The whole file becomes the request body with a multipart/form-data media type. OkHttp
        // reads the file when the request is written, so the file must still exist at that point.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        uploadService.uploadAvatarImage(photoRequestBody)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * 文件下载
     */
    public void downloadFile(String fileUrl, Action1<Response<ResponseBody>> action) {
        uploadService.downloadFile(fileUrl)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
