/*
 * Builds a home feed as one RecyclerView in which a FeedAdapter puts fixed header views, the
 * popular categories and then a role-specific preview row, above the rows of a role-specific list
 * adapter. getRole drives createViewModel and createAdapter, which subclasses reuse. onCreateView
 * creates both, inflates the headers and binds them to live data from the view model, sets the
 * adapter, then binds the view model to the page layout. Item clicks come back through
 * ItemClickListener with a position in the item adapter and open a detail screen chosen by the
 * item's class.
 */
package com.syvirio.mmzx.ui.opportunity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ItemDetail;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.data.model.SalesRecord;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.databinding.FragmentMainBinding;
import com.syvirio.mmzx.databinding.ItemRecommendSalerBinding;
import com.syvirio.mmzx.databinding.PopularItemBinding;
import com.syvirio.mmzx.databinding.RecommendPurchaserItemBinding;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.adapter.BaseListAdapter;
import com.syvirio.mmzx.ui.adapter.OpportunityBuyerAdapter;
import com.syvirio.mmzx.ui.adapter.OpportunitySalerAdapter;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of a buyer (role 1): search, categories and the share tip above a list headed by the
 * popular categories and the "guess you like" preview, then the paged sellers. OpportunityListFragment
 * is the same page for a seller (role 2).
 */
public class OpportunityPageFragment extends BaseFragment implements BaseListAdapter.ItemClickListener {

    /**
     * Set by OpportunityPageFragmentInjector before onCreateView, which creates the view model
     * with it.
     */
    ViewModelFactory viewModelFactory;

    /**
     * Assigned in each onCreateView, but ViewModelProviders scopes the instance to this fragment,
     * so a recreated view gets the same model back.
     */
    protected MainViewModel viewModel;
    /**
     * The role's own list adapter; onItemClick reads items from it, so its positions leave out the
     * header rows.
     */
    protected BaseListAdapter adapter;

    /**
     * 1 buyer, 2 seller: picks the view model, the list adapter, the preview row and the screen an
     * item opens.
     */
    protected int getRole() {
        return 1;
    }

    protected MainViewModel createViewModel() {
        // Any role other than UserInfo.ROLE_SALER, including an unexpected value, gets
        // PurchaserMainViewModel.
        Class<? extends MainViewModel> modelClass = getRole() == UserInfo.ROLE_SALER ? SalerViewModel.class : PurchaserMainViewModel.class;
        return ViewModelProviders.of(this, viewModelFactory).get(modelClass);
    }

