/*
 * Starts the launcher inside Robolectric the way the home screen would, then prints what the user
 * would see. The one test runs through JUnit from main, so it can be run outside the test phase.
 * After the activity is set up, it starts the service the launcher asked for, if there is one, and
 * counts the windows that service adds. It then walks the view tree and prints the visible texts,
 * keeping only the current pager page and marking check boxes with their state.
 */
package cn.zendanex;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.ui.DesktopService;
import cn.zendanex.ui.IndexActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does, in Robolectric, and prints what the screen shows.
 * Run: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=cn.zendanex.AppStart -Drobolectric.usePreinstrumentedJars=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * Runs just this class's test, prints every failure trace, and exits with 0 on success or 1 on
	 * failure.
	 */
	public static void main(String[] args) {
		org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
		for (org.junit.runner.notification.Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		// Uses the package's real launch intent, so the activity receives the same intent the home
		// screen would send.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, launch).setup().get();
		// Runs the work that onCreate and onResume posted before anything is read.
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.index_vp_content);
		System.out.println("Current page: " + pager.getCurrentItem() + " ("
				+ ((TextView) activity.findViewById(R.id.index_tv_home)).getText() + ")");
		// Android would now create the service that the launcher started.
		Intent service = shadowOf(activity).getNextStartedService();
		// Null if the launcher started no service; then no window count is printed.
		if (service != null) {
			Robolectric.buildService(DesktopService.class, service).create();
			// Counts every view that has been added to the shadow window manager.
			System.out.println("DesktopService running; windows (launcher, edge strip, panel): " + ((ShadowWindowManagerImpl) Shadow
					.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews().size());
		}
		// The page kept is the pager child whose index equals the current item.
		print(activity.getWindow().getDecorView(), pager.getChildAt(pager.getCurrentItem()));
	}

	/** Prints the shown texts, of the pager only its current page. */
	private static void print(View view, View page) {
		// && binds before ||, so a view is skipped when it is not visible, or when it is a direct
		// pager child other than page.
		if (view.getVisibility() != View.VISIBLE || view.getParent() instanceof ViewPager && view != page) {
			return;
		}
		// Empty texts are skipped; a checked box prints as "[x] label" and an unchecked one as "[
		// ] label".
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println((view instanceof android.widget.CheckBox
					? "[" + (((android.widget.CheckBox) view).isChecked() ? "x" : " ") + "] " : "")
					+ ((TextView) view).getText());
		}
		// Walks children depth-first in layout order, so lines come out top-down as laid out.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), page);
			}
		}
	}
}
