/*
 * Shows short or long toasts whose text is the given message wrapped as "check: <message>,
 * v:<version name>", with the version name read from a new SdkVersion on each call. All three
 * methods share one static Toast: the first call creates it, and later calls reuse it by changing
 * only its text and duration. For example, toastShow(ctx, "login ok") displays "check: login ok,
 * v:" followed by the version name.
 */
package com.u2020.usdk;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.u2020.SdkVersion;

public class ToastUtils {
	private static Toast toast;

	/**
	 * Runs on the calling thread and does nothing for a null context; the shared Toast keeps
	 * whichever context first created it.
	 */
	public static void toastShow(Context context,String str ){
		if (context != null) {
			if (toast == null) {
				toast = Toast.makeText(context, "check: "+str+", v:"+new SdkVersion().getVersionName(),Toast.LENGTH_SHORT);
			} else {
				toast.setText("check: "+str+", v:"+new SdkVersion().getVersionName());
				toast.setDuration(Toast.LENGTH_SHORT);
			}
			toast.show();
		}
	}

	public static void toastShow(final Activity context, final String str) {
		// Skipped for a null or finishing activity; the toast is then built on the UI thread from
		// the application context.
		if (context != null && !context.isFinishing()) {
			context.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (toast == null) {
						toast = Toast.makeText(context.getApplicationContext(), "check: "+str+", v:"+new SdkVersion().getVersionName(),Toast.LENGTH_SHORT);
					} else {
						toast.setText("check: "+str+", v:"+new SdkVersion().getVersionName());
						toast.setDuration(Toast.LENGTH_SHORT);
					}
					toast.show();
				}
			});
			
		}
	}
	public static void toastLongShow(final Activity context, final String str) {
		if (context != null && !context.isFinishing()) {
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (toast == null) {
						toast = Toast.makeText(context.getApplicationContext(), "check: "+str+", v:"+new SdkVersion().getVersionName(),Toast.LENGTH_LONG);
					} else {
						toast.setText("check: "+str+", v:"+new SdkVersion().getVersionName());
						toast.setDuration(Toast.LENGTH_LONG);
					}
					toast.show();
				}
			});
		}
	}
}
