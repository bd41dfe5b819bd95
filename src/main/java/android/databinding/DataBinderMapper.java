/*
 * Maps layout ids and layout tags to the generated binding classes for the data-binding runtime.
 * getDataBinder takes an inflated view and its layout id and returns the matching binding by
 * calling that binding's static bind with the view and the DataBindingComponent. getLayoutId turns
 * a tag string of the form layout/<name>_0 back into that layout id, so a caller holding only a
 * view's tag can chain the two calls. convertBrIdToString turns a BR variable id into its name
 * through the InnerBrLookup table. The methods keep no state and return null or 0 for anything
 * they do not know.
 */
package android.databinding;
public class DataBinderMapper  {
    static final int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    /**
     * Each case compares the id with an R.layout constant, which Java allows only because those
     * are compile-time constants. This method only picks the binding class, and that class's
     * static bind does the binding work.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.syvirio.mmzx.R.layout.activity_company_verify_detail:
                    return com.syvirio.mmzx.databinding.ActivityCompanyVerifyDetailBinding.bind(view, bindingComponent);
                // Several binding classes do not follow their layout's name.
                // activity_companycollect gives CompanyCollectBinding, and item_my_purchase,
                // item_popular and item_recommend_purchaser give MyPurchaseItemBinding,
                // PopularItemBinding and RecommendPurchaserItemBinding, so renaming either side
                // must keep its case in step.
                case com.syvirio.mmzx.R.layout.activity_companycollect:
                    return com.syvirio.mmzx.databinding.CompanyCollectBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.activity_feedback:
                    return com.syvirio.mmzx.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.activity_invation:
                    return com.syvirio.mmzx.databinding.ActivityInvationBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.activity_invation_fast:
                    return com.syvirio.mmzx.databinding.ActivityInvationFastBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.activity_my_opportunity:
                    return com.syvirio.mmzx.databinding.ActivityMyOpportunityBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.activity_my_purchase:
                    return com.syvirio.mmzx.databinding.ActivityMyPurchaseBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.activity_purchasing:
                    return com.syvirio.mmzx.databinding.ActivityPurchasingBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.activity_search:
                    return com.syvirio.mmzx.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.activity_share_purchases:
                    return com.syvirio.mmzx.databinding.ActivitySharePurchasesBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.activity_share_purchasing:
                    return com.syvirio.mmzx.databinding.ActivitySharePurchasingBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.fragment_invation_record:
                    return com.syvirio.mmzx.databinding.FragmentInvationRecordBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.fragment_main:
                    return com.syvirio.mmzx.databinding.FragmentMainBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.fragment_personal:
                    return com.syvirio.mmzx.databinding.FragmentPersonalBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.fragment_personal_sales:
                    return com.syvirio.mmzx.databinding.FragmentPersonalSalesBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.item_invation_redord:
                    return com.syvirio.mmzx.databinding.ItemInvationRedordBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.item_my_opportunity:
                    return com.syvirio.mmzx.databinding.ItemMyOpportunityBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.item_my_purchase:
                    return com.syvirio.mmzx.databinding.MyPurchaseItemBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.item_popular:
                    return com.syvirio.mmzx.databinding.PopularItemBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.item_recommend_purchaser:
                    return com.syvirio.mmzx.databinding.RecommendPurchaserItemBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.item_recommend_saler:
                    return com.syvirio.mmzx.databinding.ItemRecommendSalerBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.item_shared_purchase:
                    return com.syvirio.mmzx.databinding.ItemSharedPurchaseBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.layout_list_no_title:
                    return com.syvirio.mmzx.databinding.LayoutListNoTitleBinding.bind(view, bindingComponent);
                case com.syvirio.mmzx.R.layout.layout_recomends:
                    return com.syvirio.mmzx.databinding.LayoutRecomendsBinding.bind(view, bindingComponent);
        }
        // An id with no case falls through to null, for example the 0 that getLayoutId returns for
        // an unknown tag, so callers must check for null before using the binding.
        return null;
    }
    /**
     * The switch has no cases, so this form returns null for every layout id, including those the
     * single-view method handles.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }
    /**
     * Looks up a tag in two steps. The switch on hashCode narrows the tag to at most one
     * candidate, and equals then confirms it, because two different strings can share a hash and a
     * hash match alone could return the wrong layout.
     */
    public int getLayoutId(String tag) {
        // A null tag returns 0 here, before hashCode would throw NullPointerException.
        if (tag == null) {
            return 0;
        }
        // String.hashCode depends only on the characters, so the same tag always lands in the same
        // case on every run and device.
        final int code = tag.hashCode();
        switch(code) {
            // A case returns only when the tag is exactly the quoted string. A near miss such as
            // layout/fragment_main_1 either matches no case or fails equals, then breaks out and
            // ends at return 0.
            case 1533607451: {
                if(tag.equals("layout/activity_company_verify_detail_0")) {
                    return com.syvirio.mmzx.R.layout.activity_company_verify_detail;
                }
                // break leaves the switch so a failed equals reaches return 0 instead of running
                // into the next case's check.
                break;
            }
            case -1406888183: {
                if(tag.equals("layout/activity_companycollect_0")) {
                    return com.syvirio.mmzx.R.layout.activity_companycollect;
                }
                break;
            }
            case 238844609: {
                if(tag.equals("layout/activity_feedback_0")) {
                    return com.syvirio.mmzx.R.layout.activity_feedback;
                }
                break;
            }
            case -2014350048: {
                if(tag.equals("layout/activity_invation_0")) {
                    return com.syvirio.mmzx.R.layout.activity_invation;
                }
                break;
            }
            case 1421827613: {
                if(tag.equals("layout/activity_invation_fast_0")) {
                    return com.syvirio.mmzx.R.layout.activity_invation_fast;
                }
                break;
            }
            case 1598249212: {
                if(tag.equals("layout/activity_my_opportunity_0")) {
                    return com.syvirio.mmzx.R.layout.activity_my_opportunity;
                }
                break;
            }
            case -1480454086: {
                if(tag.equals("layout/activity_my_purchase_0")) {
                    return com.syvirio.mmzx.R.layout.activity_my_purchase;
                }
                break;
            }
            case 1782240186: {
                if(tag.equals("layout/activity_purchasing_0")) {
                    return com.syvirio.mmzx.R.layout.activity_purchasing;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return com.syvirio.mmzx.R.layout.activity_search;
                }
                break;
            }
            case -1181341896: {
                if(tag.equals("layout/activity_share_purchases_0")) {
                    return com.syvirio.mmzx.R.layout.activity_share_purchases;
                }
                break;
            }
            case 2036661210: {
                if(tag.equals("layout/activity_share_purchasing_0")) {
                    return com.syvirio.mmzx.R.layout.activity_share_purchasing;
                }
                break;
            }
            case -648493613: {
                if(tag.equals("layout/fragment_invation_record_0")) {
                    return com.syvirio.mmzx.R.layout.fragment_invation_record;
                }
                break;
            }
            case -985887980: {
                if(tag.equals("layout/fragment_main_0")) {
                    return com.syvirio.mmzx.R.layout.fragment_main;
                }
                break;
            }
            case 1800773851: {
                if(tag.equals("layout/fragment_personal_0")) {
                    return com.syvirio.mmzx.R.layout.fragment_personal;
                }
                break;
            }
            case -2122615256: {
                if(tag.equals("layout/fragment_personal_sales_0")) {
                    return com.syvirio.mmzx.R.layout.fragment_personal_sales;
                }
                break;
            }
            case 804812533: {
                if(tag.equals("layout/item_invation_redord_0")) {
                    return com.syvirio.mmzx.R.layout.item_invation_redord;
                }
                break;
            }
            case 414793464: {
                if(tag.equals("layout/item_my_opportunity_0")) {
                    return com.syvirio.mmzx.R.layout.item_my_opportunity;
                }
                break;
            }
            case -497398850: {
                if(tag.equals("layout/item_my_purchase_0")) {
                    return com.syvirio.mmzx.R.layout.item_my_purchase;
                }
                break;
            }
            case -1060621405: {
                if(tag.equals("layout/item_popular_0")) {
                    return com.syvirio.mmzx.R.layout.item_popular;
                }
                break;
            }
            case -823032360: {
                if(tag.equals("layout/item_recommend_purchaser_0")) {
                    return com.syvirio.mmzx.R.layout.item_recommend_purchaser;
                }
                break;
            }
            case -1647077422: {
                if(tag.equals("layout/item_recommend_saler_0")) {
                    return com.syvirio.mmzx.R.layout.item_recommend_saler;
                }
                break;
            }
            case -2110760219: {
                if(tag.equals("layout/item_shared_purchase_0")) {
                    return com.syvirio.mmzx.R.layout.item_shared_purchase;
                }
                break;
            }
            case 24971068: {
                if(tag.equals("layout/layout_list_no_title_0")) {
                    return com.syvirio.mmzx.R.layout.layout_list_no_title;
                }
                break;
            }
            case -1558657529: {
                if(tag.equals("layout/layout_recomends_0")) {
                    return com.syvirio.mmzx.R.layout.layout_recomends;
                }
                break;
            }
        }
        // 0 is never a valid Android resource id, so it serves as the not-found result, which
        // getDataBinder in turn maps to null.
        return 0;
    }
    /**
     * Range-checks before indexing, so a negative id, or one at or past the table length of 16,
     * returns null instead of throwing ArrayIndexOutOfBoundsException.
     */
    public String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // An in-range id can still give null, as id 4 does, so a null result does not by itself
        // mean the id was out of range.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Indexed by BR id. The bindings notify viewModel under ids 8, 9, 13, 14 and 15, so each of
     * those reads "viewModel".
     */
    private static class InnerBrLookup {
        /**
         * Holds one name per id, so where BR gives several names the same number only one comes
         * back. Id 6 reads items and never salers or invationInfo, id 12 reads personalInfo and
         * never salesInfo, and id 2 reads purchase and never sharedPurchase.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"supplyAddr"
            ,"purchase"
            ,"company"
            ,null
            ,"item"
            ,"items"
            ,"presenter"
            ,"viewModel"
            ,"viewModel"
            ,"position"
            ,"purchaseItem"
            ,"personalInfo"
            ,"viewModel"
            ,"viewModel"
            ,"viewModel"};
    }
}
