/*
 * Plugs ServiceOrderEntity into the shared list presenter. Its only job is to supply the
 * ServiceOrderRepository singleton from createRepository, which it also keeps in repository2.
 */
package com.dalmevio.mlw.rentcustomer.presenter;

import com.dalmevio.mlw.rentcustomer.model.ServiceOrderEntity;
import com.dalmevio.mlw.rentcustomer.model.source.ServiceOrderRepository;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;

public class ServiceOrderListPresenter extends AbsListBasePresenter<ServiceOrderEntity, ServiceOrderRepository, AbsListBaseContract.View<ServiceOrderEntity>> {

    private ServiceOrderRepository repository2;

    @Override
    protected ServiceOrderRepository createRepository() {
        repository2 = ServiceOrderRepository.getInstance();
        return repository2;
    }

}
