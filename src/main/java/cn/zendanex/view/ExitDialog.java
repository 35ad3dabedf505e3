/*
 * Bottom-anchored dialog with two choices: the app button dismisses the dialog and calls onExit,
 * and the back button dismisses it and calls onCancel. A null listener is allowed, and the dialog
 * still closes.
 */
package cn.zendanex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zendanex.desktoptouch.R;

public final class ExitDialog extends Dialog implements View.OnClickListener {

	private TextView appButton;
	private TextView backButton;
	private ExitListener listener;

	public ExitDialog(Context context, ExitListener cancelListener) {
		super(context, R.style.ZnDialog);

		Window win = getWindow();
		win.setGravity(Gravity.BOTTOM);

		// Closing the dialog by an outside touch calls neither listener method.
		setCanceledOnTouchOutside(true);

		View view = LayoutInflater.from(context).inflate(R.layout.view_exit,
				null);

		appButton = (TextView) view.findViewById(R.id.exit_tv_app);
		backButton = (TextView) view.findViewById(R.id.exit_tv_back);

		appButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		setContentView(view);
		listener = cancelListener;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.exit_tv_app:
			// The dialog is dismissed before the callback, so it is already gone when the listener
			// runs.
			dismiss();
			if (listener != null) {
				listener.onExit();
			}
			break;
		case R.id.exit_tv_back:
			dismiss();
			if (listener != null) {
				listener.onCancel();
			}
			break;
		}
	}
}
