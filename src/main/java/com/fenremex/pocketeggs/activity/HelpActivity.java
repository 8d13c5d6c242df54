/*
 * Shows a help screen: an expandable list of nine fixed question-and-answer pairs in a
 * RecyclerView, plus a button that tries to open an external app to join a group. initView sets a
 * transparent status bar with dark icons and fills questionInfos. It then hands the list to a
 * RecyclerAdapter, which copies it into its own list. The adapter registers each bound row's
 * ExpansionLayout in one collection that keeps at most one row open.
 */
package com.fenremex.pocketeggs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseActivity;
import com.fenremex.pocketeggs.entity.QuestionInfo;
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.join_group)
    SuperTextView joinGroup;
    /**
     * createQuestion appends to this list, so each run of initView adds the nine entries again.
     */
    List<QuestionInfo> questionInfos = new ArrayList<QuestionInfo>();

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        setToolBarTitleResId(R.string.title_suggestion_help);
        createQuestion();

        // The adapter starts empty and shows rows only after setItems copies questionInfos into it
        // and notifies the RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final HelpActivity.RecyclerAdapter adapter = new HelpActivity.RecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItems(questionInfos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through HelpActivity_ViewBinding and wires join_group to
        // onGotoGroup. The returned Unbinder is not kept.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_help;
    }

    @OnClick(R.id.join_group)
    void onGotoGroup() {
        joinQQGroup("YOUR_QQ_GROUP_KEY");
    }

    /****************
     *
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // The key is appended without encoding, so it may contain only characters valid in a URI
        // query.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles this
            // URI scheme. Catching Exception turns that failure, and any other, into false.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * Appends nine fixed entries, each a question with its answer, in the order the list displays
     * them.
     */
    public void createQuestion() {

        questionInfos.add(new QuestionInfo("咿呀扭蛋是什么？", "咿呀扭蛋是一款将扭蛋机搬到手机里面内容丰富的APP，可以尽情享受在家即随时随地扭蛋"));
        questionInfos.add(new QuestionInfo("如何扭蛋？", "扭蛋是需要对应的扭蛋币才可以扭出想要的物品，请先充值兑换平台币，选择自己中意的物品，点击确认扭蛋即可"));
        questionInfos.add(new QuestionInfo("关于扭蛋的奖品", "在蛋柜页面即可查看到自己的扭蛋商品"));
        questionInfos.add(new QuestionInfo("扭蛋是否可以直接购买？", "不可以直接购买扭蛋，但是可以把蛋柜里面的商品兑换成蛋壳，在商城里面兑换心仪商品"));
        questionInfos.add(new QuestionInfo("售后问题", "收到商品，发现奖品与快递单描述不符，请记录详细材料，联系客服"));
        questionInfos.add(new QuestionInfo("邀请问题", "邀请好友并激活，即可获取想要的平台币奖励"));
        questionInfos.add(new QuestionInfo("如何充值?", "在个人页面点击余额 进入，支持支付宝、微信充值"));
        questionInfos.add(new QuestionInfo("如何发货?", "在蛋柜页面选择自己的物品，进行发货，会对相应适当的物品收取"));
        questionInfos.add(new QuestionInfo("扭蛋邮费须知", "扭蛋商品均是薄利，发货商品价值低于8000扭蛋币需要支付80扭蛋币，邮递商品总价值大于8000扭蛋币则包邮,申请多个商品一次新发货有可能合成一个包裹发货"));
    }

    public final static class RecyclerAdapter extends RecyclerView.Adapter<HelpActivity.RecyclerAdapter.RecyclerHolder> {

        private final List<QuestionInfo> list = new ArrayList<>();

        /**
         * One collection is shared by all rows. With openOnlyOne(true), expanding one
         * ExpansionLayout collapses any other open one in it.
         */
        private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

        public RecyclerAdapter() {
            expansionsCollection.openOnlyOne(true);
        }

        @NonNull
        @Override
        public HelpActivity.RecyclerAdapter.RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return HelpActivity.RecyclerAdapter.RecyclerHolder.buildFor(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull HelpActivity.RecyclerAdapter.RecyclerHolder holder, final int position) {
            holder.bind(list.get(position));
            // Registration happens after bind has collapsed the row, so a freshly bound row enters
            // the collection closed.
            expansionsCollection.add(holder.getExpansionLayout());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Appends rather than replaces, so a second call shows every entry twice. Only the list is
         * copied, so later additions to items are not seen.
         */
        public void setItems(List<QuestionInfo> items) {
            this.list.addAll(items);
            notifyDataSetChanged();
        }

        public final static class RecyclerHolder extends RecyclerView.ViewHolder {

            private static final int LAYOUT = R.layout.help_item;
            TextView ques_con, ques_title;
            ExpansionLayout expansionLayout;

            public static HelpActivity.RecyclerAdapter.RecyclerHolder buildFor(
                    ViewGroup viewGroup) {
                return new HelpActivity.RecyclerAdapter.RecyclerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LAYOUT,
                        viewGroup, false));
            }

            /**
             * Looks up the three child views once per inflated help_item row.
             */
            public RecyclerHolder(View itemView) {
                super(itemView);
                expansionLayout = itemView.findViewById(R.id.expansionLayout);
                ques_con = itemView.findViewById(R.id.ques_context);
                ques_title = itemView.findViewById(R.id.ques_title);
            }

            public void bind(QuestionInfo questionInfo) {
                ques_title.setText(questionInfo.getQuestion_title());
                ques_con.setText(questionInfo.getQuestion_context());
                // collapse(false) closes the row without animation, so a recycled holder does not
                // keep the previous row's expanded state.
                expansionLayout.collapse(false);
            }

            public ExpansionLayout getExpansionLayout() {
                return expansionLayout;
            }
        }
    }
}
