/*
 * Shows a bottom sheet that lists WriggleBean entries in a vertical RecyclerView backed by
 * GamesAllHistorydapter. onCreate anchors the full-width, content-high window to the bottom of the
 * screen. initView then finds the list, and initRecyclerView attaches the layout manager, the
 * adapter, the supplied entries and an empty-state view. A tap outside the sheet dismisses it.
 */
package com.fenremex.pocketeggs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.GamesAllHistorydapter;
import com.fenremex.pocketeggs.entity.WriggleListBean;

import java.util.ArrayList;
import java.util.List;

public class GamesHistoryPopup extends Dialog {

    GamesAllHistorydapter allHistorydapter;
    RecyclerView recyclerView;
    List<WriggleListBean.WriggleBean> wriggleBeanList;

    private ArrayList<String> data;
    private Context mContext;

    public GamesHistoryPopup(@NonNull Context context) {
        super(context);
        mContext = context;
        // Starts with an empty list, so replaceData in initRecyclerView receives a list when this
        // constructor is used.
        wriggleBeanList = new ArrayList<>();
    }

    /**
     * This constructor supplies the list; the one-argument constructor shows an empty one. Both
     * set the mContext used to inflate the empty view and build the layout manager.
     */
    public GamesHistoryPopup(Context context, int themeResId,List<WriggleListBean.WriggleBean> wriggleBeanList) {
        super(context, themeResId);
        mContext = context;
        this.wriggleBeanList = wriggleBeanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_bottom_popup);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();

        //设置弹窗在底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();

    }


    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        initRecyclerView(recyclerView);
    }

    /**
     * Protected, so a subclass can replace how the list is set up. It runs once, from onCreate
     * through initView.
     */
    protected void initRecyclerView(RecyclerView recyclerView) {
        allHistorydapter = new GamesAllHistorydapter();
        // Inflated from the activity_empty layout without a parent, then handed to the adapter as
        // the view to show when it has no items.
        View emptyView = View.inflate(mContext, R.layout.activity_empty, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(allHistorydapter);
        allHistorydapter.replaceData(wriggleBeanList);
        allHistorydapter.setEmptyView(emptyView);
    }
}
