/*
 * List adapter over the pay channels: each row shows a channel name, and the row whose position
 * matches mSelectedItem gets a light blue background.
 */
package com.fensatia.gamesdk.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensatia.gamesdk.net.bean.PayChannelData;
import com.fensatia.gamesdk.utils.BzUtils;

import java.util.List;

/**
 * One row a pay channel, the selected one highlighted.
 */
public class PayChannelAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<PayChannelData> mChannels;
    /**
     * Starts at 0, so the first row is highlighted until a caller picks another.
     */
    private int mSelectedItem;

    public PayChannelAdapter(Activity activity, List<PayChannelData> channels) {
        mActivity = activity;
        mChannels = channels;
    }

    /**
     * Does not refresh the list; the caller must call notifyDataSetChanged for the highlight to
     * move.
     */
    public void setSelectedItem(int selectedItem) {
        mSelectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    @Override
    public Object getItem(int position) {
        return mChannels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(BzUtils.addRInfo("layout", "fensatia_list_pay_item"), parent, false);
        }
        TextView name = convertView.findViewById(BzUtils.addRInfo("id", "fensatia_tv_pay"));
        name.setText(mChannels.get(position).getName());
        // Set on every call, both ways, because a recycled convertView still carries the previous
        // row's color.
        convertView.setBackgroundColor(position == mSelectedItem ? Color.rgb(0xBB, 0xDE, 0xFB) : Color.WHITE);
        return convertView;
    }
}
