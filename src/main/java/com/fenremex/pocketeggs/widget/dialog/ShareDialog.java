/*
 * Shows a share sheet pinned to the bottom of the screen, with targets laid out in a three-column
 * grid. Each target is built by zipping the parallel arrays titles, icons and types by index.
 * Tapping the fifth item copies the stored invite code to the clipboard and shows a toast. Tapping
 * any other item builds share content from string resources, the app logo and a fixed download
 * URL. Types equal to "Wechat" or "WechatMoments" are shared directly through ShareSDK as a web
 * page; all other types go through ShareUtil.share.
 */
package com.fenremex.pocketeggs.widget.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.ShareDialogAdapter;
import com.fenremex.pocketeggs.entity.ShareDataBean;
import com.fenremex.pocketeggs.entity.ShareMethodBean;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.ShareUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    private Context mContext;
    private RelativeLayout share_rl;
    /**
     * titles, icons and types are parallel and must keep the same order. getShareMethods walks
     * them with one index bounded by titles.length, so a shorter icons or types array throws
     * ArrayIndexOutOfBoundsException. The click handler also assumes the copy entry stays at index
     * 4.
     */
    private int[] titles = {R.string.invitation_wechat, R.string.invitation_wechat_moment, R.string.invitation_QQ, R.string.invitation_QQZone, R.string.invitation_Copy};
    private int[] icons = {R.drawable.ic_share_wechat, R.drawable.ic_share_wechat_moment, R.drawable.ic_share_qq, R.drawable.ic_share_qqzone, R.drawable.share_coyp_icon};
    /**
     * The fifth type is never read on click, because position 4 branches off before getType is
     * called.
     */
    private String[] types = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, Utils.getAppVer()};
    private String downUrl;

    public ShareDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
    }

    public void initView() {
        downUrl = SPUtil.getSharedStringData("share_down_url");
        share_rl = findViewById(R.id.share_rl);
        share_rl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // Three columns: with five entries, the first row holds three items and the second holds
        // the QQ Zone and copy items.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ShareDialogAdapter adapter = new ShareDialogAdapter(getShareMethods());
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            // the last item copies the invite code instead of sharing
            if (position == 4) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The invite code is read from shared preferences at click time, so the latest
                // stored value is copied.
                cmb.setText(SPUtil.getSharedStringData("user_inviteCode"));
                ToastUtil.showShort("链接已复制");

            } else {
                // Adapter positions follow the list order built by getShareMethods, which is the
                // array order.
                ShareMethodBean shareMethodBean = (ShareMethodBean) clickedAdapter.getData().get(position);
                ShareDataBean shareData = new ShareDataBean();
                // The WeChat branch decodes the logo again for its own ShareParams, so this bitmap
                // is used only on the ShareUtil path.
                shareData.setAppBitmap(BitmapFactory.decodeResource(getContext().getResources(),
                        R.drawable.app_logo));
                shareData.setText(mContext.getResources().getString(R.string.share_title));
                shareData.setTitle(mContext.getResources().getString(R.string.app_name));
                shareData.setUrl("https://www.app-download.example/download.html");
                // The type is matched against literal strings, and only these two matches bypass
                // ShareUtil. A null type would throw NullPointerException here.
                if (shareMethodBean.getType().equals("Wechat") || shareMethodBean.getType().equals("WechatMoments")) {
                    Platform wx = ShareSDK.getPlatform(shareMethodBean.getType());
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setText(mContext.getResources().getString(R.string.share_title));
                    shareParams.setTitle(mContext.getResources().getString(R.string.app_name));
                    shareParams.setImageData(BitmapFactory.decodeResource(getContext().getResources(),
                            R.drawable.app_logo));
                    shareParams.setUrl(shareData.getUrl());
                    // Sharing as a web page makes the post link to the URL copied from shareData,
                    // shown with the title, text and logo.
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    wx.share(shareParams);
                } else {
                    ShareUtil.share(shareMethodBean.getType(), shareData);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Creates one ShareMethodBean per titles entry, in array order, and that order fixes each
     * item's grid cell and click position.
     */
    private List<ShareMethodBean> getShareMethods() {
        List<ShareMethodBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new ShareMethodBean(titles[i], icons[i], types[i]));
        }
        return list;
    }

}
