/*
 * Tests the apps page, the add-apps screen and AppManager's own checks on duplicates. Every test
 * starts with Alpha, Beta and Gamma stored, in that order, plus two extra installed packages,
 * Camera and Calendar, for the add screen to offer. Each change made in the UI is checked twice:
 * in the stored order read back through AppManager, and in the list adapter. The change must also
 * send the update broadcast that tells the service to reload. The add screen loads its lists on
 * TaskExecutor, so those tests wait with finishTasks before reading.
 */
package cn.zendanex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mobeta.android.dslv.DragSortListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.model.AppInfo;
import cn.zendanex.service.AppManager;
import cn.zendanex.ui.AddApplistActivity;
import cn.zendanex.ui.IndexActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppsTest extends AppHarness {
	/**
	 * Reads the same store the UI writes, so stored() shows what the UI saved.
	 */
	private final AppManager apps = new AppManager(app);

	@Before
	public void setUp() {
		storeApps(appInfo("Alpha", "com.example.alpha"), appInfo("Beta", "com.example.beta"),
				appInfo("Gamma", "com.example.gamma"));
		// The shadow package manager gets these two with labels, so the add screen can show them
		// by title.
		for (String title : new String[] { "Camera", "Calendar" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = "com.example." + title.toLowerCase();
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = info.packageName;
			info.applicationInfo.nonLocalizedLabel = title;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
	}

	/**
	 * Titles in the order AppManager keeps them.
	 */
	private List<String> stored() {
		List<String> titles = new ArrayList<String>();
		for (Object info : apps.getAllApps()) {
			titles.add(((AppInfo) info).getTitle());
		}
		return titles;
	}

	private static List<String> titles(ListAdapter adapter) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows holding no AppInfo, such as the footer, are left out.
			if (adapter.getItem(i) instanceof AppInfo) {
				titles.add(((AppInfo) adapter.getItem(i)).getTitle());
			}
		}
		return titles;
	}

	/**
	 * Opens the apps tab; its list uses the platform list id.
	 */
	private DragSortListView appsPage() {
		IndexActivity activity = launcher();
		activity.findViewById(R.id.index_tv_apps).performClick();
		return (DragSortListView) activity.findViewById(android.R.id.list);
	}

	@Test
	public void appsPageListsStoredAppsAlsoAfterRecreate() {
		// A second controller is recreated, so it is destroyed and rebuilt, and after idle its
		// list must still show the stored order.
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), titles(appsPage().getAdapter()));
		ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
		controller.recreate();
		idle();
		ListView list = (ListView) controller.get().findViewById(android.R.id.list);
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), titles(list.getAdapter()));
	}

	@Test
	public void dragMoveSavesNewOrderAndBroadcasts() {
		DragSortListView list = appsPage();
		// Moving row 0 to 2 gives Alpha, Beta, Gamma → Beta, Gamma, Alpha, which must be saved and
		// shown at once.
		list.moveItem(0, 2);
		assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), stored());
		assertEquals(stored(), titles(list.getAdapter()));
		assertTrue(broadcast("update_sercive"));
	}

	@Test
	public void confirmedDeleteRemovesAppAndBroadcasts() {
		DragSortListView list = appsPage();
		// The footer row below the apps has no app to delete.
		list.performItemClick(null, 3, 3);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		list.performItemClick(null, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete \"Beta\"?", shadowOf(dialog).getMessage().toString());
		// Cleared so that only the broadcast sent by the delete can pass the check.
		shadowOf(app).getBroadcastIntents().clear();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("Alpha", "Gamma"), stored());
		assertEquals(stored(), titles(list.getAdapter()));
		assertTrue(broadcast("update_sercive"));
	}

	private AddApplistActivity addScreen() throws InterruptedException {
		AddApplistActivity activity = Robolectric.buildActivity(AddApplistActivity.class).setup().get();
		finishTasks();
		return activity;
	}

	/** Taps the row of the given title in the add screen's current list. */
	private static void tap(ListView list, String title) {
		// The index counts AppInfo rows only, so it equals the adapter position only while no
		// other row comes before them; a missing title gives -1.
		int row = titles(list.getAdapter()).indexOf(title);
		// The row view's own click handler toggles the selection, not the list's item click.
		list.getAdapter().getView(row, null, list).performClick();
	}

	@Test
	public void addScreenSavesCheckedAppOnConfirm() throws InterruptedException {
		AddApplistActivity activity = addScreen();
		ListView page = (ListView) activity.findViewById(R.id.add_app_lv_content);
		assertTrue(titles(page.getAdapter()).containsAll(Arrays.asList("Camera", "Calendar")));
		tap(page, "Camera");
		// Back opens the save-confirm dialog; its positive button saves the checked apps.
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Camera is added after the apps already stored.
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma", "Camera"), stored());
		assertTrue(broadcast("update_sercive"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void addScreenCancelSavesNothing() throws InterruptedException {
		AddApplistActivity activity = addScreen();
		tap((ListView) activity.findViewById(R.id.add_app_lv_content), "Camera");
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), stored());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void searchListsMatchingAppsAndEmptyKeywordAll() throws InterruptedException {
		AddApplistActivity activity = addScreen();
		EditText keyword = (EditText) activity.findViewById(R.id.applist_et_keyword);
		ListView results = (ListView) activity.findViewById(R.id.applist_lv_result);
		// Only Camera is expected, so the spaces are dropped and Calendar, which has no "cam",
		// does not match.
		keyword.setText(" Cam ");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		finishTasks();
		assertEquals(Arrays.asList("Camera"), titles(results.getAdapter()));
		// A result tapped is in the selection the pages show once back.
		tap(results, "Camera");
		// Back from the results returns to the pages rather than finishing.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		ListView page = (ListView) activity.findViewById(R.id.add_app_lv_content);
		assertTrue(page.getAdapter().getView(titles(page.getAdapter()).indexOf("Camera"), null, page)
				.findViewById(R.id.item_tv_check).isSelected());
		// An empty keyword lists every installed package, so the count must equal the package
		// manager's.
		keyword.setText("");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		finishTasks();
		assertEquals(app.getPackageManager().getInstalledPackages(0).size(), results.getAdapter().getCount());
	}

	@Test
	public void appManagerRefusesDuplicatePackages() {
		// A package already stored is refused.
		assertFalse(apps.saveApp(appInfo("Beta again", "com.example.beta")));
		// Two entries with the same package in one batch are refused as well.
		assertFalse(apps.saveApps(Arrays.asList(appInfo("One", "com.example.one"), appInfo("Two", "com.example.one"))));
		// Neither call changed the store, so the batch's first entry was not written either.
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), stored());
	}
}
