/*
 * Lists installed apps as checkable rows for choosing which apps to add, reading and writing the
 * choice in the shared MyApplication.appList. setApps hands in the list by reference and
 * refreshes. getView then inflates or reuses a row, marks its check from appList membership, and
 * asks ImageLoader for the icon. A tap on a row goes to AddAppClickListener, which changes appList
 * and the check together, so rows and the shared list stay in step. Membership uses
 * AppInfo.equals, so two entries with the same package name count as one choice.
 */
package cn.zendanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.model.AppInfo;
import cn.zendanex.ui.MyApplication;
import cn.zendanex.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class AddAppAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    private Context context;
    private int itemLayout;

    /**
     * Held by reference from setApps; it stays null until then, which getCount reports as zero
     * rows.
     */
    private List apps;//应用列表

    public AddAppAdapter(Context context) {
        super(context, R.layout.item_add_app);
        this.context = context;
        inflater = LayoutInflater.from(context);
        itemLayout = R.layout.item_add_app;
    }

    /**
     * 获取应用信息
     *
     * @param pos 位置
     * @return 应用信息
     */
    private AppInfo getAppAt(int pos) {
        return (AppInfo) apps.get(pos);
    }

    /**
     * 设置应用列表
     *
     * @param apps 应用列表
     */
    public void setApps(ArrayList apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public Object getItem(int position) {
        return getAppAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddAppViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(itemLayout, null);
            holder = new AddAppViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_iv_pic);
            holder.title = (TextView) convertView.findViewById(R.id.item_tv_title);
            holder.check = (TextView) convertView.findViewById(R.id.item_tv_check);
            convertView.setTag(holder);
        } else {
            holder = (AddAppViewHolder) convertView.getTag();
        }

        final AppInfo app = getAppAt(position);
        // Reused rows keep the previous row's check state, so both branches must set it
        // explicitly.
        if (MyApplication.appList.contains(app)) {
            holder.check.setSelected(true);
        } else {
            holder.check.setSelected(false);
        }
        holder.title.setText(app.getTitle());
        // Clears the icon a reused row still shows, until the new drawable arrives through the
        // loader's handler.
        holder.icon.setImageBitmap(null);

        //设置应用图标
        ImageLoader.getInstance().display(app.getPackageName(), holder.icon, new AddAppIconCallback(this));

        //设置选择项点击事件
        convertView.setOnClickListener(new AddAppClickListener(this, app, holder));

        return convertView;
    }
}
