/*
 * Shows the about screen and turns taps on its four text rows into actions: opening the about
 * activity, writing a feedback mail, sharing the app as plain text, or opening the app's store
 * page. onCreateView inflates the layout and registers the fragment itself as the listener for
 * every row, and onClick branches on the tapped view's id. Each launch is followed by
 * overridePendingTransition, so the new screen slides in from the left while the old one fades
 * out.
 */
package cn.zendanex.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.ui.AboutActivity;

public final class AboutFragment extends Fragment implements View.OnClickListener {
    /**
     * Created along with the fragment; AboutHandler's switch has no cases, so any message sent
     * here has no effect.
     */
    private Handler handler = new AboutHandler(this);

    private TextView aboutText;
    private TextView feedbackText;
    private TextView shareText;
    private TextView rateText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.view_about, null);

        aboutText = (TextView) ret.findViewById(R.id.about_tv_about);
        feedbackText = (TextView) ret.findViewById(R.id.about_tv_feedback);
        shareText = (TextView) ret.findViewById(R.id.about_tv_share);
        rateText = (TextView) ret.findViewById(R.id.about_tv_togood);

        // One listener serves all four rows, so a new row needs both a registration here and a
        // matching id case in onClick.
        aboutText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        rateText.setOnClickListener(this);

        return ret;
    }
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_tv_about:
                Intent aboutIntent = new Intent(getActivity(),
                        AboutActivity.class);
                getActivity().startActivity(aboutIntent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
                break;
            case R.id.about_tv_feedback:
                // ACTION_SENDTO with a mailto URI limits the choice to mail apps; the subject is
                // the feedback prefix joined directly to the app name, with no separator.
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setData(Uri.parse("mailto:feedback@team.example"));
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_from) + getString(R.string.app_name));
                startActivity(mailIntent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
                break;
            case R.id.about_tv_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The body is the share prefix, the app name, a comma, then a store web address
                // ending in this app's package name, so the link follows the installed package id.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app) + getString(R.string.app_name) + ","
                        + "http://market.android.com/details?id=" + getActivity().getPackageName());
                startActivity(shareIntent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
                break;
            case R.id.about_tv_togood:
                openMarket();
                break;
            default:
                break;
        }
    }
    /**
     * Asks the package manager for the activities that can view a market URI for this package and
     * starts only the one whose package matches the named store. Setting the component skips the
     * chooser. If nothing matches, the loop ends and nothing is launched.
     */
    private void openMarket() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
        for (ResolveInfo resolve : getActivity().getPackageManager().queryIntentActivities(
                marketIntent, 0)) {
            if ("com.android.vending".equals(resolve.activityInfo.packageName)) { // 跳转至Google
                marketIntent.setComponent(new ComponentName("com.android.vending",
                        resolve.activityInfo.name));
                startActivity(marketIntent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
                break;
            }
        }
    }
}
