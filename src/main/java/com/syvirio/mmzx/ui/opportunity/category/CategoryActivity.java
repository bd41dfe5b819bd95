/*
 * Shows a two-level picker: parent nodes in a single-choice ListView, and the chosen parent plus
 * its children in a two-column grid. The role extra picks the mode. -1 loads addresses and returns
 * the picked city through setResult, while any other value loads ranges and opens
 * FilterResultActivity for the chosen item. The data request starts inside onCreate, so
 * categoryRepository must be set by then.
 */
package com.syvirio.mmzx.ui.opportunity.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.constant.Roles;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.model2.LinkageInfo;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.LinkageAdapter;
import com.syvirio.mmzx.ui.opportunity.filter.FilterResultActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 商机分类选择，也用于选择城市
 */
public class CategoryActivity extends BaseActivity implements LinkageAdapter.OnItemSelectedListener {

    @BindView(R.id.listView_main)
    ListView mListViewMain;

    @BindView(R.id.listview_second)
    RecyclerView mRecyclerView;

    private LinkageAdapter linkageAdapter;
    private ArrayAdapter<TreeNode> categoryAdapter;

    /**
     * Package-private so CategoryActivityInjector can assign them from the same package.
     */
    CacheStore cityRepository;
    ApiService categoryRepository;
    /**
     * -1 means city mode; any other value is passed on to FilterResultActivity and the analytics
     * event. start() puts no extra, so the role read from the intent defaults to 2.
     */
    private int role;

    public static void start(Context context) {
        Intent intent = new Intent(context, CategoryActivity.class);
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (! (context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("role", - 1);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupViews, which uses both bound views.
        ButterKnife.bind(this);
        readRoleFromIntent();
        setupTitleBar();
        setupViews();
    }

    private void readRoleFromIntent() {
        role = getIntent().getIntExtra("role", 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    private void setupTitleBar() {
        if (role == - 1) { // 选城市
            setTitleText(getString(R.string.select_city));
            setRightText("选择全国", v -> {
                // Result code 2 with no extras stands for the whole country; onItemSelected
                // returns the same code but adds CITY_NAME and CITY_ID, so the caller tells them
                // apart by the extras.
                setResult(2, new Intent());
                finish();
            });
        } else {
            setTitleText(getString(R.string.opport_title_category));
        }
        setLeftClickListener(v -> finish());

    }


    private void setupViews() {
        categoryAdapter = new ArrayAdapter<>(this, R.layout.item_linkage_main, R.id.textview);
        mListViewMain.setAdapter(categoryAdapter);

        linkageAdapter = new LinkageAdapter(this, false, false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 (the parent inserted below) and add positions take both columns. For
                // [parent, a, b, c], the parent fills a row, a and b share the next row, and c
                // sits alone.
                return position == 0 || linkageAdapter.isAddPosition(position) ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(linkageAdapter);
        linkageAdapter.setSelectListener(this);

        mListViewMain.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mListViewMain.setOnItemClickListener((parent, view, position, id) -> {
            TreeNode currentSelectEntity = categoryAdapter.getItem(position);
            if (currentSelectEntity != null && currentSelectEntity.getChildren() != null) {
                // Copies the children so that inserting the parent at index 0 leaves the node's
                // own list untouched; a node with null children leaves the grid as it was.
                List<TreeNode> linkageList = new ArrayList<>(currentSelectEntity.getChildren());
                linkageList.add(0,currentSelectEntity);
                linkageAdapter.setLinkageGroups(linkageList);
            }
        });
        ((role == - 1) ? categoryRepository.getAddresses() : categoryRepository.getRanges())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // An empty result leaves the current list and grid as they are.
                    if (! data.isEmpty()) {
                        // Clearing with notifications off avoids a redraw of the empty list;
                        // addAll then notifies once.
                        categoryAdapter.setNotifyOnChange(false);
                        categoryAdapter.clear();
                        categoryAdapter.setNotifyOnChange(true);
                        categoryAdapter.addAll(data);
                        // Simulates a tap on row 0 so the grid fills with the first node's
                        // children; in single-choice mode this also marks row 0 as checked.
                        mListViewMain.performItemClick(null, 0, - 1);
                    }
                }, throwable -> timber.log.Timber.w(throwable));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemSelected(LinkageInfo item) {
        if (role == - 1) {
            Intent intent = new Intent();
            intent.putExtra("CITY_NAME", item.getName());
            intent.putExtra("CITY_ID", item.getId());
            // Same result code as the whole-country button, distinguished only by these extras.
            setResult(2, intent);
            finish();
        } else {
            // The trailing 0 is passed as given. The analytics event is labelled with the name
            // Roles gives for the current role.
            FilterResultActivity.start(this, item.getId(), item.getName(), role, 0);
            MobclickAgent.onEvent(getApplication(), "ck_filter", Roles.RoleLabels.toRoleName(role));
        }
    }
}
