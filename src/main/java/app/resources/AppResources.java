/*
 * Holds int constants grouped in nested classes, with private constructors so that neither class
 * can be instantiated.
 */
package app.resources;

/**
 * 程序资源
 */
public final class AppResources {

	private AppResources() {}

	/**
	 * These fields are compile-time constants, so code that uses them copies the values in at
	 * build time; changing one means rebuilding those users.
	 */
	public static final class Strings {

		private Strings() {}

		/* =================================================================================================================================================================================================================================================================
		 * 一般项
		 * ================================================================================================================================================================================================================================================================= */

		public static final int app_name = 0x7f10002a;

		public static final int ijkplayer_dummy = 0x7f10005a;
	}
}
