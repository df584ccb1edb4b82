package com.zalvivex.grid.wdj;

import android.app.Application;

import com.zalvivex.grid.wdj.launcher.MainLauncher;

/**
 * The application; it knows the running MainLauncher, which registers itself when it is created.
 */
public class ApplicationController extends Application {
	private static ApplicationController sInstance;

	private MainLauncher mActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}

	public static ApplicationController getsInstance() {
		return sInstance;
	}

	public MainLauncher getmActivity() {
		return mActivity;
	}

	public void setmActivity(MainLauncher mActivity) {
		this.mActivity = mActivity;
	}
}
