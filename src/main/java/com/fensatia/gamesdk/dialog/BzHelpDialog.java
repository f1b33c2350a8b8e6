/*
 * Implements a help dialog whose four image buttons share one click handler. Back closes the
 * dialog. Modify opens BzModifyDialog on top of it. Service and phone each pop up an AlertDialog
 * with a contact message and a single close button. The click listeners are attached in initView,
 * so onClick only receives clicks after initView has stored the four views in their fields.
 */
package com.fensatia.gamesdk.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.fensatia.gamesdk.utils.BzUtils;

/**
 * Supplies BaseDialogFragment with its layout name and view setup, and acts as the click listener
 * for its own buttons.
 */
public class BzHelpDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView back;
    private ImageView modify;
    private ImageView service;
    private ImageView make_phone;

    @Override
    public String getLayoutId() {
        return "fensatia_dialog_help";
    }

    @Override
    public void initView(View view) {
        // Ids are looked up through BzUtils.addRInfo by type "id" and a name string, so each name
        // must exist in the fensatia_dialog_help layout.
        back = view.findViewById(BzUtils.addRInfo("id", "fensatia_iv_back"));
        modify = view.findViewById(BzUtils.addRInfo("id", "fensatia_iv_modify"));
        service = view.findViewById(BzUtils.addRInfo("id", "fensatia_iv_service"));
        make_phone = view.findViewById(BzUtils.addRInfo("id", "fensatia_iv_make_phone"));

        back.setOnClickListener(this);
        modify.setOnClickListener(this);
        service.setOnClickListener(this);
        make_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view by identity against the fields set in initView; a view
        // matching none of them falls through and nothing happens.
        if (v == back) {
            dismiss();
        } else if (v == modify) {
            // The modify dialog is shown over this one; this dialog is not dismissed and stays
            // open beneath it.
            new BzModifyDialog().show(getFragmentManager(), "modifyDialog");
        } else if (v == service) {
            // mContext is not declared in this class, so it comes from the base class and must be
            // set before a click arrives here.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("客服界面");
            builder.setMessage("如遇到游戏问题请您联系客服QQ：100000001");
            // The only button closes the popup and leaves the help dialog open.
            builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (v == make_phone) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("电话界面");
            builder.setMessage("暂无此功能，请您联系客服QQ：100000001");
            builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();

        }
    }

}
