/*
 * Stand-in for the Domob ad SDK's offer wall, which no registry serves. It shows no ads: asking
 * for the offer wall only logs that it was asked for.
 */
package domob;

import android.content.Context;
import android.util.Log;

public final class DomobManager {

	private final Context context;

	public DomobManager(Context context) {
		this.context = context;
	}

	public void loadOfferWall() {
		Log.i("DomobManager", "offer wall asked for by " + context.getPackageName());
	}
}
