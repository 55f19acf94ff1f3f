/*
 * Base presenter that holds the attached view, a host context, an injected ApiService and a lazily
 * created CompositeDisposable. Subclasses register Rx subscriptions through addSubscription, and
 * detach nulls the view and clears those subscriptions, so view is null after detach.
 */
package com.gallalia.cloudcampus.base;

import android.content.Context;

import com.gallalia.cloudcampus.utils.api.ApiService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BasePresenter<T extends MvpView> implements MvpPresenter<T> {

		@Inject
		public ApiService dataManager;
		protected T view;
		protected CompositeDisposable subscriptions;
		public Context context;

		protected void clearSubscriptions() {
				if (subscriptions != null) {
						subscriptions.clear();
				}
		}

		protected void addSubscription(Disposable subscription) {
				// The container is created on first use. clear() in clearSubscriptions disposes
				// the held items but leaves the container usable for later additions.
				if (subscriptions == null) {
						subscriptions = new CompositeDisposable();
				}
				this.subscriptions.add(subscription);
		}

		@Override
		public void attachView(T view) {
				this.view = view;
		}

		@Override
		public void detach() {
				this.view = null;
				clearSubscriptions();
		}

		@Override
		public void setContext(Context ctx) {
				this.context = ctx;
		}

}
