package com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities;

import config.DefaultConfig;
import reactive.ReactiveStream;
import reactive.StreamSource;
import operators.CallableSource;
import operators.ChainedSource;
import operators.ObserveOnOperator;
import operators.StreamOperator;
import operators.StreamOperators;
import plugins.StreamPlugins;
import scheduling.TaskScheduler;
import schedulers.WorkerSchedulers;
import uithread.UiScheduler;
import uithread.UiSchedulers;
import streamutil.BufferSettings;
import streamutil.ScalarStream;
import app.shape.e_2;
import androidx.appcompat.app.d_2;

/*
 * Left out of the build: what ImgWatermarkActivity held of RxJava 1's internals (the renamed
 * Observable.fromCallable / subscribeOn / observeOn chain: OnSubscribeFromCallable, OperatorSubscribeOn,
 * OperatorObserveOn, RxJavaPlugins, Schedulers, AndroidSchedulers, ScalarSynchronousObservable,
 * RxRingBuffer), the onError lambda holder app.shape.e_2, the interstitial manager's renamed companion
 * and AlertDialog's AlertController.AlertParams (d_2). The activity now calls rx.Single.defer(...)
 * .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) and AlertDialog.Builder.setView.
 * Lines moved verbatim from ImgWatermarkActivity.java.
 */
final class ImgWatermarkActivityRxChain {
    void moved() {
            CallableSource callableSource = new CallableSource(loader, 0);
            StreamPlugins plugins = StreamPlugins.instance;
            plugins.getExecutionHook();
            ReactiveStream created = new ReactiveStream(callableSource);
            TaskScheduler workScheduler = WorkerSchedulers.background();
            ChainedSource subscribeOnSource = new ChainedSource(created, workScheduler);
            plugins.getExecutionHook();
            ReactiveStream subscribedOn = new ReactiveStream(subscribeOnSource);
            UiScheduler uiScheduler = UiSchedulers.mainThread();
            // The buffer size is used only by the observe-on operator.
            int bufferSize = BufferSettings.SIZE;
            ReactiveStream observedOn;
            if (subscribedOn instanceof ScalarStream) {
                observedOn = ((ScalarStream) subscribedOn).scheduleOn(uiScheduler);
            } else {
                ObserveOnOperator observeOnOperator = new ObserveOnOperator(uiScheduler, bufferSize);
                ChainedSource liftedSource = new ChainedSource(subscribeOnSource, observeOnOperator, 0);
                plugins.getExecutionHook();
                observedOn = new ReactiveStream(liftedSource);
            }
            StreamOperator lastOperator = StreamOperators.defaultOperator;
            StreamSource observedSource = observedOn.source;
            ChainedSource resultSource = new ChainedSource(observedSource, lastOperator, 0);
            plugins.getExecutionHook();
            new ReactiveStream(resultSource).subscribe(new ActionHolder(this, 8), new e_2(8));
        ((d_2) alertBuilder.controllerParams).t = bottomSheet;
    }
}
