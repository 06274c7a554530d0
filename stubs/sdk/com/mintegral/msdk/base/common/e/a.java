/*
 * Stand-in for the Mintegral ad SDK's internals: a task for its task loader.
 */
package com.mintegral.msdk.base.common.e;

public abstract class a {
	/** The task's work, run off the main thread. */
	public abstract void a();

	public abstract void b();

	/** Told the task's state once it has run. */
	public interface b {
		void a(int state);
	}

	/** Task states. */
	public static class a_2 {
		/** The task has run to its end. */
		public static final int e = 5;
	}
}
