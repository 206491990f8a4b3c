/*
 * Handles the photo part of a repair request and relays house address events. uploadRepairImages
 * walks the list and starts one upload for each item still pending by calling removeRepairImage.
 * That method uploads the file at the item's path through UploadRepository. Each upload shows
 * loading when it starts and hides it on its own success, so several uploads can run side by side.
 * HouseAddressEvent data from RxBus goes to showRepairInfoError.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.component.image_pick.bean.ImageItem;
import com.dalmevio.mlw.rentcustomer.model.event.HouseAddressEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.UploadImageResponse;
import com.dalmevio.mlw.rentcustomer.model.source.UploadRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.RepairInfoContract;

import java.io.File;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class RepairInfoPresenter extends AbsPresenter<RepairInfoContract.View>
        implements RepairInfoContract.Presenter {

    UploadRepository uploadRepository;

    @Override
    protected void initRepository() {
        uploadRepository = UploadRepository.getInstance();
    }

    @Override
    public void loadRepairInfo() {
        // Each call adds another subscription, so repeated calls deliver each address event more
        // than once.
        Subscription addressSubscription = RxBus.getInstance().toObservable(HouseAddressEvent.class)
                .subscribe(new Action1<HouseAddressEvent>() {
                    @Override
                    public void call(HouseAddressEvent event) {
                        view.showRepairInfoError(event.getData());
                    }
                });
        addSubscription(addressSubscription);
    }

    @Override
    public void uploadRepairImages(List<ImageItem> imageItems) {
        // Only items not yet uploaded are sent; each result names its item.
        for (int i = 0; i < imageItems.size(); i++) {
            // An empty list starts nothing, and a null list throws at size(). The index is passed
            // as position, but the callback finds its item by reference and does not read
            // position.
            if (!imageItems.get(i).isUpLoad) {
                removeRepairImage(imageItems.get(i), i);
            }
        }
    }

    @Override
    public void removeRepairImage(final ImageItem imageItem, final int position) {
        view.showLoading();
        ApiCallBack<UploadImageResponse> apiCallBack = new ApiCallBack<UploadImageResponse>() {

            @Override
            public void onSuccess(UploadImageResponse data) {
                // The result carries the item itself, so uploads finishing in any order, or after
                // an earlier image was removed, still land on the right item.
                view.showUploadedRepairImage(data, imageItem);
                view.hideLoading();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.showError(baseResponse.getDesc());
                // On failure that image is removed from the view.
                view.showRepairImageRemoved(imageItem);
            }
        };
        // Each call sends the single file found at imageItem.path.
        uploadRepository.uploadPic(new File(imageItem.path), apiCallBack);
        addSubscription(apiCallBack);
    }
}
