/*
 * Drives the about page from the launcher and checks the intent each row starts: the about screen
 * itself, a feedback mail, a share text and a store rating link. Every row is clicked on one
 * activity, and each started intent is taken from the shadow queue in click order before the next
 * click. The second test gives the package manager a resolver for the store link, so the rating
 * row has somewhere to send it.
 */
package cn.zendanex;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.ui.AboutActivity;
import cn.zendanex.ui.IndexActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppHarness {

	@Test
	public void eachRowStartsItsIntent() {
		// Each test gets a freshly set-up launcher.
		IndexActivity activity = launcher();
		ShadowActivity shadow = shadowOf(activity);

		// The started intent is then run through a real AboutActivity, which must show version
		// 1.0.
		activity.findViewById(R.id.about_tv_about).performClick();
		Intent about = shadow.getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertEquals("1.0", ((TextView) aboutScreen.findViewById(R.id.about_tv_version)).getText().toString());

		// The feedback row sends a SENDTO mail intent with a mailto URI and a fixed subject.
		activity.findViewById(R.id.about_tv_feedback).performClick();
		Intent mail = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("Feedback from Desktop Touch", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// Sharing sends plain text made of a sentence and a store link.
		activity.findViewById(R.id.about_tv_share).performClick();
		Intent share = shadow.getNextStartedActivity();
		assertEquals("text/plain", share.getType());
		assertEquals("I am using Desktop Touch,http://market.android.com/details?id=cn.zendanex.desktoptouch",
				share.getStringExtra(Intent.EXTRA_TEXT));

		// Nothing resolves the store link in this test, so the rating click starts no activity at
		// all.
		activity.findViewById(R.id.about_tv_togood).performClick();
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void rateOpensTheStoreAppWhenItResolves() {
		IndexActivity activity = launcher();
		// A fake store activity is registered for exactly the market URI that the rating row
		// builds.
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
		Intent market = new Intent(Intent.ACTION_VIEW,
				android.net.Uri.parse("market://details?id=cn.zendanex.desktoptouch"));
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
		activity.findViewById(R.id.about_tv_togood).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The click must start that resolved component and keep the same market URI as its data.
		assertEquals(store.activityInfo.name, started.getComponent().getClassName());
		assertEquals(market.getData(), started.getData());
	}
}
