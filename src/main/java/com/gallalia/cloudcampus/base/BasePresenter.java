package com.gallalia.cloudcampus.base;

import android.content.Context;

import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Inject;

/**
 * The view is held only between attachView and detach. Outside that window it is null, so
 * callbacks must check it.
 */
public class BasePresenter<T extends MvpView> implements MvpPresenter<T> {

		@Inject
		public ApiService dataManager;
		protected T view;
		protected b.a.c.b_2 subscriptions;
		public Context context;

		protected void clearSubscriptions() {
				// Does nothing when no subscription was ever added.
				if (subscriptions != null) {
						subscriptions.a();
				}
		}

		protected void addSubscription(b.a.c.c_2 subscription) {
				if (subscriptions == null) {
						// Created lazily on the first addSubscription.
						subscriptions = new b.a.c.b_2();
				}
				this.subscriptions.a(subscription);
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
