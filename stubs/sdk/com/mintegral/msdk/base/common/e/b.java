/*
 * Stand-in for the Mintegral ad SDK's internals: the task loader, which runs each task on a
 * background thread and then reports it done.
 */
package com.mintegral.msdk.base.common.e;

import android.content.Context;

public class b {
	public b(Context context) {
	}

	public void a(final a task, final a.b listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				task.a();
				listener.a(a.a_2.e);
			}
		}).start();
	}
}
