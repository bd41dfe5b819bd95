/*
 * Holds fixed int ids that code passes as BR constants, for example BR.supplyAddr, which is 1, in
 * PurchaseForm.setAddress. DataBinderMapper.convertBrIdToString maps an id back to one name only,
 * so a shared id such as 6 comes back as items.
 */
package com.syvirio.mmzx;

/**
 * Variable ids of the data-binding layouts, as the binding classes pass them. Names that share a
 * number are set on different layouts.
 */
public class BR {
        public static final int _all = 0;
        public static final int company = 3;
        public static final int companyInfo = 3;
        public static final int invationInfo = 6;
        public static final int item = 5;
        public static final int items = 6;
        public static final int personalInfo = 12;
        public static final int position = 10;
        public static final int presenter = 7;
        public static final int purchase = 2;
        public static final int purchaseItem = 11;
        public static final int salers = 6;
        public static final int salesInfo = 12;
        public static final int sharedPurchase = 2;
        public static final int supplyAddr = 1;
        public static final int viewModel = 13;
}
