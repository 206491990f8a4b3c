/*
 * Obtains a view model whose class is the second type argument of the concrete subclass, then
 * wires its error, loading and update LiveData to the activity. onBeforeInit does this before
 * initView, so initView and initData can use viewModel; onViewModelReady runs right after the
 * wiring and onPostViewModelReady after all init steps. When the type argument is abstract or not
 * a plain class, viewModel stays null and neither hook runs.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.dalmevio.mlw.rentcustomer.model.event.UpdateEvent;
import com.dalmevio.mlw.rentcustomer.util.ReflectUtils;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public abstract class BaseMVVMActivity<DataBinding extends ViewDataBinding, ViewModel extends BaseViewModel>
    extends BaseDataBindingActivity<DataBinding> {
  protected ViewModel viewModel;

  private void initViewModel() {
    Class<ViewModel> viewModelClass = getViewModelClass();
    if (viewModelClass != null) {
      ViewModelProvider provider = getViewModelProvider();
      if (provider != null) {
        viewModel = provider.get(viewModelClass);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private Class<ViewModel> getViewModelClass() {
    // Index 1 picks ViewModel from BaseMVVMActivity<DataBinding, ViewModel> as resolved for the
    // runtime subclass.
    Type type = ReflectUtils.getGenericArgumentType(getClass(), BaseMVVMActivity.class, 1);
    if (type instanceof Class) {
      try {
        Class<ViewModel> tempClass = (Class<ViewModel>) type;
        // An abstract class cannot be instantiated by the provider, so it yields null instead.
        if (!Modifier.isAbstract(tempClass.getModifiers())) {
          return tempClass;
        }
      } catch (ClassCastException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  private void bindViewModelEvents(Bundle savedInstanceState) {
    viewModel.errorMessageResult.observe(this, this::showErrorMessage);
    viewModel.showLoadingResult.observe(this, this::handleLoadingState);
    viewModel.updateEventResult.observe(this, this::handleUpdateEvent);
  }

  private void showErrorMessage(String errorMessage) {
    showError(errorMessage);
  }

  private void handleLoadingState(Boolean isLoading) {
    // A null value hides the loading indicator, the same as false.
    if (isLoading != null && isLoading) {
      showLoading();
    } else {
      hideLoading();
    }
  }

  private void handleUpdateEvent(UpdateEvent updateEvent) {
    sendUpdateMessage(updateEvent.getUpdateInfoEntity());
  }

  @Override protected void onInitFinished() {
    if (viewModel != null) {
      onPostViewModelReady();
    }
  }

  @Override protected void onBeforeInit(Bundle savedInstanceState) {
    initViewModel();
    if (viewModel != null) {
      bindViewModelEvents(savedInstanceState);
      onViewModelReady(savedInstanceState);
    }
  }

  /**
   * Scoped to this activity, so the same view model instance survives configuration changes.
   */
  protected ViewModelProvider getViewModelProvider() {
    return ViewModelProviders.of(this);
  }

  /**
   * Be called after the binding of the ViewModel.
   */
  protected abstract void onViewModelReady(Bundle savedInstanceState);

  /**
   * Be called after initView and binding of the ViewModel.
   */
  protected void onPostViewModelReady() {

  }
}
