package a.a.a.a;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the crash-reporting library's start-up: it keeps the kits it was started with and
 * reports nothing.
 */
public class f {
	static List<Object> kits;

	public static void a(Context context, Object... startedKits) {
		kits = Arrays.asList(startedKits);
	}
}