    protected BaseListAdapter createAdapter() {
        // Same split as createViewModel: ROLE_SALER gets OpportunitySalerAdapter, and every other
        // role gets OpportunityBuyerAdapter.
        BaseListAdapter listAdapter = getRole() == UserInfo.ROLE_SALER ? new OpportunitySalerAdapter(getActivity(), 1000)
                : new OpportunityBuyerAdapter(getActivity());
        // Set before the list creates any holder, since each holder copies the listener.
        listAdapter.setListener(this);
        return listAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = createViewModel();
        adapter = createAdapter();
        FragmentMainBinding binding = FragmentMainBinding.inflate(inflater, container, false);
        // Set before the header rows are inflated, since the list makes their layout params.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Wraps the role adapter; it must exist before the headers are added to it below.
        FeedAdapter feedAdapter = new FeedAdapter(getActivity(), adapter);

        // Inflated with the list as parent but not attached, so the list places it later as a
        // header row.
        PopularItemBinding popularBinding = PopularItemBinding.inflate(inflater, binding.recyclerView, false);
        popularBinding.setViewModel(viewModel);
        // Tied to the view's lifecycle, so a recreated view does not leave observers from the old
        // one; each new category list rebinds the images and rewrites the names.
        viewModel.getCategories().observe(getViewLifecycleOwner(), items -> {
            popularBinding.setItems(items);
            showPopularNames(popularBinding, items);
        });
        // Added first, so the categories are always row 0 and the preview row is row 1.
        feedAdapter.addHeader(popularBinding.getRoot());

        // Branches on the model's class rather than on getRole, so the preview row always matches
        // the view model created above.
        if (viewModel instanceof SalerViewModel) {
            SalerViewModel salerViewModel = (SalerViewModel) viewModel;
            ItemRecommendSalerBinding salerBinding = ItemRecommendSalerBinding.inflate(inflater, binding.recyclerView, false);
            salerBinding.setViewModel(salerViewModel);
            // The setter reference is the observer, so every new list from the model rebinds the
            // preview row.
            salerViewModel.getSalers().observe(getViewLifecycleOwner(), salerBinding::setSalers);
            feedAdapter.addHeader(salerBinding.getRoot());
        } else {
            PurchaserMainViewModel purchaserViewModel = (PurchaserMainViewModel) viewModel;
            RecommendPurchaserItemBinding purchaserBinding = RecommendPurchaserItemBinding.inflate(inflater, binding.recyclerView, false);
            purchaserBinding.setViewModel(purchaserViewModel);
            purchaserViewModel.getProducts().observe(getViewLifecycleOwner(), purchaserBinding::setItems);
            feedAdapter.addHeader(purchaserBinding.getRoot());
        }

        // The adapter must be set before the binding first runs, which hands the pages to it.
        binding.recyclerView.setAdapter(feedAdapter);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    /**
     * Writes each hot category's name under its image; the name opens it as the image does.
     */
    private void showPopularNames(PopularItemBinding binding, List<ItemDetail> items) {
        // The three slots are fixed: two items leave the third name empty, and a null list clears
        // all three.
        int[] nameIds = {R.id.popular_name1, R.id.popular_name2, R.id.popular_name3};
        View[] images = {binding.firstImage, binding.secondImage, binding.thirdImage};
        for (int i = 0; i < nameIds.length; i++) {
            TextView name = binding.getRoot().findViewById(nameIds[i]);
            name.setText(items != null && i < items.size() ? items.get(i).getName() : null);
            View image = images[i];
            // The lambda captures this slot's own image, so each name forwards its click to the
            // matching image's listener.
            name.setOnClickListener(v -> image.performClick());
        }
    }

    @Override
    public void onItemClick(int position) {
        // position counts items only, not header rows; an item of any other class opens nothing.
        Object item = adapter.getItem(position);
        if (item instanceof RequirementEntity) {
            OpportunityBuyerActivity.start(getActivity(), ErrorUtils.encodeId(((RequirementEntity) item).getId()));
        } else if (item instanceof SalesRecord.SalesInfo) {
            SupplyActivity.start(getActivity(), ErrorUtils.encodeId(((SalesRecord.SalesInfo) item).getId()));
        }
    }

    /**
     * Shows the header rows above the items of the role's list adapter, which keeps the items and
     * reports clicks by item position.
     */
    static class FeedAdapter extends BaseListAdapter<RecyclerView.ViewHolder, Object> {
        /**
         * Header views in row order; row i shows headers.get(i).
         */
        private final List<View> headers = new ArrayList<>();
        /**
         * Owns the item list; this adapter keeps no items of its own.
         */
        private final BaseListAdapter items;

        FeedAdapter(Context context, BaseListAdapter items) {
            super(context);
            this.items = items;
        }

        void addHeader(View header) {
            headers.add(header);
        }

        @Override
        public void addItems(List<Object> beans, boolean clean) {
            // Delegates to the item adapter, then notifies this adapter, because the list observes
            // only the adapter set on it.
            items.addItems(beans, clean);
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            // Takes an item position, as onItemClick passes it, not a list row.
            return items.getItem(position);
        }

        @Override
        public int getItemCount() {
            // E.g. two headers and 10 items give 12 rows.
            return headers.size() + items.getItemCount();
        }

        /**
         * Example with two headers: rows 0 and 1 get types -1 and -2, and row 2 asks the item
         * adapter for the type of its item 0.
         */
        @Override
        public int getItemViewType(int position) {
            // Header rows take negative types, so they never meet the item adapter's types.
            return position < headers.size() ? -1 - position : items.getItemViewType(position - headers.size());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A negative type maps back to its header: -1 to headers.get(0), -2 to headers.get(1).
            if (viewType < 0) {
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(headers.get(-1 - viewType)) {
                };
            }
            return items.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header rows need no binding here; their content comes from the data bindings set up
            // in onCreateView.
            if (position >= headers.size()) {
                items.onBindViewHolder(holder, position - headers.size());
            }
        }
    }
}
