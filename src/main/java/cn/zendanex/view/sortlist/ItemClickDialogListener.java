package cn.zendanex.view.sortlist;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.model.AppInfo;

final class ItemClickDialogListener implements AdapterView.OnItemClickListener {
	ItemClickDialogListener(DeletableListFragment owner) {
		this.owner = owner;
	}
	
	final DeletableListFragment owner;
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer row below the apps has no app to delete.
		if (position >= owner.dataSource.getCount()) {
			return;
		}
		// The item is captured at tap time, so confirming deletes that item even if the rows move
		// while the dialog is open.
		final AppInfo item = owner.dataSource.getAppAt(position);
		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(owner.getActivity());
		// The "del" string, then the quoted title and "?". For example, a title Camera
		// appends "Camera"? in quotes. The null negative listener just dismisses the dialog.
		confirmDialog.setMessage(owner.getString(R.string.del) + "\"" + item.getTitle() + "\"?")
		.setPositiveButton(R.string.sure, new DeleteConfirmListener(this, item)).
		setNegativeButton(R.string.cancle, null).show();
	}
}
