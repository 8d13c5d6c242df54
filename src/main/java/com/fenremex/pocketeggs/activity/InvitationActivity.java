/*
 * Shows the signed-in user's invitation code with one character per cell in a horizontal list, the
 * users they invited and their avatar, and lets them share or enter another user's code. initView
 * reads the stored code into listcode before initRecyclerView hands that list to the code adapter.
 * The invited-user list starts empty and is filled when processLogic asks the presenter and
 * onReturnInvitationUserList receives the reply. Entering a code goes through
 * InvitationCodeDialog, which calls back onSendCode, and the presenter's answer arrives in
 * onReturnInvitation.
 */
package com.fenremex.pocketeggs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.InvitationAdapter;
import com.fenremex.pocketeggs.adapter.InvitationUserListAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.InvitationUserInfo;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.presenter.InvitationPresenter;
import com.fenremex.pocketeggs.presenter.contract.InvitationContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.GlideUtil;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.widget.dialog.InvitationCodeDialog;
import com.fenremex.pocketeggs.widget.dialog.ShareDialog;
import com.fenremex.pocketeggs.widget.textview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseMVPActivity<InvitationContract.Presenter> implements InvitationContract.View, InvitationCodeDialog.OnListener {

    @BindView(R.id.recycleview_code)
    RecyclerView recycleviewCode;

    InvitationAdapter invitationAdapter;
    InvitationUserListAdapter invitationUserListAdapter;
    @BindView(R.id.recycleview_invitation)
    RecyclerView recycleview_invitationUser;
    InvitationCodeDialog invitationCodeDialog;
    @BindView(R.id.uc_avater)
    CircleImageView ucAvater;

    /**
     * One single-character string per character of the stored invitation code, filled by
     * getDateInvitation and shown by invitationAdapter.
     */
    List<String> listcode = new ArrayList<>();
    private String invitationCode = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        // Transparent status bar with dark icons, so the bar shows over this screen's light
        // background.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolBarTitleResId(R.string.toolbar_title_invitation);
        // Must run before initRecyclerView, which passes listcode to the adapter during setup.
        getDateInvitation();
        initRecyclerView();
        initRecyclerViewUserList();
        // The avatar URL is the one LoginActivity saved under "user_avatar" at sign-in.
        GlideUtil.displayImage(_mActivity, SPUtil.getSharedStringData("user_avatar"), ucAvater);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    protected void initRecyclerView() {
        invitationAdapter = new InvitationAdapter();

        recycleviewCode.setBackgroundColor(this.getResources().getColor(R.color.white));
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        // Horizontal, so the code's characters run left to right in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleviewCode.setLayoutManager(layoutManager);

        invitationAdapter.replaceData(listcode);
        recycleviewCode.setAdapter(invitationAdapter);
    }

    protected void initRecyclerViewUserList() {
        invitationUserListAdapter = new InvitationUserListAdapter();
        // The adapter shows this view while the invited-user list is empty, which is the case
        // until the server replies.
        View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
        recycleview_invitationUser.setBackgroundColor(this.getResources().getColor(R.color.white));
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview_invitationUser.setLayoutManager(layoutManager);

        invitationUserListAdapter.setEmptyView(emptyView);
        recycleview_invitationUser.setAdapter(invitationUserListAdapter);
    }

    /**
     * Splits the saved code into one-character strings and appends them to listcode; for example
     * "A7K2" adds "A", "7", "K", "2", and an empty code adds nothing.
     */
    public void getDateInvitation() {
        invitationCode = SPUtil.getSharedStringData("user_inviteCode");
        for (int x = 0; x < invitationCode.length(); x++) {
            listcode.add("" + invitationCode.charAt(x));
        }
    }

    @OnClick(R.id.submit_btn)
    void share() {
        new ShareDialog(_mActivity, R.style.BottomDialogStyle).show();
    }


    @OnClick(R.id.invitation_write_code)
    void gotoWriteCode() {
        // This activity is passed as the dialog's listener, so a submitted code comes back through
        // onSendCode.
        invitationCodeDialog = new InvitationCodeDialog(_mActivity, R.style.dialog, this);
        invitationCodeDialog.show();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        invavitionHistory();
    }

    /**
     * The request carries no parameters of its own, only the token getASEToken builds from null;
     * the reply goes to onReturnInvitationUserList or showError.
     */
    public void invavitionHistory() {
        mPresenter.getInviteUserList(DaoUtil.getInstance().getASEToken(null));
    }

    @Override
    public void complete() {

    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected InvitationContract.Presenter bindPresenter() {
        return new InvitationPresenter();
    }


    @Override
    public void onReturnInvitation(ResponseBody<Object> body) {
        // The code "-200" gets a fixed "wrong invitation code" message; every other code, success
        // included, shows the server's own message.
        if (body == null) return;
        String code = body.getCode();
        if (code.equals("-200")) {//邀请码填写错误
            ToastUtil.showShort("邀请码填写错误");
        } else {
            ToastUtil.showShort(body.getMessage());
        }
    }


    @Override
    public void showTipCode(String code) {

    }

    @Override
    public void onReturnInvitationUserList(ResponseBody<InvitationUserInfo> body) {
        if (body == null) return;
        // Replaces the whole list with the users in the reply, so a refreshed list never keeps old
        // rows.
        invitationUserListAdapter.replaceData(body.getData().getUserInfoList());
        invitationUserListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    public void onSendCode(String code) {
        // A null or empty code sends nothing; otherwise the uid saved at login and the entered
        // code are packed into the token for setInviteCode.
        if (!TextUtils.isEmpty(code)) {
            JSONObject params = new JSONObject();
            params.put("uid", SPUtil.getSharedStringData("u_id"));
            params.put("inviteCode", code);
            mPresenter.setInviteCode(DaoUtil.getInstance().getASEToken(params));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods through InvitationActivity_ViewBinding,
        // which searches the window's decor view.
        ButterKnife.bind(this);
    }
}
