/*
 * ViewModel factory, kept as one static instance, that builds BaseAndroidViewModel subclasses by
 * reflection through a public constructor taking an Application. Every other class is handed to
 * the stock AndroidViewModelFactory logic.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public class MyAndroidViewModelFactory  extends ViewModelProvider.AndroidViewModelFactory {

    private static MyAndroidViewModelFactory instance;
    private final Application application;

    /**
     * The first Application passed is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static MyAndroidViewModelFactory getInstance2(Application application){
        if(instance==null){
            instance=new MyAndroidViewModelFactory(application);
        }
        return instance;
    }

    private MyAndroidViewModelFactory(Application application) {
        super(application);
        this.application=application;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (BaseAndroidViewModel.class.isAssignableFrom(modelClass)) {
            @SuppressWarnings("CheckReturnValue")
            T t = null;
            try {
                // getConstructor finds only a public constructor with exactly one Application
                // parameter. A missing one, an abstract class or a throwing constructor each
                // surfaces as a RuntimeException naming the class.
                t = modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            return t;
        }
        return super.create(modelClass);
    }
}
