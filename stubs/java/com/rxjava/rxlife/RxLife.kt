// Stand-in for RxLife for RxJava 3 (com.github.liujingxing.rxlife:rxlife-rxjava3; not served here):
// `observable.life(owner).subscribe(...)` subscribes and disposes the subscription when the owner's lifecycle
// reaches ON_DESTROY (at once if it is already destroyed).
@file:JvmName("RxLife")

package com.rxjava.rxlife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)

class ObservableLife<T : Any> internal constructor(
    private val upstream: Observable<T>,
    private val owner: LifecycleOwner
) {

    // This stub offers only this two-callback overload, while RxLife's ObservableLife also has
    // other subscribe forms.
    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return Disposable.disposed()
        }
        val subscription = CompositeDisposable()
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    subscription.dispose()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        subscription.add(upstream.subscribe(onNext, onError))
        return subscription
    }
}
